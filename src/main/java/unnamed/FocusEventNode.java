package unnamed;

/**
 * The node a focusable clickable installs on its first pointer event; KEY is the traversal key of
 * scrolling containers that delay presses.
 */
public final class FocusEventNode {
    public static final Object KEY = new Object();

    public InputNode node;
}
