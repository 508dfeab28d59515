/*
 * Holds the composition-local keys for view configuration, haptics, focus, density and clipboard;
 * the last three override read to wrap the consumed platform object in the app's own type.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.focus.FocusManager;
import androidx.compose.ui.platform.ClipboardManager;
import androidx.compose.ui.platform.CompositionLocalsKt;
import androidx.compose.ui.unit.Density;

/**
 * The platform composition locals TerminalUtils consumes, each read as the app's type.
 */
public final class Locals {
    // Read by modifier nodes through LocalLookup, so no read override.
    public static final LocalKey thresholds = new LocalKey(CompositionLocalsKt.getLocalViewConfiguration());
    /**
     * No read override: consuming it gives the platform haptic feedback object as it is.
     */
    public static final LocalKey feedback = new LocalKey(CompositionLocalsKt.getLocalHapticFeedback());
    public static final LocalKey focusManager = new LocalKey(CompositionLocalsKt.getLocalFocusManager()) {
        @Override
        public Object read(Composer composer) {
            // Each read consumes the local again and builds a new FocusControl, so callers get a
            // fresh wrapper on every call.
            return new FocusControl((FocusManager) composer.consume(local));
        }
    };
    public static final LocalKey density = new LocalKey(CompositionLocalsKt.getLocalDensity()) {
        @Override
        public Object read(Composer composer) {
            // Wraps the consumed Density in DensityInfo, built anew on each read.
            return new DensityInfo((Density) composer.consume(local));
        }
    };
    public static final LocalKey clipboard = new LocalKey(CompositionLocalsKt.getLocalClipboardManager()) {
        @Override
        public Object read(Composer composer) {
            // Wraps the consumed ClipboardManager in ClipboardAccess, in the same way as the two
            // keys above.
            return new ClipboardAccess((ClipboardManager) composer.consume(local));
        }
    };
}
