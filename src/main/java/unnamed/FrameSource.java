package unnamed;

/**
 * Told the time of each frame, in nanoseconds.
 */
public interface FrameSource {
    void c(long frameTimeNanos);
}
