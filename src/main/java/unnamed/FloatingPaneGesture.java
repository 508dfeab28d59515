package unnamed;

import com.weldenex.app.ui.MainActivity;

import java.util.ArrayList;

/**
 * Four-argument gestures on a floating pane, the first argument its session id. Kind 0: a
 * two-finger gesture (pan x, pan y in px, zoom factor) moves the window and scales its size.
 * Kind 1: a drag on the title bar (mode 0) moves it, one on the resize handle (mode 1) resizes it,
 * by (dx, dy) px. The moved window comes to the front, and its new place and size are stored.
 */
public final class FloatingPaneGesture implements Fn4 {
    public final MainActivity activity;
    public final int kind;

    public FloatingPaneGesture(MainActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object first, Object second, Object third, Object fourth) {
        String sessionId = (String) first;
        float dx = ((Number) second).floatValue();
        float dy = ((Number) third).floatValue();
        if (kind == 0) {
            float zoom = ((Number) fourth).floatValue();
            update(sessionId, dx, dy, zoom, 0.0f, 0.0f);
        } else if (((Number) fourth).intValue() == 0) {
            update(sessionId, dx, dy, 1.0f, 0.0f, 0.0f);
        } else {
            update(sessionId, 0.0f, 0.0f, 1.0f, dx, dy);
        }
        return kotlin.Unit.INSTANCE;
    }

    // Position and size are packed float pairs (x or width high, y or height low).
    private void update(String sessionId, float dx, float dy, float scale, float dw, float dh) {
        HostContext viewModel = (HostContext) activity.getViewModel();
        viewModel.bringToFront(sessionId);
        SessionState value = (SessionState) viewModel.state.getValue();
        ArrayList panes = new ArrayList(value.windows.size());
        for (Object element : value.windows) {
            SessionWeight pane = (SessionWeight) element;
            if (pane.id.equals(sessionId)) {
                float x = Float.intBitsToFloat((int) (pane.position >>> 32)) + dx;
                float y = Float.intBitsToFloat((int) pane.position) + dy;
                float width = Math.max(1.0f, Float.intBitsToFloat((int) (pane.size >>> 32)) * scale + dw);
                float height = Math.max(1.0f, Float.intBitsToFloat((int) pane.size) * scale + dh);
                pane = SessionWeight.copy$default(pane, pack(x, y), pack(width, height), 0.0f, 9);
                // Stored under its profile's name, where a switch to floating (SuspendTask) reads it back
                Config config = (Config) viewModel.sessionSpecs.get(sessionId);
                if (config != null) {
                    TerminalUtils.startCoroutineWithDefaults(CellUtil.scopeOf(viewModel), null, null,
                            new TerminatorCallCoroutine(viewModel, config.name, pane.position,
                                    new CellSize(pane.position, pane.size)), 3);
                }
            }
            panes.add(pane);
        }
        viewModel.state.updateState(null, SessionState.copy$default(value, null, null, null, false, 0, 0, null, 0, 0,
                null, null, 0.0f, false, panes, null, null, 57343));
    }

    private static long pack(float high, float low) {
        return (long) Float.floatToRawIntBits(high) << 32 | Float.floatToRawIntBits(low) & 0xffffffffL;
    }
}
