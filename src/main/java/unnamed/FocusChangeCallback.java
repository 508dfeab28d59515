package unnamed;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;

/**
 * A reference to InputNode.onFocusChange(boolean), as the focusable node calls it.
 */
// Raw Function1: FunctionReferenceImpl already implements the raw kotlin.Function.
public final class FocusChangeCallback extends FunctionReferenceImpl implements Function1 {
    public final int kind;

    public FocusChangeCallback(int arity, Object receiver, Class owner, String name, String signature, int flags,
            int unused, int kind) {
        super(arity, receiver, owner, name, signature, flags);
        this.kind = kind;
    }

    @Override
    public Object invoke(Object focused) {
        ((InputNode) getBoundReceiver()).onFocusChange((Boolean) focused);
        return kotlin.Unit.INSTANCE;
    }
}
