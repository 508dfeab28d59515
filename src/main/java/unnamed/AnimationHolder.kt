package unnamed

/** Holds the driver AnimationLambda mode 1 animates with. */
interface AnimationHolder {
    val animation: Any?
}
