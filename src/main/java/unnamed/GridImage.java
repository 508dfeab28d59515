package unnamed;

/**
 * An inline image (sixel, iTerm) placed at a cell. row moves as the screen scrolls; rowSpan is the
 * number of rows it covers. cellWidth and cellHeight start at 0; the renderer stores the cell size
 * it first drew the image with there, so the image scales with the font.
 */
public class GridImage {
    public int row;
    public int column;
    public int rowSpan;
    public ImagePixels data;
    public float cellWidth;
    public float cellHeight;
}
