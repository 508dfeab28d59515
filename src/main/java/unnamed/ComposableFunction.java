package unnamed;

import kotlin.jvm.functions.Function2;

/**
 * A composable block (composer, changed flags) under the session menu's name; the runtime invokes it
 * through ComposableLambdas.remember, which hands it the composer as UiComposer.
 */
public interface ComposableFunction extends Function2<Object, Object, Object> {
}
