package unnamed;

/** A pane as a prompt-jump target, its id set through field c after construction. */
public final class PaneJumpTarget extends ToggleEvent {
    public String c;

    public PaneJumpTarget() {
        super(null);
    }

    @Override
    public String id() {
        return c;
    }
}
