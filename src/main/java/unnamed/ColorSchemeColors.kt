package unnamed

import androidx.compose.material3.ColorScheme

/** material3's ColorScheme, its roles as packed colour longs (the main screen reads them with ColorPacking.e0). */
class ColorSchemeColors(scheme: ColorScheme) {
    @JvmField val a = scheme.primary.value.toLong()

    // The accent colour: primary
    fun b(): Long = a

    @JvmField val c = scheme.primaryContainer.value.toLong()
    @JvmField val f = scheme.secondary.value.toLong()
    @JvmField val h = scheme.secondaryContainer.value.toLong()
    @JvmField val j = scheme.tertiary.value.toLong()
    @JvmField val l = scheme.tertiaryContainer.value.toLong()
    @JvmField val n = scheme.background.value.toLong()
    @JvmField val o = scheme.onBackground.value.toLong()
    @JvmField val s = scheme.onSurfaceVariant.value.toLong()
    @JvmField val w = scheme.error.value.toLong()
    @JvmField val y = scheme.errorContainer.value.toLong()
}
