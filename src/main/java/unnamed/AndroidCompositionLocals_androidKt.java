package unnamed;

import androidx.compose.runtime.ProvidableCompositionLocal;

/**
 * The Android composition locals MainActivity reads: a = LocalConfiguration,
 * b = LocalContext. The library class has them only as getters, so this hands on to it.
 */
public final class AndroidCompositionLocals_androidKt {
    // The key bar reads LocalConfiguration as a field.
    public static final ProvidableCompositionLocal a =
            androidx.compose.ui.platform.AndroidCompositionLocals_androidKt.getLocalConfiguration();

    // The root content reads LocalView as a field.
    public static final ProvidableCompositionLocal f =
            androidx.compose.ui.platform.AndroidCompositionLocals_androidKt.getLocalView();

    public static ProvidableCompositionLocal a() {
        return androidx.compose.ui.platform.AndroidCompositionLocals_androidKt.getLocalConfiguration();
    }

    public static ProvidableCompositionLocal b() {
        return androidx.compose.ui.platform.AndroidCompositionLocals_androidKt.getLocalContext();
    }
}
