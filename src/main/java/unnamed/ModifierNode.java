package unnamed;

import androidx.compose.ui.Modifier;

/**
 * A modifier node made by a NodeElement.
 */
public abstract class ModifierNode extends Modifier.Node {}
