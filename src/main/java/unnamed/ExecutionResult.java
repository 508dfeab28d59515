package unnamed;

/**
 * A decoded inline image, as the sixel decoder returns it (see ImagePixels).
 */
public final class ExecutionResult extends ImagePixels {
    public ExecutionResult(int width, int height, int[] pixels) {
        super(width, height, pixels);
    }
}
