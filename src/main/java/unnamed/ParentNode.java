package unnamed;

import androidx.compose.ui.layout.LayoutCoordinates;

/**
 * The layout coordinates of a node's parent.
 */
public interface ParentNode extends LayoutCoordinates {
    // As the outer coordinator LayoutDelegate reads: the node whose alignment lines it provides.
    Object getAlignmentOwner();

    InnerPlaceable getInnerCoordinator();
}
