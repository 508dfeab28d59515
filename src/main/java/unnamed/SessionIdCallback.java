package unnamed;

import com.weldenex.app.ui.MainActivity;

/**
 * Session-id callbacks of the drawer and the pickers. 1: the drawer's split button shows the
 * session beside the active one, or closes the split it is already in. 2: the drawer's add-pane
 * button shows the session as a pane. 3: the session picker makes the picked session the active
 * one. 4: the add-pane dialog shows the picked session as a pane. 3 and 4 close their dialog.
 */
public final class SessionIdCallback implements OneArgCallback {
    public final MainActivity activity;
    public final MutableStateRef state;
    public final int kind;

    public SessionIdCallback(MainActivity activity, MutableStateRef state, int kind) {
        this.activity = activity;
        this.state = state;
        this.kind = kind;
    }

    @Override
    public final Object l(Object value) {
        String sessionId = (String) value;
        HostContext viewModel = (HostContext) activity.getViewModel();
        switch (kind) {
            case 1:
                viewModel.setSplitSession(sessionId.equals(MainActivity.uiStateOf(state).j) ? null : sessionId);
                break;
            case 2:
                viewModel.addPane(sessionId);
                break;
            case 3:
                state.setValue(Boolean.FALSE);
                viewModel.select(sessionId);
                break;
            default:
                state.setValue(Boolean.FALSE);
                viewModel.addPane(sessionId);
                break;
        }
        return kotlin.Unit.INSTANCE;
    }
}
