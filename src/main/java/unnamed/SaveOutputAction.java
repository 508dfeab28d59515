package unnamed;

/**
 * The session menu's "Save session output" for the active session (kind 0) or the split one (kind
 * 1): the session id goes into saveTarget and the controller (the create-document launcher) asks
 * where to write it; its result writes that session's output there.
 */
public final class SaveOutputAction implements NoArgCallback {
    public final String sessionId;
    public final SaveDocumentLauncher controller;
    public final MutableStateRef saveTarget;
    public final int kind;

    public SaveOutputAction(String sessionId, SaveDocumentLauncher controller, MutableStateRef saveTarget, int kind) {
        this.sessionId = sessionId;
        this.controller = controller;
        this.saveTarget = saveTarget;
        this.kind = kind;
    }

    @Override
    public final Object a() {
        controller.save(sessionId, saveTarget);
        return kotlin.Unit.INSTANCE;
    }
}
