package unnamed;

import androidx.compose.runtime.internal.ComposableLambdaKt;

/** R8's merge holding rememberComposableLambda (V). */
public final class vo {
    public static pr V(int key, Object block, zg0 composer) {
        pr lambda = new pr(ComposableLambdaKt.rememberComposableLambda(key, true, block, composer.c, 0));
        composer.sync();
        return lambda;
    }
}
