package unnamed;

/** A hardware-keyboard shortcut: key code and meta state that trigger the action. */
public final class KeyShortcut {
    public final int b;
    public final int c;
    public final ShortcutAction d;

    public KeyShortcut(int keyCode, int metaState, ShortcutAction action) {
        this.b = keyCode;
        this.c = metaState;
        this.d = action;
    }
}
