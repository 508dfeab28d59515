package unnamed;

import kotlin.jvm.functions.Function2;

/** A LaunchedEffect block: suspend CoroutineScope.() -> Unit, invoked as (scope, continuation). */
public interface EffectBlock extends Function2 {
}
