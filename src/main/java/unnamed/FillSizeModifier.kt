package unnamed

/** A fill modifier (SizeKt's FillElement), typed apart from other modifiers. */
interface FillSizeModifier : ModifierRef
