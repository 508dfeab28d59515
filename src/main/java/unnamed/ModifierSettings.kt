package unnamed

/** The settings AsyncUtils.modifierOf's modifier is made with. */
interface ModifierSettings
