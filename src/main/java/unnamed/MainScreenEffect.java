package unnamed;

import android.content.Context;

/**
 * LaunchedEffect bodies of the main screen. Kind 1 (keyed on whether text is selected): keeps
 * selectionActive in step with the selection; when a selection ends and the keyboard had been
 * asked for, the terminal asks for the input focus again. Kind 2 (keyed on the background image
 * path): loads the image off the main thread into the bitmap state.
 */
public final class MainScreenEffect implements TwoArgCallback {
    public final Object first;
    public final MutableStateRef second;
    public final MutableStateRef third;
    public final MutableStateRef fourth;
    public final int kind;

    public MainScreenEffect(PaneViewState terminalState, MutableStateRef pendingFocus, MutableStateRef keyboardRequested, MutableStateRef selectionActive, Object continuation,
            int kind) {
        this.first = terminalState;
        this.second = pendingFocus;
        this.third = keyboardRequested;
        this.fourth = selectionActive;
        this.kind = kind;
    }

    public MainScreenEffect(Context context, MutableStateRef imagePath, MutableStateRef bitmapState, Object continuation, int kind) {
        this.first = context;
        this.second = imagePath;
        this.third = bitmapState;
        this.fourth = null;
        this.kind = kind;
    }

    @Override
    public final Object g(Object scope, Object continuation) {
        if (kind == 2) {
            return ScreenCallbacks.loadBitmap((Context) first, (String) second.getValue(), third,
                    (kotlin.coroutines.Continuation) continuation);
        }
        boolean selected = !((PaneViewState) first).lines.isEmpty();
        if (selected) {
            fourth.setValue(Boolean.TRUE);
        } else if ((Boolean) fourth.getValue()) {
            fourth.setValue(Boolean.FALSE);
            if ((Boolean) third.getValue()) {
                second.setValue(Boolean.TRUE);
            }
        }
        return kotlin.Unit.INSTANCE;
    }
}
