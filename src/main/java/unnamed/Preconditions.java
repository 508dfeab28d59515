package unnamed;

/**
 * Kotlin's require(): a failed argument check throws with the given message.
 */
public final class Preconditions {
    public static void require(String message) {
        throw new IllegalArgumentException(message);
    }
}
