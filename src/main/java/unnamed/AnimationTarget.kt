package unnamed

/** What AnimationLambda mode 0 animates: from spec's value, within bounds, reporting progress. */
interface AnimationTarget {
    suspend fun animate(spec: AnimatedValue, progress: ValueRef, bounds: AnimationBounds)
}
