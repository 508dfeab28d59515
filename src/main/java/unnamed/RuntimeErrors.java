package unnamed;

/**
 * A Compose runtime consistency failure.
 */
public final class RuntimeErrors {
    public static void fail(String message) {
        throw new IllegalStateException("Compose Runtime internal error. " + message);
    }
}
