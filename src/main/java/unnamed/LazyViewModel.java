package unnamed;

import androidx.lifecycle.ViewModelLazy;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.reflect.KClass;

/**
 * `by viewModels()`: the view model of class d from the store e, made by the factory f with the
 * extras g, got once on first use through androidx's ViewModelLazy.
 */
public final class LazyViewModel implements Lazy {
    public final int kind;
    public KClass d;
    public Function0 e;
    public Function0 f;
    public Function0 g;
    private ViewModelLazy lazy;

    public LazyViewModel(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object getValue() {
        if (lazy == null) {
            lazy = new ViewModelLazy(d, e, f, g);
        }
        return lazy.getValue();
    }

    @Override
    public final boolean isInitialized() {
        return lazy != null && lazy.isInitialized();
    }
}
