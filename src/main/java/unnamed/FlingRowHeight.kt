package unnamed

/** What FlingAnimator.a's cell fling measures in: d is the row height in px. */
class FlingRowHeight {
    @JvmField var d: Float = 0f
}
