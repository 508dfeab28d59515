package unnamed;

public final class Pairs {
    /**
     * Returns a new ValuePair holding first and second in that order.
     */
    public static ValuePair of(Object first, Object second) {
        return new ValuePair(first, second);
    }
}
