package unnamed;

/**
 * Save a session's output from a pane header (kind 0) or a drawer row (kind 1), as SaveOutputAction does for the
 * session menu: the session id goes into saveTarget and the create-document launcher asks where.
 */
public final class SaveSessionOutput implements OneArgCallback {
    public final SaveDocumentLauncher controller;
    public final MutableStateRef saveTarget;
    public final int kind;

    public SaveSessionOutput(SaveDocumentLauncher controller, MutableStateRef saveTarget, int kind) {
        this.controller = controller;
        this.saveTarget = saveTarget;
        this.kind = kind;
    }

    @Override
    public final Object l(Object sessionId) {
        controller.save((String) sessionId, saveTarget);
        return kotlin.Unit.INSTANCE;
    }
}
