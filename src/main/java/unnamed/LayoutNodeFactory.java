package unnamed;

import kotlin.jvm.functions.Function0;

/** A layout node factory; ComposerBridge.k hands the real one to createNode. */
public final class LayoutNodeFactory {
    public final Function0 factory;

    public LayoutNodeFactory(Function0 factory) {
        this.factory = factory;
    }
}
