/*
 * A Function2 of (composer, changed) that replays one sessionDrawer call from its stored fields.
 */
package unnamed;

import java.util.Set;

import java.util.List;

import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Reruns the session drawer with the arguments it was last called with.
 */
public final class DrawerRestart implements Function2 {
    /**
     * Each public field matches one sessionDrawer parameter in call order, and the caller fills
     * them all before invoke. The names follow sessionDrawer even where MainActivity passes
     * something else in that place (see DrawerContent).
     */
    public boolean visible;
    public List sessions;
    public List profiles;
    public UiModifier modifier;
    public String activeSessionId;
    public Fn1 onSelectSession;
    public Fn1 onCloseSession;
    public Fn1 onRenameSession;
    public Fn1 onSelectProfile;
    public Fn1 onEditProfile;
    public Fn1 onDeleteProfile;
    public boolean showProfiles;
    public String searchQuery;
    public Fn1 onSearchChange;
    public boolean selectionMode;
    public Set selectedIds;
    public Fn1 onToggleSelected;
    public boolean compact;
    public Fn0 onNewSession;
    public Fn0 onSettings;
    public Fn1 onImportProfile;
    public Fn1 onExportProfile;
    public Fn0 onDismiss;

    public DrawerRestart() {
    }

    @Override
    public Object invoke(Object composer, Object changedArg) {
        // The incoming composer is wrapped with UiComposer.of, and the changed mask passed on is
        // updateChangedFlags(1), whatever changedArg holds.
        TerminalUtils.sessionDrawer(visible, sessions, profiles, modifier, activeSessionId, onSelectSession,
                onCloseSession, onRenameSession, onSelectProfile, onEditProfile, onDeleteProfile, showProfiles, searchQuery,
                onSearchChange, selectionMode, selectedIds, onToggleSelected, compact, onNewSession, onSettings,
                onImportProfile, onExportProfile, onDismiss, UiComposer.of(composer),
                RecomposeScopeImplKt.updateChangedFlags(1));
        // Function2 must return a value, so the call gives Unit.
        return Unit.INSTANCE;
    }
}
