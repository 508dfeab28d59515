package unnamed

import androidx.compose.material3.Typography

/** The material typography as TerminalUtils reads it. */
class TypeScale(@JvmField val typography: Typography) {
    @JvmField val labelSmall = TextStyleSpec(typography.labelSmall)
    @JvmField val labelMedium = TextStyleSpec(typography.labelMedium)
    @JvmField val titleMedium = TextStyleSpec(typography.titleMedium)
    @JvmField val bodyLarge = TextStyleSpec(typography.bodyLarge)
    // The settings pages' section headings, item titles and captions.
    @JvmField val sectionTitle = TextStyleSpec(typography.titleMedium)
    @JvmField val itemTitle = TextStyleSpec(typography.bodyLarge)
    @JvmField val caption = TextStyleSpec(typography.bodySmall)
}
