package unnamed;

/**
 * A decoded inline image (sixel, iTerm): its size and ARGB pixels. It is created as an
 * ExecutionResult.
 */
public class ImagePixels {
    public final int width;
    public final int height;
    public final int[] pixels;

    public ImagePixels(int width, int height, int[] pixels) {
        this.width = width;
        this.height = height;
        this.pixels = pixels;
    }
}
