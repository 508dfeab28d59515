/*
 * Forwards equality to Kotlin's Intrinsics.areEqual, and both button helpers to SettingButton with
 * a fresh changed mask of 0.
 */
package unnamed;

import androidx.compose.runtime.internal.ComposableLambda;

import kotlin.jvm.internal.Intrinsics;

/** Equality, and the settings pages' buttons (material3 Button; the secondary one outlined). */
public final class UiUtils {
    /**
     * Two nulls are equal; otherwise the result is first.equals(second).
     */
    public static boolean areEqual(Object first, Object second) {
        return Intrinsics.areEqual(first, second);
    }

    public static void button(ContentAction onClick, UiModifier modifier, boolean enabled, Object shape, Object colors,
            Object elevation, Object border, ComposableLambda content, UiComposer composer, int changed, int defaults) {
        // The third argument is false here and true in secondaryButton, the only difference
        // between the two calls.
        TerminalSettingsUiKt.SettingButton(onClick, UiModifier.unwrap(modifier), false, content, composer, 0);
    }

    public static void secondaryButton(ContentAction onClick, UiModifier modifier, boolean enabled, Object shape,
            Object colors, Object elevation, ComposableLambda content, UiComposer composer, int changed, int defaults) {
        TerminalSettingsUiKt.SettingButton(onClick, UiModifier.unwrap(modifier), true, content, composer, 0);
    }
}
