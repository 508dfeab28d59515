/*
 * Wraps one mutable int with value equality, a matching hash and the text
 * AutoClearFocusBehavior(value=N).
 */
package unnamed;

public final class AutoClearFocusBehavior {
    public int value;

    @Override
    public boolean equals(Object other) {
        // instanceof also rejects null, so equals(null) returns false instead of throwing.
        if (!(other instanceof AutoClearFocusBehavior)) return false;
        AutoClearFocusBehavior otherTyped = (AutoClearFocusBehavior) other;
        return value == otherTyped.value;
    }

    @Override
    public String toString() {
        return FormatKt.concatInt(
            value,
            "AutoClearFocusBehavior(value=",
            ")"
        );
    }

    @Override
    public int hashCode() {
        return Integer.hashCode(value);
    }
}
