package unnamed;

import com.weldenex.app.ui.MainActivity;

/**
 * The pane header's "add pane": offers the sessions not shown in a pane yet (the add-pane dialog);
 * when every session already has a pane, a new session is started instead.
 */
public final class AddPaneAction implements NoArgCallback {
    public final MainActivity activity;
    public final MutableStateRef uiState;
    public final MutableStateRef showAddPaneDialog;

    public AddPaneAction(MainActivity activity, MutableStateRef uiState, MutableStateRef showAddPaneDialog) {
        this.activity = activity;
        this.uiState = uiState;
        this.showAddPaneDialog = showAddPaneDialog;
    }

    @Override
    public final Object a() {
        SessionStateFields state = MainActivity.uiStateOf(uiState);
        for (Object element : state.b) {
            String id = ((SessionEntryFields) element).a;
            boolean shown = false;
            for (Object pane : state.n) {
                if (((FloatingPaneBase) pane).a.equals(id)) {
                    shown = true;
                    break;
                }
            }
            if (!shown) {
                showAddPaneDialog.setValue(Boolean.TRUE);
                return kotlin.Unit.INSTANCE;
            }
        }
        activity.getViewModel().startNew();
        return kotlin.Unit.INSTANCE;
    }
}
