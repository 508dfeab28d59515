package unnamed;

/**
 * Where hardware-keyboard input goes, as the screen last composed it: a = panes (floating) mode,
 * b = unused by the key path, c = the split pane has focus, d = the split session's id; e is the
 * shortcut #8 callback and f/g/h zoom in, out and reset (Ctrl +, Ctrl -, Ctrl 0).
 */
public final class KeyInputTarget {
    public final boolean a;
    public final boolean b;
    public final boolean c;
    public final String d;
    public final NoArgCallback e;
    public final NoArgCallback f;
    public final NoArgCallback g;
    public final NoArgCallback h;

    public KeyInputTarget(boolean a, boolean b, boolean c, String d, NoArgCallback e, NoArgCallback f, NoArgCallback g, NoArgCallback h) {
        this.a = a;
        this.b = b;
        this.c = c;
        this.d = d;
        this.e = e;
        this.f = f;
        this.g = g;
        this.h = h;
    }

    // Where typed text goes: the focused pane, the focused split session, or null for the active
    // one (with broadcast)
    public final String target(SessionViewModel model) {
        SessionState value = (SessionState) ((HostContext) model).state.getValue();
        return a ? (value.focusedWindowId != null ? value.focusedWindowId : value.activeId) : c ? d : null;
    }

    // Sends seq there
    public final void a(SessionViewModel model, String seq) {
        String target = target(model);
        if (target != null) {
            ((HostContext) model).writeTo(target, seq);
        } else if (!a) {
            ((HostContext) model).writeInput(seq);
        }
    }
}
