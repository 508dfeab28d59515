package unnamed

/** What AsyncUtils.modifierOf's modifier acts on. */
interface ModifierTarget
