package unnamed

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.platform.AbstractComposeView

/**
 * R8's name for the activity's ComposeView. ComposeView is final, so this is the same small view
 * on AbstractComposeView: it composes the content set last.
 */
class ns(context: Context) : AbstractComposeView(context) {
    private val content = mutableStateOf<pr?>(null)

    override var shouldCreateCompositionOnAttachedToWindow: Boolean = false
        private set

    @Composable
    override fun Content() {
        content.value?.content()
    }

    fun setContent(content: pr) {
        shouldCreateCompositionOnAttachedToWindow = true
        this.content.value = content
        if (isAttachedToWindow) {
            createComposition()
        }
    }
}
