/*
 * Wraps a material ColorScheme and gives its colours as Long values taken from each Color's packed
 * ULong. toLong keeps all 64 bits, so a value may come out negative. The eight fields are read
 * once, when the object is built. background and surfaceContainer read the scheme again on each
 * call.
 */
package unnamed

import androidx.compose.material3.ColorScheme

/** The material colour scheme as TerminalUtils reads it: packed Compose colours. */
open class ThemeColors(@JvmField val scheme: ColorScheme) {
    @JvmField val primary: Long = scheme.primary.value.toLong()
    @JvmField val primaryContainer: Long = scheme.primaryContainer.value.toLong()
    @JvmField val onPrimaryContainer: Long = scheme.onPrimaryContainer.value.toLong()
    @JvmField val surfaceVariant: Long = scheme.surfaceVariant.value.toLong()
    @JvmField val onSurface: Long = scheme.onSurface.value.toLong()
    @JvmField val onSurfaceVariant: Long = scheme.onSurfaceVariant.value.toLong()
    @JvmField val outlineVariant: Long = scheme.outlineVariant.value.toLong()
    @JvmField val error: Long = scheme.error.value.toLong()

    fun background(): Long = scheme.background.value.toLong()

    fun surfaceContainer(): Long = scheme.surfaceContainer.value.toLong()

    // The focused pane's highlight.
    fun accent(): Long = primary
}
