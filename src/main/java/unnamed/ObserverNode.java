package unnamed;

/**
 * A node that observes state reads and updates itself from them.
 */
public interface ObserverNode {
    void updateEnabledState();
}
