package unnamed;

import java.util.Objects;

/** R8's JoinedKey (Compose runtime): a group key and an object key compared together. */
public final class uo0 {
    public final Object left;
    public final Object right;

    public uo0(Object left, Object right) {
        this.left = left;
        this.right = right;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof uo0 && Objects.equals(((uo0) other).left, left) && Objects.equals(((uo0) other).right, right);
    }

    @Override
    public int hashCode() {
        return (left == null ? 0 : left.hashCode()) * 31 + (right == null ? 0 : right.hashCode());
    }

    @Override
    public String toString() {
        return "JoinedKey(left=" + left + ", right=" + right + ")";
    }
}
