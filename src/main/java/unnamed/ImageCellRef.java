package unnamed;

import java.util.Objects;

/**
 * A kitty Unicode placeholder stored in a cell: which image, and which row and column of it.
 */
public class ImageCellRef {
    public int id;
    public int row;
    public int column;

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof ImageCellRef)) {
            return false;
        }
        ImageCellRef k = (ImageCellRef) other;
        return id == k.id && row == k.row && column == k.column;
    }

    @Override
    public int hashCode() {
        return Objects.hash(id, row, column);
    }
}
