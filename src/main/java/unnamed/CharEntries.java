package unnamed;

import kotlin.Pair;
import kotlin.TuplesKt;

/** Character helpers of the emulator. */
public final class CharEntries {
    public static Pair entry(char from, char to) {
        return TuplesKt.to(from, to);
    }

    // Combining marks (and other zero-width code points) join the preceding cell
    public static boolean isCombining(char c) {
        for (Object entry : TerminalEmulator.ZERO_WIDTH_RANGES) {
            if (((CodePointRange) entry).contains(c)) {
                return true;
            }
        }
        return false;
    }

    // Below the first wide range (U+1100) every code point takes one cell
    public static boolean isNarrow(int codePoint) {
        return codePoint < 0x1100;
    }
}
