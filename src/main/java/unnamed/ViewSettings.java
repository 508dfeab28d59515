package unnamed;

import android.view.ViewConfiguration;

/**
 * View timings the clickable node waits with.
 */
public final class ViewSettings {
    // How long a press waits inside a scrolling parent before it shows (ViewConfiguration's tap timeout).
    public static final int touchSlop = ViewConfiguration.getTapTimeout();

    private ViewSettings() {
    }
}
