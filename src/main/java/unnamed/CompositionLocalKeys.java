package unnamed;

import androidx.compose.ui.focus.FocusManager;
import androidx.compose.ui.platform.ClipboardManager;
import androidx.compose.ui.platform.CompositionLocalsKt;
import androidx.compose.ui.unit.Density;

/**
 * R8's name for androidx.compose.ui.platform.CompositionLocalsKt: the locals the screen reads,
 * each wrapped as the code types it.
 */
public final class CompositionLocalKeys {
    public static final j82 e = new j82(CompositionLocalsKt.getLocalClipboardManager(),
            value -> xo.of((ClipboardManager) value));
    public static final j82 h = new j82(CompositionLocalsKt.getLocalDensity(), value -> ScreenDensity.of((Density) value));
    public static final j82 i = new j82(CompositionLocalsKt.getLocalFocusManager(),
            value -> ScreenFocusManager.of((FocusManager) value));
}
