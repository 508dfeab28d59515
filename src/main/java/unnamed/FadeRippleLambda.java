package unnamed;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.Job;

/**
 * A tap that ended before its delayed press showed: the press job is cancelled, so the press is
 * emitted here and released at once.
 */
public final class FadeRippleLambda implements Function2<Object, Continuation<? super Unit>, Object> {
    public final Job job;

    public final long position;

    public final InteractionHub hub;

    public final Continuation completion;

    public final int kind;

    public FadeRippleLambda(Job job, long position, InteractionHub hub, Continuation completion, int kind) {
        this.job = job;
        this.position = position;
        this.hub = hub;
        this.completion = completion;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object scope, Continuation<? super Unit> continuation) {
        PressStart press = new PressStart(position);
        hub.emit(press);
        hub.emit(new PressRelease(press));
        return Unit.INSTANCE;
    }
}
