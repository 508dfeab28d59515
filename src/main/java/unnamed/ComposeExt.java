/*
 * Java-facing Compose helpers. The modifier helpers unwrap a UiModifier, add click, long-click or
 * size-change handling through TerminalUtilsUi, and wrap the result again. The others show content
 * with enter and exit transitions, and remember an activity-result launcher wrapped as Launcher.
 */
package unnamed;

import androidx.activity.compose.ActivityResultRegistryKt;
import androidx.activity.result.contract.ActivityResultContract;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

/**
 * Clicks, size changes, AnimatedVisibility and the activity-result launcher.
 */
public final class ComposeExt {
    public static UiModifier clickable(UiModifier modifier, boolean enabled, String label, Fn0 onClick, int defaults) {
        return new UiModifier(TerminalUtilsUi.clickableOf(UiModifier.unwrap(modifier), onClick));
    }

    public static UiModifier combinedClickable(UiModifier modifier, Fn0 onLongClick, Fn0 onClick, int defaults) {
        // The long-click and plain-click callbacks go on as separate handlers on the same
        // modifier.
        return new UiModifier(TerminalUtilsUi.combinedClickableOf(UiModifier.unwrap(modifier), onLongClick, onClick));
    }

    public static UiModifier onSizeChanged(UiModifier modifier, Fn1 onSize) {
        return new UiModifier(TerminalUtilsUi.onSizeChangedOf(UiModifier.unwrap(modifier), onSize));
    }

    public static void animatedVisibility(boolean visible, UiModifier modifier, EnterAnim enter, ExitAnim exit,
            String label, Function3 content, UiComposer composer, int changed, int defaults) {
        TerminalUtilsUi.AnimatedVisibilityView(visible, enter.transition, exit.transition, content, composer, 0);
    }

    public static Launcher rememberLauncher(ActivityResultContract contract, Fn1 onResult, UiComposer composer,
            int changed) {
        // onResult is cast to the library's Function1, so it must implement it or the cast throws.
        // The library keeps the launcher across recompositions.
        return new Launcher(ActivityResultRegistryKt.rememberLauncherForActivityResult(contract, (Function1) onResult, composer,
                changed));
    }
}
