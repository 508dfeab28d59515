package unnamed;

import androidx.compose.ui.focus.FocusRequesterModifierNode;

/**
 * Super-interface of TransitionSpec: a modifier node that a focus requester can reach.
 */
public interface AnimationSpec extends FocusRequesterModifierNode {}
