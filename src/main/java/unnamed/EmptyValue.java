package unnamed;

/**
 * The value that stands for "none given", where null has a meaning of its own.
 */
public final class EmptyValue {
    public static final EmptyValue INSTANCE = new EmptyValue();
}
