/*
 * A value type whose equality and hash combine both keys, so two instances with equal left and
 * right parts are interchangeable as map keys.
 */
package unnamed;

import java.util.Objects;

/** The Compose runtime's JoinedKey: a group key and an object key compared together. */
public final class JoinedKey {
    public final Object left;
    public final Object right;

    public JoinedKey(Object left, Object right) {
        this.left = left;
        this.right = right;
    }

    @Override
    public boolean equals(Object other) {
        // Objects.equals tolerates nulls, so a null part matches only a null part.
        return other instanceof JoinedKey && Objects.equals(((JoinedKey) other).left, left) && Objects.equals(((JoinedKey) other).right, right);
    }

    @Override
    public int hashCode() {
        // Example: a left hash of 2 and a right hash of 5 give 2*31+5 = 67; a null part
        // contributes 0.
        return (left == null ? 0 : left.hashCode()) * 31 + (right == null ? 0 : right.hashCode());
    }

    @Override
    public String toString() {
        return "JoinedKey(left=" + left + ", right=" + right + ")";
    }
}
