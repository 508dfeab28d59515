package unnamed;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import kotlin.jvm.functions.Function2;

/** rememberComposableLambda: the block's composable lambda, kept across passes under its key. */
public final class ComposableLambdas {
    public static ComposableLambda rememberLambda(int key, Object block, UiComposer composer) {
        return ComposableLambdaKt.rememberComposableLambda(key, true, block, composer, 0);
    }

    // The session menu's blocks cast the composer to UiComposer, so the runtime's one is wrapped.
    public static ComposableLambda remember(int key, ComposableFunction block, UiComposer composer) {
        Function2<Object, Object, Object> wrapped = (c, changed) -> block.invoke(UiComposer.of(c), changed);
        return ComposableLambdaKt.rememberComposableLambda(key, true, wrapped, composer, 0);
    }
}
