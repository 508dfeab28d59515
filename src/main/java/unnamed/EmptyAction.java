package unnamed;

/**
 * A click that does nothing: repeatable CTRL-only or ALT-only extra keys take their input from
 * the pointer handler, not from the click.
 */
public final class EmptyAction implements ContentAction {
    public final int id;

    public EmptyAction(int id) {
        this.id = id;
    }

    @Override
    public Object invoke() {
        return UnitValue.INSTANCE;
    }
}
