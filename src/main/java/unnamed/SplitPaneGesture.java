package unnamed;

import com.weldenex.app.ui.MainActivity;

/**
 * The split pane's gestures. Kind 0: a drag of dy px over rows of rowHeight px scrolls the split
 * session back; kind 1: a mouse event (type, column, row) for the split session, sent only when
 * its program asked for the mouse.
 */
public final class SplitPaneGesture implements Fn3 {
    public final MainActivity activity;
    public final String splitId;
    public final int kind;

    public SplitPaneGesture(MainActivity activity, String splitId, int kind) {
        this.activity = activity;
        this.splitId = splitId;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object first, Object second, Object third) {
        HostContext viewModel = (HostContext) activity.getViewModel();
        if (kind == 0) {
            float rowHeight = ((Number) second).floatValue();
            if (rowHeight > 0.0F) {
                viewModel.scrollColumns(((Number) first).floatValue() / rowHeight);
            }
        } else if (viewModel.isMouseEnabled(splitId)) {
            TerminalSession session = (TerminalSession) viewModel.sessions.get(splitId);
            if (session != null) {
                session.sendMouseEvent((MouseEventType) first, (Integer) second, (Integer) third, 0);
            }
        }
        return kotlin.Unit.INSTANCE;
    }
}
