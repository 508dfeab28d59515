package unnamed;

/** The terminal colours (TerminalColors) as the main screen passes them on. */
public interface qc2 {
}
