package unnamed;

/**
 * The name of a semantics property as the copied code lists them.
 */
public final class PropertyRef {
    public final String name;

    public PropertyRef(String name) {
        this.name = name;
    }
}
