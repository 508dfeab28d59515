package unnamed;

/**
 * A named marker object, as kotlinx's internal Symbol.
 */
public final class ConstCode {
    public final String symbol;

    public ConstCode(String symbol) {
        this.symbol = symbol;
    }
}
