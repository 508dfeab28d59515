package unnamed;

/**
 * Hash-chain step of a modifier element, the same as HashCodes.combine.
 */
public final class HashUtils {
    public static int combine(int hash, int multiplier, boolean value) {
        return HashCodes.combine(hash, multiplier, value);
    }

    public static int hashLong(long value, int hash, int multiplier) {
        return (Long.hashCode(value) + hash) * multiplier;
    }
}
