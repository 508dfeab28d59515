package unnamed;

/**
 * The require() failure: the root content calls it when a palette does not have 16
 * colours (PaletteParser always gives 16, so this guards the TerminalColors rule).
 */
public final class Requirements {
    public static void f(String message) {
        throw new IllegalArgumentException(message);
    }
}
