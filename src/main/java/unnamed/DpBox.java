package unnamed;

/** A boxed Dp: a boxes a value, e unboxes it; they compare by value (PromptJumpTarget.r takes the larger). */
public final class DpBox implements Comparable<DpBox> {
    public final float value;

    private DpBox(float value) {
        this.value = value;
    }

    public static DpBox a(float value) {
        return new DpBox(value);
    }

    public final float e() {
        return value;
    }

    @Override
    public int compareTo(DpBox other) {
        return Float.compare(value, other.value);
    }
}
