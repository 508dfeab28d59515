package unnamed;

import android.view.View;
import android.view.Window;

import androidx.core.view.WindowInsetsControllerCompat;

/**
 * A window's insets controller. WindowInsetsControllerCompat is final, so this holds one and hands
 * on the calls the screen makes (showing and hiding the IME).
 */
public final class KeyboardInsetsController implements UiController {
    public final WindowInsetsControllerCompat controller;

    public KeyboardInsetsController(Window window, View view) {
        this.controller = new WindowInsetsControllerCompat(window, view);
    }

    @Override
    public final void show(int types) {
        controller.show(types);
    }

    @Override
    public final void hide(int types) {
        controller.hide(types);
    }
}
