package unnamed;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

/**
 * A press shown inside a scrolling parent: emits it and keeps it as the node's pending press
 * (kind 0 from onPress, 1 from onRelease), so a later fade or cancel releases it.
 */
public final class PressRippleLambda implements Function2<Object, Continuation<? super Unit>, Object> {
    public final InteractionHub hub;

    public final PressStart press;

    public final InputNode node;

    public final Continuation completion;

    public final int kind;

    public PressRippleLambda(InteractionHub hub, PressStart press, InputNode node, Continuation completion, int kind) {
        this.hub = hub;
        this.press = press;
        this.node = node;
        this.completion = completion;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object scope, Continuation<? super Unit> continuation) {
        hub.emit(press);
        if (kind == 0) {
            node.pendingPressAlt = press;
        } else {
            node.pendingPress = press;
        }
        return Unit.INSTANCE;
    }
}
