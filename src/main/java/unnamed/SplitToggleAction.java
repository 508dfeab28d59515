package unnamed;

import com.weldenex.app.ui.MainActivity;

/**
 * The session menu's "Open/Close split screen" for the active session: closes the split when one is
 * open, otherwise shows the next running session beside it (or starts a copy as its partner).
 */
public final class SplitToggleAction implements NoArgCallback {
    public final MainActivity activity;
    public final MutableStateRef uiState;
    public final String activeId;

    public SplitToggleAction(MainActivity activity, MutableStateRef uiState, String activeId) {
        this.activity = activity;
        this.uiState = uiState;
        this.activeId = activeId;
    }

    @Override
    public final Object a() {
        SessionStateFields state = MainActivity.uiStateOf(uiState);
        SessionViewModel viewModel = activity.getViewModel();
        if (state.j != null) {
            viewModel.setSplitSession(null);
            return kotlin.Unit.INSTANCE;
        }
        for (Object element : state.b) {
            SessionEntryFields entry = (SessionEntryFields) element;
            if (!entry.e && !entry.a.equals(activeId)) {
                viewModel.setSplitSession(entry.a);
                return kotlin.Unit.INSTANCE;
            }
        }
        viewModel.startDefault();
        return kotlin.Unit.INSTANCE;
    }
}
