package unnamed;

import androidx.compose.runtime.Composer;

import java.util.List;
import java.util.Set;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

/**
 * The session drawer's panel inside its AnimatedVisibility (DrawerPanel.kt draws it). The fields
 * keep sessionDrawer's parameter names; MainActivity passes, in their places: sessions = the
 * profiles (state's configs), profiles = the open sessions (entries), onSelectSession = open a
 * profile (MainActivityAction 11), onCloseSession = close (12), onRenameSession = focus (13),
 * onSelectProfile = make active (14), onEditProfile = remove (15), onDeleteProfile = rename (SaveSessionOutput 1),
 * showProfiles = the highlight flag (unused here), searchQuery = the split session's id,
 * onSearchChange = split toggle (SessionIdCallback 1), selectionMode = split offered, selectedIds = the sessions
 * shown in panes, onToggleSelected = add pane (SessionIdCallback 2), compact = expanded, onNewSession = close all
 * (ActivityAction 5), onSettings = settings (6), onImportProfile / onExportProfile = the profile's
 * enabled flag / removal (MainActivityAction 17 / 18), onDismiss = close the drawer (7).
 */
public final class DrawerContent implements Function3 {
    public Fn0 onDismiss;
    public List profiles;
    public boolean compact;
    public List sessions;
    public String activeSessionId;
    public String searchQuery;
    public Fn1 onCloseSession;
    public Fn1 onRenameSession;
    public Fn1 onSelectProfile;
    public Fn1 onEditProfile;
    public boolean showProfiles;
    public Fn1 onDeleteProfile;
    public boolean selectionMode;
    public Fn1 onSearchChange;
    public Set selectedIds;
    public Fn1 onToggleSelected;
    public Fn1 onSelectSession;
    public Fn1 onExportProfile;
    public Fn1 onImportProfile;
    public Fn0 onSettings;
    public Fn0 onNewSession;

    @Override
    public Object invoke(Object scope, Object composer, Object changed) {
        DrawerPanelKt.DrawerPanel(this, (Composer) composer, 0);
        return Unit.INSTANCE;
    }
}
