package unnamed;

/** R8's name for Composer.Companion: a is the empty marker, as zg0.O() reports it. */
public final class ss {
    public static final gy1 a = gy1.EMPTY;
}
