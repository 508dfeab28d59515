package unnamed;

import kotlin.jvm.functions.Function2;

/**
 * A two-argument function: the node setters of ComposeUiNode that TerminalUtils applies.
 */
public final class SwitchFn implements Function2 {
    private final Function2 function;

    public SwitchFn(Function2 function) {
        this.function = function;
    }

    @Override
    public Object invoke(Object first, Object second) {
        return function.invoke(first, second);
    }
}
