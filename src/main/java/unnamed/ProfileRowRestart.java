package unnamed;

import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Reruns a drawer profile row with the arguments it was last called with.
 */
public final class ProfileRowRestart implements Function2 {
    public Config profile;
    public Fn0 onClick;
    public Fn0 onLongClick;
    public Fn0 onMenu;

    public ProfileRowRestart(int kind) {
    }

    @Override
    public Object invoke(Object composer, Object changedArg) {
        TerminalUtils.profileRow(profile, onClick, onLongClick, onMenu, UiComposer.of(composer),
                RecomposeScopeImplKt.updateChangedFlags(1));
        return Unit.INSTANCE;
    }
}
