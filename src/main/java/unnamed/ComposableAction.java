package unnamed;

import kotlin.jvm.functions.Function1;

/**
 * A one-argument callback the Compose runtime invokes (the terminal's Canvas draw block). Implementers
 * override either invoke or draw; each hands on to the other.
 */
public interface ComposableAction extends Function1 {
    default Object draw(Object argument) {
        return invoke(argument);
    }

    @Override
    default Object invoke(Object argument) {
        return draw(argument);
    }
}
