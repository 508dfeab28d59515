package unnamed;

/**
 * The node of a ModifierElement: the key it reads and whether it is enabled.
 */
public final class LocalConsumerNode extends ModifierNode {
    public LocalKey key;
    public boolean enabled;
}
