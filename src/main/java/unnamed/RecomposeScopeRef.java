package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ScopeUpdateScope;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * The restart scope endRestartGroup returns. The code stores its restart lambda in
 * d; the real scope is given a block that runs whatever d holds when the scope recomposes.
 */
public final class RecomposeScopeRef {
    public Object d;

    public RecomposeScopeRef(ScopeUpdateScope scope) {
        scope.updateScope((Composer composer, Integer changed) -> {
            ((Function2) d).invoke(composer, changed);
            return Unit.INSTANCE;
        });
    }
}
