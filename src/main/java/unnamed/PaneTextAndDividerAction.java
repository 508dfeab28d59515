package unnamed;

import com.weldenex.app.ui.MainActivity;

/**
 * Kind 19: text for a pane (pane id, text) goes to its session as is, and the pane becomes the key
 * bar's target. Kind 18: the split divider moved by dy of height px; the split ratio follows,
 * kept within 0.15-0.85 so both sessions stay visible.
 */
public final class PaneTextAndDividerAction implements TwoArgCallback {
    public final MainActivity activity;
    public final MutableStateRef state;
    public final int kind;

    public PaneTextAndDividerAction(MainActivity activity, MutableStateRef state, int kind) {
        this.activity = activity;
        this.state = state;
        this.kind = kind;
    }

    @Override
    public final Object g(Object first, Object second) {
        if (kind == 19) {
            String id = (String) first;
            state.setValue(id);
            ((HostContext) activity.getViewModel()).writeTo(id, (String) second);
            return kotlin.Unit.INSTANCE;
        }
        float dy = ((Number) first).floatValue();
        float height = ((Number) second).floatValue();
        if (height > 0.0F) {
            SessionViewModel viewModel = activity.getViewModel();
            SessionStateFields value = (SessionStateFields) viewModel.mutableState.getValue();
            float ratio = Math.max(0.15F, Math.min(0.85F, value.l + dy / height));
            // Mask bit 11 (the ratio) cleared: only it changes
            viewModel.mutableState.i(null, SessionStateFields.a(value, null, null, null, false, 0, 0, null, 0, 0, null, null, ratio, false,
                    null, null, null, 63487));
        }
        return kotlin.Unit.INSTANCE;
    }
}
