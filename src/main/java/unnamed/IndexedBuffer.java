package unnamed;

/**
 * A fixed-size vector of floats (as an animation vector): same-size copies, element get and set.
 */
public abstract class IndexedBuffer {
    public abstract IndexedBuffer newOfSameSize();

    public abstract int size();

    public abstract float get(int index);

    public abstract void set(int index, float value);
}
