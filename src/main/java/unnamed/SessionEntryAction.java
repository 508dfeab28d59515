package unnamed;

import com.weldenex.app.ui.MainActivity;

/**
 * Session-menu and split-pane actions for one session: kinds 0 and 2 clone it ("Clone session": a
 * new session of its profile), 1 and 3 switch its wake lock (the entry's pinned flag), for the
 * active and the split session; 4 scrolls the split pane back one screen and 5 returns it to the
 * bottom.
 */
public final class SessionEntryAction implements NoArgCallback {
    public final MainActivity activity;
    public final String sessionId;
    public final int kind;

    public SessionEntryAction(MainActivity activity, String sessionId, int kind) {
        this.activity = activity;
        this.sessionId = sessionId;
        this.kind = kind;
    }

    @Override
    public final Object a() {
        HostContext viewModel = (HostContext) activity.getViewModel();
        SessionState state = (SessionState) viewModel.state.getValue();
        TerminalSession session = (TerminalSession) viewModel.sessions.get(sessionId);
        switch (kind) {
            case 0:
            case 2:
                viewModel.startCopyOf(sessionId);
                break;
            case 1:
            case 3:
                viewModel.togglePinned(sessionId);
                break;
            case 4: {
                GridBuffer screen = session != null ? session.screen : null;
                if (screen != null) {
                    viewModel.scrollColumns(screen.rows);
                }
                break;
            }
            default:
                viewModel.scrollColumns(-state.splitScrollOffset);
                break;
        }
        return kotlin.Unit.INSTANCE;
    }
}
