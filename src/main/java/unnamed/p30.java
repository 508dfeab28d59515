package unnamed;

/** R8's name for a boxed Dp: a boxes a value, e unboxes it; they compare by value (an.r takes the larger). */
public final class p30 implements Comparable<p30> {
    public final float value;

    private p30(float value) {
        this.value = value;
    }

    public static p30 a(float value) {
        return new p30(value);
    }

    public final float e() {
        return value;
    }

    @Override
    public int compareTo(p30 other) {
        return Float.compare(value, other.value);
    }
}
