package unnamed;

/**
 * Two values kept together, read as first and second (a hovered cell's row and column; an image's
 * placeholder grid columns and rows).
 */
public class Cell {
    public final Object first;
    public final Object second;

    public Cell(Object first, Object second) {
        this.first = first;
        this.second = second;
    }
}
