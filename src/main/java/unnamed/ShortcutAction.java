/*
 * Lists the 26 actions a keyboard shortcut can trigger: session, split, pane, scroll, jump and
 * zoom actions.
 */
package unnamed;

/**
 * The keyboard-shortcut actions, in the order MainActivity.dispatchKeyEvent switches on them.
 */
public enum ShortcutAction {
    /**
     * ordinal() follows declaration order, from 0 here to 25 at ZOOM_RESET.
     */
    NEW_SESSION,
    SEND_EOF,
    NEW_DEFAULT_SESSION,
    CLOSE_SESSION,
    RESTART_SESSION,
    DUPLICATE_SESSION,
    CLOSE_SPLIT,
    TOGGLE_SPLIT_ORIENTATION,
    SHORTCUT,
    TOGGLE_BROADCAST,
    NEXT_SESSION_ACTION,
    PANE_ACTION,
    PANE_CLOSE,
    PANE_FRONT,
    CLEAR_ALL,
    PREVIOUS_SESSION,
    NEXT_SESSION,
    TOGGLE_DRAWER,
    SCROLL_UP,
    SCROLL_DOWN,
    SCROLL_TO_BOTTOM,
    JUMP_PREVIOUS,
    JUMP_NEXT,
    ZOOM_IN,
    ZOOM_OUT,
    ZOOM_RESET
}
