package unnamed;

/** The split orientation (SplitOrientation implements it). */
public interface p62 {
    SplitOrientation Horizontal = SplitOrientation.Horizontal;
    SplitOrientation Vertical = SplitOrientation.Vertical;
}
