package unnamed;

import android.content.Context;

import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

import com.weldenex.app.TerminatorApp;

import kotlin.ResultKt;

/**
 * kotlin.Result's failure value, and the app's settings store as the composition reaches it.
 */
public final class Results {
    public static Object failure(Throwable exception) {
        return ResultKt.createFailure(exception);
    }

    public static PrefStore rememberPrefs(UiComposer composer) {
        Context context = (Context) composer.consume(AndroidCompositionLocals_androidKt.getLocalContext());
        return ((TerminatorApp) context.getApplicationContext()).getSettingsRepository();
    }
}
