package unnamed;

/**
 * The flags a selection update is made with (0 on press, 9 on drag).
 */
public final class ModeHolder {
    public int value;
}
