package unnamed;

import androidx.compose.runtime.CompositionLocal;

import kotlin.jvm.functions.Function1;

/** R8's name for a CompositionLocal; zg0.j(j82) consumes it and wraps the value as the code reads it. */
public final class j82 {
    public final CompositionLocal local;
    private final Function1 wrapper;

    public j82(CompositionLocal local, Function1 wrapper) {
        this.local = local;
        this.wrapper = wrapper;
    }

    public Object wrap(Object value) {
        return wrapper.invoke(value);
    }
}
