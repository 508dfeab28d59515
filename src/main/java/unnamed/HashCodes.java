package unnamed;

/**
 * One step of a data-class hash chain for a boolean field: adds its hash, then multiplies.
 */
public final class HashCodes {
    public static int combine(int hash, int multiplier, boolean value) {
        return (hash + Boolean.hashCode(value)) * multiplier;
    }
}
