/*
 * A coroutine block that emits the press-cancel interaction to the hub and then disposes the
 * ripple handle. It finishes without suspending and returns Unit; the scope it receives is not
 * read.
 */
package unnamed;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

/**
 * Emits a press cancel; the completion handler that would have emitted it is removed after.
 */
public final class CancelRippleLambda implements Function2<Object, Continuation<? super Unit>, Object> {
    public final InteractionHub hub;

    public final PressRelease cancel;

    public final RippleHandle handle;

    public final Continuation completion;

    public final int kind;

    public CancelRippleLambda(InteractionHub hub, PressRelease cancel, RippleHandle handle, Continuation completion,
            int kind) {
        this.hub = hub;
        this.cancel = cancel;
        this.handle = handle;
        this.completion = completion;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object scope, Continuation<? super Unit> continuation) {
        hub.emit(cancel);
        // The handle may be null; then the emit is all that happens.
        if (handle != null) {
            handle.dispose();
        }
        return Unit.INSTANCE;
    }
}
