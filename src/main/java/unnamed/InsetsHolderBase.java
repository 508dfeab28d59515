package unnamed;

import androidx.core.graphics.Insets;

/**
 * The window insets of one host window, as one Android version reports them.
 */
public abstract class InsetsHolderBase {
    public ViewHost hostWindow;

    public InsetsHolderBase(ViewHost hostWindow) {
        this.hostWindow = hostWindow;
    }

    public abstract boolean isRound();

    // Insets the caller has already applied, one per edge type.
    public abstract void consumeInsets(Insets[] edges);

    public abstract void setFlags(int flags);

    public abstract Insets getSystemInsets();

    public abstract void setHostWindow(ViewHost hostWindow);
}
