package unnamed;

import kotlin.jvm.functions.Function0;

/** R8's name for a layout node factory; zg0.k hands the real one to createNode. */
public final class ft {
    public final Function0 factory;

    public ft(Function0 factory) {
        this.factory = factory;
    }
}
