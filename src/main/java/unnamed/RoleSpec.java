/*
 * Wraps a Role's int value with value equality.
 */
package unnamed;

/**
 * A semantics role (Role's int value).
 */
public final class RoleSpec {
    public final int value;

    public RoleSpec(int value) {
        this.value = value;
    }

    /**
     * Equal exactly when the ints match; hashCode is that int, consistent with equals.
     */
    @Override
    public boolean equals(Object other) {
        return other instanceof RoleSpec && ((RoleSpec) other).value == value;
    }

    @Override
    public int hashCode() {
        return value;
    }
}
