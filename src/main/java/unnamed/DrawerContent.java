package unnamed;

import androidx.compose.runtime.Composer;

import java.util.List;
import java.util.Set;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

/**
 * The session drawer's panel inside its AnimatedVisibility (DrawerPanel.kt draws it).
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
