package unnamed

/** How AnimationLambda mode 1 animates (duration and easing of its driver). */
interface MotionSpec
