package unnamed;

/**
 * A tagged constant (nothing reads it).
 */
public final class TaggedValue {
    public final int tag;

    public TaggedValue(int tag) {
        this.tag = tag;
    }
}
