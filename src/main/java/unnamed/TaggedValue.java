package unnamed;

/**
 * A tagged constant (R8 left it unread).
 */
public final class TaggedValue {
    public final int tag;

    public TaggedValue(int tag) {
        this.tag = tag;
    }
}
