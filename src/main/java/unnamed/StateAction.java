package unnamed;

import androidx.compose.runtime.MutableState;

import com.weldenex.app.ui.MainActivity;

/**
 * Kind 9, ActivityPointerHandler's touch-as-mouse callback: (MouseEventType, column, row) is sent
 * to the active session's program; a press also keeps the cell's position (cell size from
 * firstState) in secondState, the screen's last tap position.
 */
public final class StateAction implements Fn3 {
    public final int kind;
    public MutableState firstState;
    public MainActivity activity;
    public MutableState secondState;

    public StateAction(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object event, Object column, Object row) {
        MouseEventType type = (MouseEventType) event;
        int x = (Integer) column;
        int y = (Integer) row;
        if (type == MouseEventType.PRESS) {
            CellSizePair cellSize = (CellSizePair) firstState.getValue();
            secondState.setValue(ScreenGestures.offset(x * ((Number) cellSize.d).floatValue(),
                    y * ((Number) cellSize.e).floatValue()));
        }
        HostContext viewModel = (HostContext) activity.getViewModel();
        String activeId = ((SessionState) viewModel.state.getValue()).activeId;
        TerminalSession session = activeId != null ? (TerminalSession) viewModel.sessions.get(activeId) : null;
        if (session != null) {
            session.sendMouseEvent(type, x, y, 0);
        }
        return kotlin.Unit.INSTANCE;
    }
}
