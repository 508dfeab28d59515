package unnamed

import androidx.compose.runtime.mutableFloatStateOf

/** The key bar pager's swipe: how far the current drag has moved, and the page last shown. */
class PageTracker {
    private val dragged = mutableFloatStateOf(0f)

    @JvmField var shownPage: Boolean? = null

    val offset: Float
        get() = dragged.floatValue

    fun drag(amount: Float) {
        dragged.floatValue += amount
    }

    fun reset() {
        dragged.floatValue = 0f
    }
}
