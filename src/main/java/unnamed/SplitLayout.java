package unnamed;

// HostContext's name for SplitOrientation.
public interface SplitLayout {
    SplitOrientation Horizontal = SplitOrientation.Horizontal;
    SplitOrientation Vertical = SplitOrientation.Vertical;
}
