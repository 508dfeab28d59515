package unnamed;

/**
 * Where hardware-keyboard input goes, as the screen last composed it: panes (floating) mode, b
 * (unused by the key path), whether the split pane has focus and the split session's id; the
 * shortcut #8 callback and the zoom in, out and reset callbacks (Ctrl +, Ctrl -, Ctrl 0).
 */
public final class KeyInputTarget {
    public final boolean panesMode;
    public final boolean b;
    public final boolean splitFocused;
    public final String splitId;
    public final NoArgCallback shortcutCallback;
    public final NoArgCallback zoomIn;
    public final NoArgCallback zoomOut;
    public final NoArgCallback zoomReset;

    public KeyInputTarget(boolean panesMode, boolean b, boolean splitFocused, String splitId, NoArgCallback shortcutCallback,
            NoArgCallback zoomIn, NoArgCallback zoomOut, NoArgCallback zoomReset) {
        this.panesMode = panesMode;
        this.b = b;
        this.splitFocused = splitFocused;
        this.splitId = splitId;
        this.shortcutCallback = shortcutCallback;
        this.zoomIn = zoomIn;
        this.zoomOut = zoomOut;
        this.zoomReset = zoomReset;
    }

    // Where typed text goes: the focused pane, the focused split session, or null for the active
    // one (with broadcast)
    public final String target(SessionViewModel model) {
        SessionState value = (SessionState) ((HostContext) model).state.getValue();
        return panesMode ? (value.focusedWindowId != null ? value.focusedWindowId : value.activeId)
                : splitFocused ? splitId : null;
    }

    // Sends seq there
    public final void send(SessionViewModel model, String seq) {
        String target = target(model);
        if (target != null) {
            ((HostContext) model).writeTo(target, seq);
        } else if (!panesMode) {
            ((HostContext) model).writeInput(seq);
        }
    }
}
