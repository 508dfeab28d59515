package unnamed

/** Animates its value by startValue along spec (AnimationLambda mode 1). */
interface AnimationDriver {
    suspend fun animate(startValue: Float, spec: MotionSpec)
}
