package unnamed;

/**
 * The end of a drag interaction.
 */
public final class DragStop {
    public final DragStart start;

    public DragStop(DragStart start) {
        this.start = start;
    }
}
