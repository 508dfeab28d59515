package unnamed

import java.util.concurrent.atomic.AtomicInteger

/** PendingStateFlusher's name for the count of changes waiting for a frame. */
typealias FrameCounter = AtomicInteger
