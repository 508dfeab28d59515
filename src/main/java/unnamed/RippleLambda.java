/*
 * Coroutine body that reports one interaction to the hub. That interaction is either the press
 * itself or, for kind 0, a PressRelease wrapping that press.
 */
package unnamed;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

/**
 * Emits a press to the hub (kinds 1 and 2), or its release (the fade, kind 0).
 */
public final class RippleLambda implements Function2<Object, Continuation<? super Unit>, Object> {
    public final InteractionHub hub;

    public final PressStart press;

    public final Continuation completion;

    public final int kind;

    public RippleLambda(InteractionHub hub, PressStart press, Continuation completion, int kind) {
        this.hub = hub;
        this.press = press;
        this.completion = completion;
        this.kind = kind;
    }

    /**
     * The press-first argument order always builds kind 0, the release.
     */
    public RippleLambda(PressStart press, InteractionHub hub, Continuation completion) {
        this(hub, press, completion, 0);
    }

    @Override
    public Object invoke(Object scope, Continuation<? super Unit> continuation) {
        // Every kind other than 0 emits press unchanged. The release wraps the same press object
        // it ends.
        hub.emit(kind == 0 ? new PressRelease(press) : press);
        // Never suspends; it returns Unit right after emit.
        return Unit.INSTANCE;
    }
}
