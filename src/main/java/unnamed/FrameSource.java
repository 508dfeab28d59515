package unnamed;

/**
 * Told the time of each frame, in nanoseconds.
 */
public interface FrameSource {
    void c(long frameTimeNanos);

    // FrameWaiter mode 1: the host tells request of the next frame (FrameRequest is a FrameSource).
    default kotlinx.coroutines.DisposableHandle register(FrameRequest request, FrameHost host) {
        return host.post(request);
    }
}
