package unnamed

/** The modifier AsyncUtils.modifierOf makes: its target, settings, two flags and listener. */
class ModifierParams(
    @JvmField val target: ModifierTarget,
    @JvmField val settings: ModifierSettings,
    @JvmField val firstFlag: Boolean,
    @JvmField val secondFlag: Boolean,
    @JvmField val listener: ModifierListener,
) : ModifierBase()

// ModifierBase is abstract: AsyncUtils' ModifierBase(...) makes one of these.
fun ModifierBase(
    target: ModifierTarget,
    settings: ModifierSettings,
    firstFlag: Boolean,
    secondFlag: Boolean,
    listener: ModifierListener,
): ModifierBase = ModifierParams(target, settings, firstFlag, secondFlag, listener)
