package unnamed;

import kotlin.jvm.functions.Function2;

/**
 * Kind 0, a move of an ActivityPointerHandler kind-2 drag (gets the change and the drag amount):
 * the vertical distance since the start, in whole px, is kept in ref and handed to callback.
 */
public final class DragAction implements Function2 {
    public final int kind;
    public LongRef ref;
    public ContinuationInvoker callback;

    public DragAction(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object change, Object dragAmount) {
        ref.value += Math.round(ScreenGestures.offsetY(dragAmount));
        callback.handle(ref.value);
        return kotlin.Unit.INSTANCE;
    }
}
