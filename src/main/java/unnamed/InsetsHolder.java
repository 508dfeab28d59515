/*
 * Wraps a platform WindowInsets and reports its roundness and its system-window insets, the latter
 * as a lazily built Insets. consumeInsets and setHostWindow do nothing, and setFlags only stores
 * the value.
 */
package unnamed;

import android.view.WindowInsets;

import androidx.core.graphics.Insets;

public abstract class InsetsHolder extends InsetsHolderBase {
    public final WindowInsets windowInsets;
    public Insets cachedInsets = null;
    public int flags;

    public InsetsHolder(ViewHost hostWindow, WindowInsets insets) {
        super(hostWindow);
        this.windowInsets = insets;
    }

    @Override
    public boolean isRound() {
        return this.windowInsets.isRound();
    }

    @Override
    public void consumeInsets(Insets[] edges) {
    }

    @Override
    public void setFlags(int flags) {
        this.flags = flags;
    }

    public static boolean isSameEdgeMask(int mask1, int mask2) {
        // Compares only bits 1 and 2 (mask 6). Masks 2 and 3 match, while 2 and 4 do not.
        return (mask1 & 6) == (mask2 & 6);
    }

    @Override
    public final Insets getSystemInsets() {
        // The Insets are built on the first call and reused afterwards. windowInsets is final, so
        // the cached value matches it unless cachedInsets is reassigned from outside.
        if (this.cachedInsets == null) {
            this.cachedInsets = Insets.of(
                    this.windowInsets.getSystemWindowInsetLeft(),
                    this.windowInsets.getSystemWindowInsetTop(),
                    this.windowInsets.getSystemWindowInsetRight(),
                    this.windowInsets.getSystemWindowInsetBottom()
            );
        }
        return this.cachedInsets;
    }

    @Override
    public void setHostWindow(ViewHost hostWindow) {
    }
}
