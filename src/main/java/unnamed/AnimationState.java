package unnamed;

/**
 * Playback state of one animated image: the frame shown, when it started, loops left (0 = forever)
 * and whether it runs.
 */
public class AnimationState {
    public int currentFrame = 1;
    public long frameStartedAt;
    public int loops;
    public boolean running;
    public long elapsedMs;
}
