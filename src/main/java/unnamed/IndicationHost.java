package unnamed;

/**
 * A node that installs an indication for its interactions.
 */
public interface IndicationHost {
    void ensureIndicationNode();
}
