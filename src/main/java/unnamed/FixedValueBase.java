/*
 * Base class holding one Object value fixed at construction.
 */
package unnamed;

public abstract class FixedValueBase {
    public final Object value;

    public FixedValueBase(Object obj) {
        this.value = obj;
    }
}
