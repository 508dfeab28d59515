package unnamed

/** Where a scroll's movement collects until ThrottledFlushTask turns it into whole rows. */
interface AnchorAxis {
    var pendingDelta: Float
}
