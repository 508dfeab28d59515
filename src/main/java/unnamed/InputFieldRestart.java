/*
 * Restart lambda for TerminalUtils.hiddenInputField: the fields hold the arguments of the last
 * call, and invoke replays them on the composer it receives.
 */
package unnamed;

import java.io.Serializable;

import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Reruns the hidden input field with the arguments it was last called with.
 */
public final class InputFieldRestart implements Function2 {
    public boolean active;
    public Fn1 onText;
    public Serializable key;
    public Fn0 onImeShown;
    public Fn0 onImeHidden;
    public int changed;

    public InputFieldRestart() {
    }

    @Override
    public Object invoke(Object composer, Object changedArg) {
        // The low bit of changed is set before updateChangedFlags adjusts the flags; changedArg is
        // not read.
        TerminalUtils.hiddenInputField(active, onText, key, onImeShown, onImeHidden, UiComposer.of(composer),
                RecomposeScopeImplKt.updateChangedFlags(changed | 1));
        return Unit.INSTANCE;
    }
}
