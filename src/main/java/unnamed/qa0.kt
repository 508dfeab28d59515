package unnamed

/** R8's name for a fill modifier (SizeKt's FillElement), typed apart from other modifiers. */
interface qa0 : z31
