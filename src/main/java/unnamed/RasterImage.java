package unnamed;

/**
 * A decoded image: its id, size and ARGB pixels (see Attachment).
 */
public class RasterImage extends GraphicsImage {
    public RasterImage(int id, int width, int height, int[] pixels) {
        super(id, width, height, pixels);
    }
}
