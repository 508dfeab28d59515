package unnamed;

import androidx.compose.ui.layout.LayoutCoordinates;

/**
 * The layout coordinates of a node's parent.
 */
public interface ParentNode extends LayoutCoordinates {}
