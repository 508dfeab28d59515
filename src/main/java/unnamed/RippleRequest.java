package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Run when a job completes: emits the interaction to the source, so a press is not left held.
 */
public final class RippleRequest implements Function1<Throwable, Unit> {
    public final int kind;

    public InteractionHub source;

    public Object interaction;

    public RippleRequest(int kind) {
        this.kind = kind;
    }

    @Override
    public Unit invoke(Throwable cause) {
        source.emit(interaction);
        return Unit.INSTANCE;
    }
}
