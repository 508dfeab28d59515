package unnamed;

import androidx.core.view.WindowInsetsCompat;

/**
 * The insets of the window an InsetsHolder belongs to.
 */
public final class ViewHost {
    public final WindowInsetsCompat insets;

    public ViewHost(WindowInsetsCompat insets) {
        this.insets = insets;
    }
}
