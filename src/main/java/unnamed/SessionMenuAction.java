package unnamed;

import kotlin.Unit;

/**
 * The session menu's item handlers: kind 0 clones the session, 1 toggles its wake lock, 2 opens or
 * closes the split screen, 3 saves its output. Each then runs action, which closes the menu.
 */
public final class SessionMenuAction implements ContentAction {
    public final int kind;
    public SessionMenuState session;
    public ContentAction action;

    public SessionMenuAction(int kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        switch (kind) {
            case 0:
                session.onClone.invoke();
                break;
            case 1:
                session.onToggleWakeLock.invoke();
                break;
            case 2:
                session.onToggleSplit.invoke();
                break;
            default:
                session.onSaveOutput.invoke();
                break;
        }
        action.invoke();
        return Unit.INSTANCE;
    }
}
