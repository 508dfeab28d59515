package unnamed;

import androidx.compose.ui.Alignment;

/** Label alignments of a text field. */
public final class LabelPositions {
    // The alignment of a label that has moved onto the border.
    public static Alignment.Horizontal alignmentOf(LabelPosition position) {
        return position.minimizedAlignment;
    }
}
