package unnamed;

import kotlin.Unit;

/**
 * The do-nothing default for an omitted one-argument callback (case 19).
 */
public final class IndexedCallback implements Fn1 {
    public final int kind;

    public IndexedCallback(int kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke(Object value) {
        return Unit.INSTANCE;
    }
}
