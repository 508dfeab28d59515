package unnamed

import androidx.compose.material3.ColorScheme

/** The material colour scheme as the session menu reads it: packed Compose colours. */
class Palette(@JvmField val scheme: ColorScheme) {
    @JvmField val surface: Long = scheme.surface.value.toLong()
    @JvmField val onSurface: Long = scheme.onSurface.value.toLong()
    @JvmField val primary: Long = scheme.primary.value.toLong()
    // An active wake lock stands out from the other items; an inactive one is dimmed.
    @JvmField val highlight: Long = scheme.tertiary.value.toLong()
    @JvmField val muted: Long = scheme.onSurfaceVariant.value.toLong()
    @JvmField val outline: Long = scheme.outlineVariant.value.toLong()
}
