package unnamed

import kotlinx.coroutines.DisposableHandle

/** Delivers frames: post tells source the time of the next frame (FrameSource.c); dispose withdraws it. */
interface FrameHost {
    fun post(source: FrameSource): DisposableHandle
}
