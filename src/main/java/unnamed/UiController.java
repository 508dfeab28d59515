package unnamed;

/**
 * The window's insets controller as the toolbar's key bar uses it: showing and hiding the soft
 * keyboard (KeyboardInsetsController is one).
 */
public interface UiController {
    void show(int types);

    void hide(int types);
}
