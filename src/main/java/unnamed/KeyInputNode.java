package unnamed;

import android.view.KeyEvent;

/**
 * A node that receives key events, first in preview then in the main pass.
 */
public interface KeyInputNode {
    boolean onPreviewKeyEvent(KeyEvent event);

    boolean onKeyEvent(KeyEvent event);
}
