package unnamed;

/**
 * A named entry of a style map; the name is what a listing of the map shows.
 */
public final class StyleKey {
    public final String name;

    public StyleKey(String name) {
        this.name = name;
    }
}
