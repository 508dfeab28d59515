/*
 * Although typed as a suspend block, invoke finishes at once and returns Unit without suspending.
 * It only writes the node's interaction state, so whichever block ran last decides between hovered
 * and idle.
 */
package unnamed;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

/**
 * The clickable node's hover: kind 0 (pointer entered) marks it hovered, 1 (exited) idle again.
 */
public final class PointerLambda implements Function2<Object, Continuation<? super Unit>, Object> {
    public final InputNode node;

    public final Continuation completion;

    public final int kind;

    public PointerLambda(InputNode node, Continuation completion, int kind) {
        this.node = node;
        this.completion = completion;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object scope, Continuation<? super Unit> continuation) {
        // Every kind other than 0 counts as an exit, so kinds 1 and 2 both set idle.
        node.interactionState = kind == 0 ? "hovered" : "idle";
        return Unit.INSTANCE;
    }
}
