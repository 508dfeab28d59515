package unnamed;

import com.weldenex.app.ui.MainActivity;

/**
 * The key bar pager's second page callback: a line of text typed there goes to the split session
 * (text) while the IME targets the split pane (valueState), else to the active session.
 */
public final class TextLineSender implements ContinuationInvoker {
    public final int kind;
    public String text;
    public MainActivity activity;
    public WritableState valueState;

    public TextLineSender(int kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke(Object line) {
        SessionViewModel viewModel = activity.getViewModel();
        if (text != null && Boolean.TRUE.equals(valueState.getValue())) {
            viewModel.sendTextTo(text, (String) line);
        } else {
            viewModel.sendText((String) line);
        }
        return UnitValue.INSTANCE;
    }
}
