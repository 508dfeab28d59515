package unnamed

/** The limits an animation of AnimationLambda mode 0 stays within. */
interface AnimationBounds
