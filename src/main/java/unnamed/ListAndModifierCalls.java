package unnamed;

import java.util.List;

import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;

import kotlin.collections.CollectionsKt;

/** listOf, materializeModifier, delay and the index overflow error. */
public final class ListAndModifierCalls {
    public static List G(Object... items) {
        return CollectionsKt.listOf(items);
    }

    public static ModifierRef I(ComposerBridge composer, ModifierRef modifier) {
        Modifier materialized = ComposedModifierKt.materializeModifier(composer.c, modifier.getM());
        composer.sync();
        return ModifierRef.of(materialized);
    }

    // kotlinx.coroutines' delay, as a hand-written coroutine calls it (ClipboardCopyCoroutine).
    public static Object v(long timeMillis, kotlin.coroutines.Continuation continuation) {
        return kotlinx.coroutines.DelayKt.delay(timeMillis, continuation);
    }

    // As the library's throwIndexOverflow.
    public static void T() {
        throw new ArithmeticException("Index overflow has happened.");
    }
}
