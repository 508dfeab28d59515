package unnamed;

import androidx.activity.compose.ActivityResultRegistryKt;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContract;

/** R8's merge holding rememberLauncherForActivityResult (w). */
public final class i5 {
    public static b11 w(ActivityResultContract contract, dg0 onResult, zg0 composer, int changed) {
        ActivityResultLauncher launcher = ActivityResultRegistryKt.rememberLauncherForActivityResult(contract, (kotlin.jvm.functions.Function1) onResult,
                composer.c, changed);
        composer.sync();
        return new b11(launcher);
    }
}
