package unnamed;

import androidx.compose.ui.node.ModifierNodeElement;

/**
 * A modifier element that creates and updates one ModifierNode.
 */
public abstract class NodeElement extends ModifierNodeElement<ModifierNode> {}
