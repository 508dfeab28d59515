package unnamed;

/**
 * Two values kept together (an image's columns and rows; a grapheme's end and whether it may go
 * on), read as first and second.
 */
public final class CellSize extends Cell {
    public CellSize(Object first, Object second) {
        super(first, second);
    }

    // A pane's geometry (position, size) and a cell's metrics (width, height) read the two values so.
    public Object getWidth() {
        return first;
    }

    public Object getHeight() {
        return second;
    }
}
