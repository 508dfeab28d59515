package unnamed;

/**
 * A measured child of a copied library layout (RowPlacer): the real placeable with its width (d)
 * and height (e), the fields the code reads directly.
 */
public final class Placeable {
    public final androidx.compose.ui.layout.Placeable placeable;
    public final int d;
    public final int e;

    public Placeable(androidx.compose.ui.layout.Placeable placeable) {
        this.placeable = placeable;
        this.d = placeable.getWidth();
        this.e = placeable.getHeight();
    }
}
