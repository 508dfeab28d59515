package unnamed;

/** A pane as a prompt-jump target, its id set through field c after construction. */
public final class t01 extends ToggleEvent {
    public String c;

    public t01() {
        super(null);
    }

    @Override
    public String id() {
        return c;
    }
}
