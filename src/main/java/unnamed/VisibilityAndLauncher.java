/*
 * Static bridges from the app's wrapper types to Compose and activity-result calls: b runs
 * AnimatedVisibility, v adds an onSizeChanged modifier and w remembers a result launcher.
 * Modifiers are unwrapped from ModifierRef before each library call and wrapped again on the way
 * out. The composing calls use the bridge's raw composer c and call sync on the bridge after the
 * library call returns.
 */
package unnamed;

import androidx.activity.compose.ActivityResultRegistryKt;
import androidx.compose.animation.AnimatedVisibilityKt;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContract;

import kotlin.jvm.functions.Function3;

/** AnimatedVisibility (b), onSizeChanged (v) and rememberLauncherForActivityResult (w). */
public final class VisibilityAndLauncher {
    // AnimatedVisibility(visible, Modifier, enter, exit, label, content)
    public static void b(boolean visible, ModifierRef modifier, EnterTransitionBox enter, ExitTransitionBox exit, String label, ComposableSlot content,
            ComposerBridge composer, int changed, int defaults) {
        // A null label becomes "AnimatedVisibility". The last argument is always 0, so the
        // defaults mask given to b is not passed on.
        AnimatedVisibilityKt.AnimatedVisibility(visible, ModifierRef.unwrap(modifier), enter.transition, exit.transition,
                label != null ? label : "AnimatedVisibility", (Function3) content.lambda, composer.c, changed, 0);
        composer.sync();
    }

    // onSizeChanged: the callback gets the size as PackedIntSize (width high, height low)
    public static ModifierRef v(ModifierRef modifier, OneArgCallback onSizeChanged) {
        return ModifierRef.of(SizeChanges.onSizeChanged(ModifierRef.unwrap(modifier), onSizeChanged));
    }

    public static SaveDocumentLauncher w(ActivityResultContract contract, OneArgCallback onResult, ComposerBridge composer, int changed) {
        // The Kotlin Function1 cast means onResult must also implement Function1, or this line
        // throws ClassCastException.
        ActivityResultLauncher launcher = ActivityResultRegistryKt.rememberLauncherForActivityResult(contract, (kotlin.jvm.functions.Function1) onResult,
                composer.c, changed);
        composer.sync();
        // Whatever contract was given, the launcher comes back wrapped in a SaveDocumentLauncher.
        return new SaveDocumentLauncher(launcher);
    }
}
