package unnamed;

/**
 * The context menu's rename item for the active session (kind 0) or the split one (kind 1): the
 * menu's own session id goes into renameTarget, which opens the rename dialog, as ez0 does for a
 * header or drawer row.
 */
public final class jz0 implements sf0 {
    public final String sessionId;
    public final b11 controller;
    public final v71 renameTarget;
    public final int kind;

    public jz0(String sessionId, b11 controller, v71 renameTarget, int kind) {
        this.sessionId = sessionId;
        this.controller = controller;
        this.renameTarget = renameTarget;
        this.kind = kind;
    }

    @Override
    public final Object a() {
        renameTarget.setValue(sessionId);
        return kotlin.Unit.INSTANCE;
    }
}
