package unnamed;

/**
 * A kitty image placement on the screen, keyed in GridBuffer.entries by (imageId << 32) | placementId.
 * row moves as the screen scrolls; rowSpan is the number of rows it covers. cellWidth and cellHeight
 * start at 0; the renderer stores the cell size it first drew the image with there.
 */
public class ImagePlacement {
    public final int imageId;
    public final int placementId;
    public int row;
    public final int column;
    public final int zIndex;
    public final RasterImage image;
    public final int sourceX;
    public final int sourceY;
    public final int sourceWidth;
    public final int sourceHeight;
    public final int offsetX;
    public final int offsetY;
    public final int columns;
    public final int rows;
    public final int rowSpan;
    public float cellWidth;
    public float cellHeight;

    public ImagePlacement(int imageId, int placementId, int row, int column, int zIndex, RasterImage image,
                     int sourceX, int sourceY, int sourceWidth, int sourceHeight, int offsetX, int offsetY,
                     int columns, int rows, int rowSpan) {
        this.imageId = imageId;
        this.placementId = placementId;
        this.row = row;
        this.column = column;
        this.zIndex = zIndex;
        this.image = image;
        this.sourceX = sourceX;
        this.sourceY = sourceY;
        this.sourceWidth = sourceWidth;
        this.sourceHeight = sourceHeight;
        this.offsetX = offsetX;
        this.offsetY = offsetY;
        this.columns = columns;
        this.rows = rows;
        this.rowSpan = rowSpan;
    }
}
