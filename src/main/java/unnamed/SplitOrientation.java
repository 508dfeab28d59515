package unnamed;

// How the split screen divides: Horizontal puts the partner beside, Vertical below.
public enum SplitOrientation implements SplitLayout {
    Horizontal,
    Vertical
}
