package unnamed;

import kotlin.jvm.functions.Function1;

/**
 * A one-argument callback of a copied library text layout (CoroutineBody): onTextLayout, which
 * receives the TextLayoutResult, and the selection hook beside it.
 */
public interface Action extends Function1 {
}
