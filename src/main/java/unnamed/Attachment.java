package unnamed;

/**
 * A decoded image stored by id (kitty graphics, PNG, raw pixels). Images are created as RasterImage;
 * GraphicsImage and Attachment are the other names the code gives them.
 */
public class Attachment {
    public final int id;
    public final int width;
    public final int height;
    public final int[] pixels;

    public Attachment(int id, int width, int height, int[] pixels) {
        this.id = id;
        this.width = width;
        this.height = height;
        this.pixels = pixels;
    }
}
