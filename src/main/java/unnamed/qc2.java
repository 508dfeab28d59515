package unnamed;

/** R8's name for the terminal colours (TerminalColors) as the main screen passes them on. */
public interface qc2 {
}
