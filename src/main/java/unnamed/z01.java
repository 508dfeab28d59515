package unnamed;

import java.util.LinkedHashMap;

/**
 * R8's face of the view model: HostContext extends it. Its fields are HostContext's state (g),
 * stateView (h) and sessions (l), set with them where the view model is made (MainActivityAction
 * case 8); its methods hand on to HostContext's.
 */
public abstract class z01 extends ViewModelBase {
    public UpdatableStateFlow g;
    public ReadOnlyState h;
    // The same state as the root content (TerminalThemeScreen) reads it
    public StateFlowBase uiState;
    public LinkedHashMap l;
    // HostContext.toggles (the panes' prompt-jump handlers), as MainActivityAction removes them
    public LinkedHashMap pending;

    private HostContext host() {
        return (HostContext) this;
    }

    // Under HostContext's own names (TextGridLambda's font zoom).
    public abstract void setFontName(String sessionId, float size);

    public abstract void resize(int columns, int rows, int width, int height);

    public abstract int scroll(float lines);

    public final void S(int columns, int rows, int width, int height) {
        host().resize(columns, rows, width, height);
    }

    public final TerminalScreen f() {
        return host().currentScreen();
    }

    public final TerminalScreen m(String sessionId) {
        return host().screenOf(sessionId);
    }

    public final void x() {
        host().handleEof();
    }

    public final void z(String sessionId) {
        host().sendEof(sessionId);
    }

    // True when the last session closed (the activity then finishes)
    public final boolean r() {
        return host().closeCurrent();
    }

    public final void y(String sessionId) {
        host().removeSession(sessionId);
    }

    public final void q(int step) {
        host().cycleSession(step);
    }

    public final void w(boolean toNext, MathUtils target) {
        host().applyScrollEvent(toNext, target);
    }

    public final void M(boolean broadcast) {
        host().setLocked(broadcast);
    }

    public final void N(boolean drawerOpen) {
        host().setHidden(drawerOpen);
    }

    public final void P(String splitId) {
        host().setSplitSession(splitId);
    }

    public final int j(float lines) {
        return host().scrollRows(lines);
    }

    public final int k(float lines) {
        return host().scrollColumns(lines);
    }

    public final void C(String sessionId) {
        host().focusSession(sessionId);
    }

    // The shortcut actions below (MainActivity's key bindings 0, 2, 4, 5, 10-14) are matched to
    // HostContext's by their place in the shortcut list (guess; no binding names them)
    public final void s() {
        host().startNew();
    }

    public final void o() {
        host().openDefault();
    }

    public final void t() {
        host().startDefault();
    }

    public final void R(String sessionId) {
        host().startCopyOf(sessionId);
    }

    public final void Q() {
        host().selectNextSession();
    }

    public final void v() {
        host().clearAll();
    }

    public final void p(String paneId) {
        host().bringToFront(paneId);
    }

    public final void E(String paneId) {
        host().closeSession(paneId);
    }

    public final void l(String paneId) {
        host().detach(paneId);
    }

    // HostContext's own names, as MainActivityAction, ActivityAction and KeySequenceHandler call
    // them on the activity's view model
    public abstract GridBuffer lookup(String sessionId);

    public abstract String titleOf(String sessionId);

    public abstract Boolean statusOf(String sessionId);

    public abstract void open(String sessionId);

    public abstract void select(String sessionId);

    public abstract int scale(float lines);

    public abstract int adjust(float lines);

    public abstract void applyConfig(Config config);

    public abstract void close(String sessionId);

    public abstract void focus(String sessionId);

    public abstract void detach(String sessionId);

    public abstract void release(String sessionId);

    public abstract void restart(String sessionId);

    public abstract void sendText(String text);

    public abstract void sendTextTo(String sessionId, String text);

    public abstract void setPaneVisible(boolean visible);

    public abstract void clearClipboard();

    public abstract void setSelection(String splitId);

    public abstract void clearState();

    public abstract GridBuffer currentSnapshot();
}
