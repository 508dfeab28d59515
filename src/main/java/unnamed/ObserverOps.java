package unnamed;

import kotlin.jvm.functions.Function0;

/**
 * Runs a node's block whose reads the node observes.
 */
public final class ObserverOps {
    private ObserverOps() {
    }

    public static void listen(ObserverNode node, Function0 block) {
        block.invoke();
    }
}
