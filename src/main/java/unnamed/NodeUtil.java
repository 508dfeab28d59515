package unnamed;

/**
 * Sets a layout node's composite key hash (Updater.set of SetCompositeKeyHash).
 */
public final class NodeUtil {
    public static void setKeyHash(int keyHash, UiComposer composer, SwitchFn setter, UiComposer unused) {
        StateHelpers.setNodeProp(setter, composer, keyHash);
    }
}
