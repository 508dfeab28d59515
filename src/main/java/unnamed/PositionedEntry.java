package unnamed;

/**
 * An entry kept in a list sorted by location (as the runtime's Invalidation).
 */
public final class PositionedEntry {
    public int location;

    public PositionedEntry(int location) {
        this.location = location;
    }
}
