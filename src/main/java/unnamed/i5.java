package unnamed;

import androidx.activity.compose.ActivityResultRegistryKt;
import androidx.compose.animation.AnimatedVisibilityKt;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContract;

import kotlin.jvm.functions.Function3;

/** R8's merge holding rememberLauncherForActivityResult (w). */
public final class i5 {
    // AnimatedVisibility(visible, Modifier, enter, exit, label, content)
    public static void b(boolean visible, z31 modifier, c90 enter, ExitTransitionBox exit, String label, pr content,
            zg0 composer, int changed, int defaults) {
        AnimatedVisibilityKt.AnimatedVisibility(visible, z31.unwrap(modifier), enter.transition, exit.transition,
                label != null ? label : "AnimatedVisibility", (Function3) content.lambda, composer.c, changed, 0);
        composer.sync();
    }

    // onSizeChanged: the callback gets the size as bn0 (width high, height low)
    public static z31 v(z31 modifier, dg0 onSizeChanged) {
        return z31.of(SizeChanges.onSizeChanged(z31.unwrap(modifier), onSizeChanged));
    }

    public static b11 w(ActivityResultContract contract, dg0 onResult, zg0 composer, int changed) {
        ActivityResultLauncher launcher = ActivityResultRegistryKt.rememberLauncherForActivityResult(contract, (kotlin.jvm.functions.Function1) onResult,
                composer.c, changed);
        composer.sync();
        return new b11(launcher);
    }
}
