package unnamed;

import androidx.compose.ui.focus.FocusManager;
import androidx.compose.ui.platform.ClipboardManager;
import androidx.compose.ui.platform.CompositionLocalsKt;
import androidx.compose.ui.unit.Density;

/**
 * The composition locals the main screen reads (LocalClipboardManager, LocalDensity,
 * LocalFocusManager), each value wrapped as the screen's code types it.
 */
public final class CompositionLocalKeys {
    public static final WrappedLocal clipboard = new WrappedLocal(CompositionLocalsKt.getLocalClipboardManager(),
            value -> xo.of((ClipboardManager) value));
    public static final WrappedLocal density = new WrappedLocal(CompositionLocalsKt.getLocalDensity(), value -> ScreenDensity.of((Density) value));
    public static final WrappedLocal focusManager = new WrappedLocal(CompositionLocalsKt.getLocalFocusManager(),
            value -> ScreenFocusManager.of((FocusManager) value));
}
