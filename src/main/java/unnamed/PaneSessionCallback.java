package unnamed;

import com.weldenex.app.ui.MainActivity;

/**
 * Two-argument pane callbacks, the first argument the pane's session id. 0: a tap focuses the pane.
 * 1: a pane that starts showing its session registers the handler its prompt jumps go through
 * (HostContext.toggles; the pane's onDetach drops it). 2: a mouse report from the pane, the second
 * argument {event (MouseEventType ordinal), column, row}. 3: the pane's grid changed size, the
 * second argument {columns, rows} or {columns, rows, width px, height px}.
 */
public final class PaneSessionCallback implements TwoArgCallback {
    public final MainActivity activity;
    public final int kind;

    public PaneSessionCallback(MainActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final Object g(Object first, Object second) {
        String sessionId = (String) first;
        HostContext viewModel = (HostContext) activity.getViewModel();
        switch (kind) {
            case 0:
                viewModel.bringToFront(sessionId);
                break;
            case 1:
                viewModel.toggles.put(sessionId, second);
                break;
            case 2: {
                int[] event = (int[]) second;
                TerminalSession session = (TerminalSession) viewModel.sessions.get(sessionId);
                if (session != null) {
                    session.sendMouseEvent(MouseEventType.values()[event[0]], event[1], event[2], 0);
                }
                break;
            }
            default: {
                int[] size = (int[]) second;
                viewModel.resizeSession(sessionId, size[0], size[1], size.length > 3 ? size[2] : 0,
                        size.length > 3 ? size[3] : 0);
                break;
            }
        }
        return kotlin.Unit.INSTANCE;
    }
}
