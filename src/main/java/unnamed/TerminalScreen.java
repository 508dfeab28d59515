package unnamed;

/** A terminal screen (GridBuffer) as the main screen passes it on. */
public interface TerminalScreen {
}
