package unnamed;

/**
 * The default animation spec holder kept in TerminalUtils' static state; never read.
 */
public final class SpecHolder {
}
