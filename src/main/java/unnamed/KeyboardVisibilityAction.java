package unnamed;

import androidx.core.view.WindowInsetsCompat;

/** Shows (kinds 0 and 2) or hides (kinds 1 and 3) the soft keyboard; 2/3 are the split pane's. */
public final class KeyboardVisibilityAction implements NoArgCallback {
    public final KeyboardInsetsController controller;
    public final int kind;

    public KeyboardVisibilityAction(KeyboardInsetsController controller, int kind) {
        this.controller = controller;
        this.kind = kind;
    }

    @Override
    public final Object a() {
        if (kind == 0 || kind == 2) {
            controller.show(WindowInsetsCompat.Type.ime());
        } else {
            controller.hide(WindowInsetsCompat.Type.ime());
        }
        return kotlin.Unit.INSTANCE;
    }
}
