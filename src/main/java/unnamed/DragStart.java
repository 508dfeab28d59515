package unnamed;

/**
 * A drag interaction.
 */
public final class DragStart {
}
