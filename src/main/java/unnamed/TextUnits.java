package unnamed;

import androidx.compose.ui.unit.TextUnitKt;

/** TextUnit sizes as the packed longs the code passes around. */
public final class TextUnits {
    public static long sp(int value) {
        return TextUnitKt.getSp(value);
    }

    // The number of a packed TextUnit: its low 32 bits hold the float, the high bits the unit.
    public static float value(long packed) {
        return Float.intBitsToFloat((int) packed);
    }
}
