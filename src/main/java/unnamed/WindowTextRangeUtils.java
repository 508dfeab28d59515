package unnamed;

import android.view.Window;

import androidx.core.view.WindowCompat;

/**
 * Two small helpers: WindowCompat's setDecorFitsSystemWindows, and a TextRange packed into a long
 * (start high, end low).
 */
public final class WindowTextRangeUtils {
    public static void setDecorFitsSystemWindows(Window window, boolean decorFitsSystemWindows) {
        WindowCompat.setDecorFitsSystemWindows(window, decorFitsSystemWindows);
    }

    public static long packTextRange(int start, int end) {
        return ((long) start << 32) | (end & 0xffffffffL);
    }
}
