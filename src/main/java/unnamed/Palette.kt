package unnamed

import androidx.compose.material3.ColorScheme

/** The material colour scheme as the session menu reads it (ThemeColors with its names): packed Compose colours. */
class Palette(scheme: ColorScheme) : ThemeColors(scheme) {
    @JvmField val surface: Long = scheme.surface.value.toLong()
    // An active wake lock stands out from the other items; an inactive one is dimmed.
    @JvmField val highlight: Long = scheme.tertiary.value.toLong()
    @JvmField val muted: Long = onSurfaceVariant
    @JvmField val outline: Long = outlineVariant
}
