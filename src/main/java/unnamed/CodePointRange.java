package unnamed;

/**
 * An inclusive range of code points or columns. first/start and last/end are the two names callers
 * use for its ends.
 */
public final class CodePointRange {
    public final int first;
    public final int last;
    public final int start;
    public final int end;

    public CodePointRange(int first, int last) {
        this.first = first;
        this.last = last;
        this.start = first;
        this.end = last;
    }

    public boolean isEmpty() {
        return first > last;
    }

    public boolean contains(int value) {
        return first <= value && value <= last;
    }
}
