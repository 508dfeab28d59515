package unnamed;

import java.util.Objects;

/** R8's name for kotlin.Pair (final, so not a subclass): d first, e second, c() the second. */
public final class qe1 {
    public final Object d;
    public final Object e;

    public qe1(Object first, Object second) {
        this.d = first;
        this.e = second;
    }

    public final Object c() {
        return e;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof qe1 && Objects.equals(d, ((qe1) other).d) && Objects.equals(e, ((qe1) other).e);
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(d) * 31 + Objects.hashCode(e);
    }
}
