package unnamed;

/**
 * One frame of a kitty graphics animation: its number (1 is the image itself), size, pixels, the
 * time it is shown (gap, ms) and how it was composed.
 */
public final class AnimationFrame {
    public final int number;
    public final int width;
    public final int height;
    public final int[] pixels;
    public final int gap;
    public final int composeMode;

    public AnimationFrame(int number, int width, int height, int[] pixels, int gap, int composeMode) {
        this.number = number;
        this.width = width;
        this.height = height;
        this.pixels = pixels;
        this.gap = gap;
        this.composeMode = composeMode;
    }
}
