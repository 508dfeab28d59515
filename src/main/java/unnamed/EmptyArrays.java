package unnamed;

/** Shared empty-array constants (as androidx.collection keeps them): a_2 is the empty object array. */
public final class EmptyArrays {
    public static final Object[] a_2 = new Object[0];
}
