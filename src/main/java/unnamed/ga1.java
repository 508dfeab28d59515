package unnamed;

/** R8's empty-array constants (androidx.collection): a_2 is the empty object array. */
public final class ga1 {
    public static final Object[] a_2 = new Object[0];
}
