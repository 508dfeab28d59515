package unnamed

/** Told by AsyncUtils.modifierOf's modifier what happens to its target. */
interface ModifierListener
