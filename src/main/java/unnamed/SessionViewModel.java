package unnamed;

import java.util.LinkedHashMap;

/**
 * The activity's view model, as the screen sees it: HostContext extends it. Its fields are
 * HostContext's state, stateView and sessions under the screen's names, set with them where the
 * view model is made (MainActivityAction case 8); its methods are HostContext's.
 */
public abstract class SessionViewModel extends ViewModelBase {
    public UpdatableStateFlow mutableState;
    public ReadOnlyState readOnlyState;
    // The same state as the root content (TerminalThemeScreen) reads it
    public StateFlowBase uiState;
    public LinkedHashMap sessionsById;
    // HostContext.toggles (the panes' prompt-jump handlers), as MainActivityAction removes them
    public LinkedHashMap pending;

    // HostContext's own names, as TextGridLambda's font zoom, the activity's touch and key handlers
    // and the session menus call them on the activity's view model
    public abstract void setFontName(String sessionId, float size);

    public abstract void resize(int columns, int rows, int width, int height);

    public abstract int scroll(float lines);

    public abstract GridBuffer currentScreen();

    public abstract GridBuffer screenOf(String sessionId);

    public abstract void handleEof();

    public abstract void sendEof(String sessionId);

    // True when the last session closed (the activity then finishes)
    public abstract boolean closeCurrent();

    public abstract void removeSession(String sessionId);

    public abstract void cycleSession(int step);

    public abstract void applyScrollEvent(boolean toNext, MathUtils target);

    public abstract void setLocked(boolean broadcast);

    public abstract void setHidden(boolean drawerOpen);

    public abstract void setSplitSession(String splitId);

    public abstract int scrollRows(float lines);

    public abstract int scrollColumns(float lines);

    public abstract void focusSession(String sessionId);

    // The shortcut actions below (MainActivity's key bindings 0, 2, 4, 5, 10-14) are matched to
    // HostContext's by their place in the shortcut list (guess; no binding names them)
    public abstract void startNew();

    public abstract void openDefault();

    public abstract void startDefault();

    public abstract void startCopyOf(String sessionId);

    public abstract void selectNextSession();

    public abstract void clearAll();

    public abstract void bringToFront(String paneId);

    public abstract void closeSession(String paneId);

    // As MainActivityAction, ActivityAction and KeySequenceHandler call them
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
