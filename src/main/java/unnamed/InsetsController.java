/*
 * Wraps an androidx WindowInsetsControllerCompat built for one window and view, and shows or hides
 * only the IME inset type through it, which raises or dismisses the soft keyboard.
 */
package unnamed;

import android.view.View;
import android.view.Window;

import androidx.core.view.WindowInsetsCompat;
import androidx.core.view.WindowInsetsControllerCompat;

/**
 * The window's insets controller; shows and hides the soft keyboard.
 */
public final class InsetsController {
    public final WindowInsetsControllerCompat controller;

    public InsetsController(Window window, View view) {
        controller = new WindowInsetsControllerCompat(window, view);
    }

    public void showIme() {
        controller.show(WindowInsetsCompat.Type.ime());
    }

    public void hideIme() {
        controller.hide(WindowInsetsCompat.Type.ime());
    }
}
