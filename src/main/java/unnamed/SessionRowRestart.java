/*
 * Keeps the last arguments of a drawer session row in public fields and, when invoked with a
 * composer, calls TerminalUtils.sessionRow again with exactly those values.
 */
package unnamed;

import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Reruns a drawer session row with the arguments it was last called with.
 */
public final class SessionRowRestart implements Function2 {
    public SessionEntry session;
    public String iconPath;
    public boolean selected;
    public boolean pinned;
    public Fn0 onClick;
    public Fn0 onClose;
    public Fn0 onInfo;
    public Fn0 onRename;
    public Fn0 onShare;
    public Fn0 onTogglePin;
    public boolean notificationsOn;
    public Fn0 onToggleNotifications;
    public boolean showNotificationToggle;

    public SessionRowRestart() {
    }

    @Override
    public Object invoke(Object composer, Object changedArg) {
        // The composer is wrapped through UiComposer.of, and the changed flags are derived from
        // the constant 1 by updateChangedFlags, so the incoming changedArg is not used.
        TerminalUtils.sessionRow(session, iconPath, selected, pinned, onClick, onClose, onInfo, onRename, onShare,
                onTogglePin, notificationsOn, onToggleNotifications, showNotificationToggle, UiComposer.of(composer),
                RecomposeScopeImplKt.updateChangedFlags(1));
        return Unit.INSTANCE;
    }
}
