package unnamed

import androidx.compose.material3.ColorScheme

/**
 * MaterialTheme's colour scheme as the key bar and the profile editor read it, its roles as
 * packed colour longs: accent (and the clone/theme tints) = primary, kill = error.
 */
class SessionSettings(@JvmField val scheme: ColorScheme) {
    @JvmField val accent: Long = scheme.primary.value.toLong()
    @JvmField val surface: Long = scheme.surfaceContainer.value.toLong()
    @JvmField val cloneSession: Long = scheme.primary.value.toLong()
    @JvmField val killSession: Long = scheme.error.value.toLong()
    @JvmField val themeColor: Long = scheme.primary.value.toLong()
}
