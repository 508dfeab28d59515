package unnamed;

import androidx.compose.runtime.CompositionLocal;

import kotlin.jvm.functions.Function1;

/** A CompositionLocal with the wrapper for its value; ComposerBridge.j(WrappedLocal) consumes it and wraps the value as the code reads it. */
public final class WrappedLocal {
    public final CompositionLocal local;
    private final Function1 wrapper;

    public WrappedLocal(CompositionLocal local, Function1 wrapper) {
        this.local = local;
        this.wrapper = wrapper;
    }

    public Object wrap(Object value) {
        return wrapper.invoke(value);
    }
}
