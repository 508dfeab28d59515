package unnamed;

/**
 * The renderer's name for a stored image (see Attachment).
 */
public class ImageData extends Attachment {
    public ImageData(int id, int width, int height, int[] pixels) {
        super(id, width, height, pixels);
    }
}
