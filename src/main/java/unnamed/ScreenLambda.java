/*
 * A composable lambda whose kind picks what it draws: kind 2 recomposes the settings screen, and
 * every other kind draws the back top bar.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * The settings screen's pieces: case 1 its top bar with the back button (calls callback), case 2
 * reruns terminalSettingsScreen.
 */
public final class ScreenLambda implements Function2 {
    public final int kind;
    /**
     * Set this before invoke, because it is passed on as the settings screen's argument or the top
     * bar's back action.
     */
    public Fn0 callback;

    public ScreenLambda(int kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        if (kind == 2) {
            TerminalUtils.terminalSettingsScreen(callback, UiComposer.of(composer),
                    RecomposeScopeImplKt.updateChangedFlags(1));
            return Unit.INSTANCE;
        }
        // When the low two changed bits equal 2 and the composer is skipping, this group's earlier
        // output stays in place.
        if ((((Integer) changedArg) & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return Unit.INSTANCE;
        }
        TerminalUtilsUi.BackTopBar(callback, TerminalUtils.getArrowBackIcon(), composer, 0);
        return Unit.INSTANCE;
    }
}
