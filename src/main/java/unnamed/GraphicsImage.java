package unnamed;

/**
 * The kitty graphics command's name for a stored image (see Attachment).
 */
public class GraphicsImage extends ImageData {
    public GraphicsImage(int id, int width, int height, int[] pixels) {
        super(id, width, height, pixels);
    }
}
