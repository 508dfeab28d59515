package unnamed;

import android.content.Context;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

import com.weldenex.app.TerminatorApp;

import kotlin.ResultKt;

/**
 * The Result helpers (Kotlin code may not call them, so this is Java) and the lookup
 * of the settings store.
 */
public final class ResultHelpers {
    // throwOnFailure: a coroutine resumed with a failure rethrows it.
    public static void r(Object result) {
        ResultKt.throwOnFailure(result);
    }

    // createFailure: the throwable as a failed Result value.
    public static Object h(Throwable exception) {
        return ResultKt.createFailure(exception);
    }

    // The app's one settings store, reached through the composition's context.
    public static SettingsRepository q(Composer composer) {
        Context context = (Context) composer.consume(AndroidCompositionLocals_androidKt.getLocalContext());
        return ((TerminatorApp) context.getApplicationContext()).getSettingsRepository();
    }

    public static SettingsRepository q(ComposerBridge composer) {
        SettingsRepository store = q(composer.c);
        composer.sync();
        return store;
    }
}
