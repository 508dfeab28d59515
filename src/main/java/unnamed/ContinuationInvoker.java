package unnamed;

import kotlin.jvm.functions.Function1;

// A one-argument callback (Kotlin's Function1); handle is the view model's name for invoke.
public interface ContinuationInvoker extends Function1 {
    default Object handle(Object value) {
        return invoke(value);
    }

    // Implementers override invoke or convert; each default hands on to the other.
    @Override
    default Object invoke(Object value) {
        return convert(value);
    }

    default Object convert(Object value) {
        return invoke(value);
    }
}
