package unnamed

/** An animation's start: the value it starts from and its default flags (AnimationLambda mode 0). */
class AnimatedValue(@JvmField val flags: Int, @JvmField val value: Float) {
    companion object {
        @JvmStatic
        fun of(flags: Int, value: Float): AnimatedValue = AnimatedValue(flags, value)
    }
}
