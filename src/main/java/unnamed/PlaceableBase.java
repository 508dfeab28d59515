package unnamed;

/**
 * A placeable that can be placed in a lookahead pass: the scope it places its children in, and
 * whether it is being placed only to read alignment lines.
 */
public class PlaceableBase {
    public PlaceScope scope;

    public boolean placingForAlignment;
}
