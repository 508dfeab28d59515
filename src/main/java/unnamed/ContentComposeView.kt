package unnamed

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.platform.AbstractComposeView

/**
 * The activity's ComposeView. ComposeView is final, so this is the same small view
 * on AbstractComposeView: it composes the content set last.
 */
class ContentComposeView(context: Context) : AbstractComposeView(context) {
    private val content = mutableStateOf<ComposableSlot?>(null)

    override var shouldCreateCompositionOnAttachedToWindow: Boolean = false
        private set

    @Composable
    override fun Content() {
        content.value?.content()
    }

    fun setContent(content: ComposableSlot) {
        shouldCreateCompositionOnAttachedToWindow = true
        this.content.value = content
        if (isAttachedToWindow) {
            createComposition()
        }
    }
}
