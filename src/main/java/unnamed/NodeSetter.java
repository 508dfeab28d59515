package unnamed;

import kotlin.jvm.functions.Function2;

/** A layout node property setter (ComposeUiNode's SetModifier, SetMeasurePolicy, ...). */
public final class NodeSetter {
    public final Function2 setter;

    public NodeSetter(Function2 setter) {
        this.setter = setter;
    }
}
