package unnamed

/** What iw1.a's cell fling measures in: d is the row height in px. */
class u62 {
    @JvmField var d: Float = 0f
}
