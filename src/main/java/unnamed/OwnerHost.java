package unnamed;

import androidx.compose.runtime.collection.MutableVector;

/**
 * The owner ListenerBinding nodes register with while they are attached.
 */
public final class OwnerHost {
    public final Listeners listeners = new Listeners();

    /** The attached nodes, in attach order. */
    public static final class Listeners {
        public final MutableVector<Object> nodes = new MutableVector<>(new Object[16], 0);

        public void register(Object node) {
            nodes.add(node);
        }

        public void unregister(Object node) {
            nodes.remove(node);
        }
    }
}
