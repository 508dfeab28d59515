package unnamed;

import java.io.Closeable;

import androidx.datastore.preferences.core.Preferences;
import androidx.datastore.preferences.core.PreferencesKeys;
import kotlin.io.CloseableKt;
import kotlin.ranges.IntRange;
import kotlin.ranges.RangesKt;

/**
 * Static helpers of the Kotlin and DataStore libraries, as the code calls them.
 */
public abstract class MathUtils {
    public static Preferences.Key<String> stringKey(String name) {
        return PreferencesKeys.stringKey(name);
    }

    // Closes after a failure, keeping the first error and adding a close error to it as suppressed.
    public static void closeFinally(Closeable closeable, Throwable cause) {
        CloseableKt.closeFinally(closeable, cause);
    }

    // Range helpers (emulator, screen buffer, renderer)
    public static int clamp(int value, int min, int max) {
        return RangesKt.coerceIn(value, min, max);
    }

    public static float clamp(float value, float min, float max) {
        return RangesKt.coerceIn(value, min, max);
    }

    public static int clampInt(int value, int min, int max) {
        return RangesKt.coerceIn(value, min, max);
    }

    public static int coerceIn(int value, int min, int max) {
        return RangesKt.coerceIn(value, min, max);
    }

    public static int coerceAtLeast(int value, int min) {
        return RangesKt.coerceAtLeast(value, min);
    }

    public static IntRange until(int from, int to) {
        return RangesKt.until(from, to);
    }

    public static IntStepRange step(IntRange range, int step) {
        return new IntStepRange(RangesKt.step(range, step));
    }

    public static kotlin.ranges.ClosedFloatingPointRange rangeTo(float from, float to) {
        return RangesKt.rangeTo(from, to);
    }

    // from until to (exclusive)
    public static IndexRange range(int from, int to) {
        return IndexRange.until(from, to);
    }

    // A text field as the copied CoreTextField restart lambda replays it (CoreTextFields.render).
    public static void render(FieldValue value, ContinuationInvoker onValueChange, androidx.compose.ui.Modifier modifier,
                              FieldStyle style, Diagnostics transformation, ContinuationInvoker onTextLayout,
                              androidx.compose.foundation.interaction.InteractionSource interactionSource,
                              androidx.compose.ui.graphics.Brush cursorBrush, boolean softWrap, int maxLines, int minLines,
                              InputOptions options, InputActions actions, boolean enabled, TriFunction decorationBox,
                              androidx.compose.runtime.Composer composer, int changed, int changed1) {
        CoreTextFields.render(value, onValueChange, modifier, style, transformation, onTextLayout, interactionSource,
                cursorBrush, softWrap, maxLines, minLines, options, actions, enabled, decorationBox, composer, changed, changed1);
    }

    // Linear interpolation between two ints, fraction first (the text field label's position).
    public static int lerpInt(float fraction, int start, int stop) {
        return androidx.compose.ui.util.MathHelpersKt.lerp(start, stop, fraction);
    }

    public static float lerpFloat(float start, float stop, float fraction) {
        return androidx.compose.ui.util.MathHelpersKt.lerp(start, stop, fraction);
    }

    // As a modifier-local map (CurrentValueSource): the value provided for the key asked about,
    // and whether a key is provided. The other kinds of MathUtils provide none.
    public Object currentValue() {
        return null;
    }

    public boolean matches(Sentinel key) {
        return false;
    }

    // A node that is its own lookahead root.
    public static boolean isLookaheadRoot(LayoutChild node) {
        return node.lookaheadRoot == node;
    }

    // As TextViewHelper's first handler (FocusHandler): takes the enabled attribute.
    public void setEnabled(boolean enabled) {
    }
}
