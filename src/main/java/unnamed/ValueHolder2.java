package unnamed;

/**
 * Base that holds one value fixed at construction.
 */
public abstract class ValueHolder2 {
    public final Object value;

    public ValueHolder2(Object obj) {
        this.value = obj;
    }
}
