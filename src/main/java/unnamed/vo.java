package unnamed;

import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.draw.ClipKt;

/** R8's merge holding rememberComposableLambda (V) and Modifier.clipToBounds (q). */
public final class vo {
    public static z31 q(z31 modifier) {
        return z31.of(ClipKt.clipToBounds(modifier.getM()));
    }

    public static pr V(int key, Object block, zg0 composer) {
        pr lambda = new pr(ComposableLambdaKt.rememberComposableLambda(key, true, block, composer.c, 0));
        composer.sync();
        return lambda;
    }
}
