package unnamed;

/**
 * Where hardware-keyboard input goes, as the screen last composed it: a = panes (floating) mode,
 * b = unused by the key path, c = the split pane has focus, d = the split session's id; e is the
 * shortcut #8 callback and f/g/h zoom in, out and reset (Ctrl +, Ctrl -, Ctrl 0).
 */
public final class mh1 {
    public final boolean a;
    public final boolean b;
    public final boolean c;
    public final String d;
    public final sf0 e;
    public final sf0 f;
    public final sf0 g;
    public final sf0 h;

    public mh1(boolean a, boolean b, boolean c, String d, sf0 e, sf0 f, sf0 g, sf0 h) {
        this.a = a;
        this.b = b;
        this.c = c;
        this.d = d;
        this.e = e;
        this.f = f;
        this.g = g;
        this.h = h;
    }

    // Sends seq to the focused pane, the focused split session, or the active one (with broadcast)
    public final void a(z01 model, String seq) {
        HostContext viewModel = (HostContext) model;
        SessionState value = (SessionState) viewModel.state.getValue();
        if (a) {
            String target = value.focusedWindowId != null ? value.focusedWindowId : value.activeId;
            if (target != null) {
                viewModel.writeTo(target, seq);
            }
        } else if (c && d != null) {
            viewModel.writeTo(d, seq);
        } else {
            viewModel.writeInput(seq);
        }
    }
}
