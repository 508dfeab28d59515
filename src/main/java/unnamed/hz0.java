package unnamed;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;

import com.weldenex.app.ui.MainActivity;

import kotlin.text.StringsKt;

/**
 * Context-menu and split-pane actions for one session: kinds 0 and 2 copy the lines on its screen
 * (as scrolled) to the clipboard, 1 and 3 paste the clipboard into it (bracketed when the program
 * asked for it), 4 scrolls the split pane back one screen and 5 returns it to the bottom.
 */
public final class hz0 implements sf0 {
    public final MainActivity activity;
    public final String sessionId;
    public final int kind;

    public hz0(MainActivity activity, String sessionId, int kind) {
        this.activity = activity;
        this.sessionId = sessionId;
        this.kind = kind;
    }

    @Override
    public final Object a() {
        HostContext viewModel = (HostContext) activity.getViewModel();
        SessionState state = (SessionState) viewModel.state.getValue();
        TerminalSession session = (TerminalSession) viewModel.sessions.get(sessionId);
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        switch (kind) {
            case 0:
            case 2: {
                GridBuffer screen = session != null ? session.screen : null;
                if (screen == null) {
                    break;
                }
                int offset = kind == 0 ? state.scrollOffset : state.splitScrollOffset;
                StringBuilder text = new StringBuilder();
                for (int row = 0; row < screen.rows; row++) {
                    if (row > 0) {
                        text.append('\n');
                    }
                    text.append(StringsKt.trimEnd((CharSequence) screen.toText(row, offset)));
                }
                clipboard.setPrimaryClip(ClipData.newPlainText("terminal", StringsKt.trimEnd((CharSequence) text)));
                break;
            }
            case 1:
            case 3: {
                ClipData clip = clipboard.getPrimaryClip();
                if (session == null || clip == null || clip.getItemCount() == 0) {
                    break;
                }
                CharSequence text = clip.getItemAt(0).coerceToText(activity);
                if (text != null && text.length() > 0) {
                    session.pasteText(text.toString());
                }
                break;
            }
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
