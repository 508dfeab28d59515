package unnamed;

import android.view.Window;

import androidx.core.view.WindowCompat;

/** R8's merge of WindowCompat (J) and TextRangeKt (d, a packed TextRange: start high, end low). */
public final class WindowTextRangeUtils {
    public static void J(Window window, boolean decorFitsSystemWindows) {
        WindowCompat.setDecorFitsSystemWindows(window, decorFitsSystemWindows);
    }

    public static long d(int start, int end) {
        return ((long) start << 32) | (end & 0xffffffffL);
    }
}
