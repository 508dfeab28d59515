/*
 * Holds a mutable Dispatcher together with the shared lazy counter read from AsyncUtils.
 */
package unnamed;

public final class ValueHolder {
    public Dispatcher state;
    public final Counter context;

    public ValueHolder(Dispatcher state) {
        this.context = AsyncUtils.lazyCounter;
        this.state = state;
    }
}
