package unnamed

/** What FlingAnimator.fling's cell fling measures in: the row height in px. */
class FlingRowHeight {
    @JvmField var rowHeight: Float = 0f
}
