package unnamed;

/** A group's key info (the Compose runtime's KeyInfo): a is a group's key, b its object key (null when none). */
public final class GroupKeyInfo {
    public final int a;
    public final Object b;

    public GroupKeyInfo(int a, Object b) {
        this.a = a;
        this.b = b;
    }
}
