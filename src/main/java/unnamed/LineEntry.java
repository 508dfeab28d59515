/*
 * Adds no state or behaviour to ImagePlacement; its one constructor hands every argument to the
 * superclass unchanged and in the same order, so both types hold identical fields.
 */
package unnamed;

/**
 * GridBuffer's and the emulator's name for ImagePlacement.
 */
public final class LineEntry extends ImagePlacement {
    public LineEntry(int imageId, int placementId, int row, int column, int zIndex, RasterImage image,
                     int sourceX, int sourceY, int sourceWidth, int sourceHeight, int offsetX, int offsetY,
                     int columns, int rows, int rowSpan) {
        super(imageId, placementId, row, column, zIndex, image, sourceX, sourceY, sourceWidth, sourceHeight,
                offsetX, offsetY, columns, rows, rowSpan);
    }
}
