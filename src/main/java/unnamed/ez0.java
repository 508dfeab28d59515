package unnamed;

/**
 * Rename from a pane header (kind 0) or a drawer row (kind 1): the session id goes into
 * renameTarget, which opens the rename dialog for it.
 */
public final class ez0 implements dg0 {
    public final b11 controller;
    public final v71 renameTarget;
    public final int kind;

    public ez0(b11 controller, v71 renameTarget, int kind) {
        this.controller = controller;
        this.renameTarget = renameTarget;
        this.kind = kind;
    }

    @Override
    public final Object l(Object sessionId) {
        renameTarget.setValue((String) sessionId);
        return kotlin.Unit.INSTANCE;
    }
}
