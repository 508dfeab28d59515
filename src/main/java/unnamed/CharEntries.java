package unnamed;

import kotlin.Pair;
import kotlin.TuplesKt;

/** Character helpers of the emulator. */
public final class CharEntries {
    public static Pair entry(char from, char to) {
        return TuplesKt.to(from, to);
    }

    // Combining marks (and other zero-width code points) join the preceding cell
    // Whether a text field's selection start (or end) handle lies inside its layout.
    public static boolean isHandleVisible(FieldSelectionController state, boolean isStart) {
        LayoutProxy layout = state.fieldState != null ? state.fieldState.layoutResult() : null;
        if (layout == null) {
            return false;
        }
        long selection = state.getFieldValue().selection;
        int offset = state.offsetMapping.toTransformed(isStart ? (int) (selection >> 32) : (int) selection);
        return layout.isOffsetVisible(offset);
    }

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

    // The key bar's calls gathered in this holder: setOf, mutableStateOf and the layout
    // node updates (Updater.set: the setter runs when inserting or when the value changed).
    public static java.util.Set setOf(Object... elements) {
        return kotlin.collections.SetsKt.setOf(elements);
    }

    public static androidx.compose.runtime.MutableState mutableStateOf(Object value) {
        return androidx.compose.runtime.SnapshotStateKt.mutableStateOf(value,
                androidx.compose.runtime.SnapshotStateKt.structuralEqualityPolicy());
    }

    public static void set(kotlin.jvm.functions.Function2 setter, androidx.compose.runtime.Composer composer,
            Object value) {
        if (composer.getInserting() || !java.util.Objects.equals(composer.rememberedValue(), value)) {
            composer.updateRememberedValue(value);
            composer.apply(value, setter);
        }
    }

    // Compose 1.10's Layout sets the key hash through set like the other properties; nothing is
    // left for this step.
    public static void endNode(androidx.compose.runtime.Composer composer) {
    }

    // The raw IEEE bits of a float, for packing two floats into a long.
    public static int toBits(float value) {
        return Float.floatToRawIntBits(value);
    }
}
