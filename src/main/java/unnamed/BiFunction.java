package unnamed;

import kotlin.jvm.functions.Function2;

/**
 * A function of two arguments (Kotlin's Function2), such as a composable's restart lambda
 * (composer, changed flags). Implementers override either invoke or apply; each hands on to the
 * other.
 */
public interface BiFunction extends Function2 {
    @Override
    default Object invoke(Object first, Object second) {
        return apply(first, second);
    }

    default Object apply(Object first, Object second) {
        return invoke(first, second);
    }
}
