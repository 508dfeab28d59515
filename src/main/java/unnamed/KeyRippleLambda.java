/*
 * Emits the press interaction of one key event on the node's interaction hub. The recorded
 * PressStart is emitted on key down, and the release is built from that same press, so the two
 * pair up.
 */
package unnamed;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

/**
 * An activation key's press: kind 2 (key down) emits it, 3 (key up) releases it.
 */
public final class KeyRippleLambda implements Function2<Object, Continuation<? super Unit>, Object> {
    public final InputNode node;

    public final PressStart press;

    public final Continuation completion;

    public final int kind;

    public KeyRippleLambda(InputNode node, PressStart press, Continuation completion, int kind) {
        this.node = node;
        this.press = press;
        this.completion = completion;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object scope, Continuation<? super Unit> continuation) {
        // The hub is read at each call; when it is null the call emits nothing and still returns
        // Unit.
        InteractionHub hub = node.nodeCoordinator;
        if (hub != null) {
            // Every kind other than 2 takes the release branch, not only kind 3.
            hub.emit(kind == 2 ? press : new PressRelease(press));
        }
        return Unit.INSTANCE;
    }
}
