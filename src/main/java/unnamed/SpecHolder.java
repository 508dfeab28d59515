package unnamed;

/**
 * The default animation spec holder R8 left in TerminalUtils' static state; never read.
 */
public final class SpecHolder {
}
