package unnamed

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.text.AnnotatedString

/** material3's Scaffold (a): the top bar and the content, which gets the inner padding. */
object ScaffoldLayout {
    @JvmStatic fun a(
        modifier: ModifierRef?, topBar: ComposableSlot?, bottomBar: Any?, snackbarHost: Any?, floatingActionButton: Any?,
        floatingActionButtonPosition: Int, containerColor: Long, contentColor: Long, contentWindowInsets: Any?,
        content: ComposableSlot, composer: ComposerBridge, changed: Int, defaults: Int
    ) = emit(composer) {
        Scaffold(
            modifier = ModifierRef.unwrap(modifier),
            topBar = { topBar?.content() }
        ) { padding: PaddingValues ->
            content.lambda.invoke(padding, currentComposer, 0)
        }
    }

    // getSelectedText: the part of a field's text its selection covers
    @JvmStatic fun r(value: TextSelectionManager.Value): AnnotatedString {
        val start = (value.b shr 32).toInt()
        val end = (value.b and 0xFFFFFFFFL).toInt()
        return value.a.subSequence(minOf(start, end), maxOf(start, end))
    }
}
