package unnamed;

import java.util.Objects;

/** A cell's size as a pair, like kotlin.Pair (final, so not a subclass): d first, e second, c() the second. */
public final class CellSizePair {
    public final Object d;
    public final Object e;

    public CellSizePair(Object first, Object second) {
        this.d = first;
        this.e = second;
    }

    public final Object c() {
        return e;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof CellSizePair && Objects.equals(d, ((CellSizePair) other).d) && Objects.equals(e, ((CellSizePair) other).e);
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(d) * 31 + Objects.hashCode(e);
    }
}
