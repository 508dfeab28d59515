/*
 * Restart lambda for VirtualKeyBarContent.KeyBarPager: its public fields are filled with the
 * arguments of one composition, and invoke replays that call on the composer it receives.
 */
package unnamed;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import java.util.List;

import kotlin.jvm.functions.Function2;

/** Runs VirtualKeyBarContent.KeyBarPager again with the arguments it recorded. */
public final class KeyBarPagerRecompose implements Function2 {
    public ContinuationInvoker pageFirst;
    public ContinuationInvoker pageSecond;
    public Modifier modifier;
    public boolean ctrlHeld;
    public boolean altHeld;
    public ContinuationInvoker onNext;
    public ContentAction onEsc;
    public List keys;
    public ContinuationInvoker pageAction;
    public ContentAction onBack;
    public int changed;

    @Override
    public Object invoke(Object composer, Object ignored) {
        // changed | 1 sets the low bit before updateChangedFlags, and the result is passed as the
        // new flags; the second argument of invoke is not read.
        VirtualKeyBarContent.KeyBarPager(pageFirst, pageSecond, modifier, ctrlHeld, altHeld, onNext, onEsc, keys,
                pageAction, onBack, UiComposer.of(composer), RecomposeScopeImplKt.updateChangedFlags(changed | 1));
        return UnitValue.INSTANCE;
    }
}
