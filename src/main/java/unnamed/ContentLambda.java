package unnamed;

import kotlin.jvm.functions.Function3;

/**
 * Composable content with a receiver scope: (scope, composer, changed flags) (Kotlin's Function3).
 */
public interface ContentLambda extends Function3 {}
