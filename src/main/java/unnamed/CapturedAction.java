package unnamed;

import kotlin.jvm.functions.Function1;

/**
 * Kind 13, the start of an ActivityPointerHandler kind-2 drag (gets the start Offset): the shared
 * distance goes back to 0 and both start callbacks run, primary first.
 */
public final class CapturedAction implements Function1 {
    public final int kind;
    public LongRef ref;
    public ContentAction primary;
    public ContentAction secondary;

    public CapturedAction(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object startOffset) {
        ref.value = 0L;
        primary.invoke();
        secondary.invoke();
        return kotlin.Unit.INSTANCE;
    }
}
