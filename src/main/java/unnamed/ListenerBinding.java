/*
 * Adds or removes itself in owner.listeners; owner must be set before either call or a
 * NullPointerException follows.
 */
package unnamed;

public final class ListenerBinding extends AbstractObservable implements TransitionSpec {
    public OwnerHost owner;

    @Override
    public final void attachListener() {
        this.owner.listeners.register(this);
    }

    @Override
    public final void detachListener() {
        this.owner.listeners.unregister(this);
    }
}
