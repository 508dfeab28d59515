package unnamed;

/**
 * The owner of a layout node tree: the snapshot observer layout reads run under, and the
 * placement scope of its root.
 */
public final class AndroidOwner {
    public SnapshotObserver snapshotObserver;

    public PlaceScope placementScope;

    public SnapshotObserver getSnapshotObserver() {
        return snapshotObserver;
    }

    public PlaceScope getPlacementScope() {
        return placementScope;
    }
}
