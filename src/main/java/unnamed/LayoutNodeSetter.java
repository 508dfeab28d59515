package unnamed;

import kotlin.jvm.functions.Function2;

/** A layout node setter; SnapshotStates.E hands the real one to the Updater. */
public final class LayoutNodeSetter {
    public final Function2 setter;

    public LayoutNodeSetter(Function2 setter) {
        this.setter = setter;
    }
}
