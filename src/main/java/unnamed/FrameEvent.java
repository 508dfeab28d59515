package unnamed;

import androidx.compose.ui.layout.LayoutCoordinates;

/**
 * Where a node was placed: the coordinates of its layout.
 */
public interface FrameEvent extends LayoutCoordinates {}
