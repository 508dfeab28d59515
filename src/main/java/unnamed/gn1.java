package unnamed;

import java.util.Objects;

import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.State;

import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.flow.Flow;

/** R8's merge of the snapshot state helpers and the layout node Updater. */
public final class gn1 {
    // mutableStateOf with the structural equality policy.
    // kotlin's `a to b`
    public static CellSizePair G(Object first, Object second) {
        return new CellSizePair(first, second);
    }

    // rememberUpdatedState: a read-only state that always holds the latest value
    public static v71 D(Object value, zg0 composer) {
        v71 state = v71.of(SnapshotStateKt.rememberUpdatedState(value, composer.c, 0));
        composer.sync();
        return state;
    }

    public static v71 A(Object value) {
        return v71.of(SnapshotStateKt.mutableStateOf(value, SnapshotStateKt.structuralEqualityPolicy()));
    }

    // Updater.set (inline in the library): the setter runs when inserting or when the value differs
    // from the last one.
    public static void E(as setter, zg0 composer, Object value) {
        Object real = value instanceof z31 ? ((z31) value).getM() : value instanceof xg1 ? ((xg1) value).map : value;
        if (composer.c.getInserting() || !Objects.equals(composer.c.rememberedValue(), real)) {
            composer.c.updateRememberedValue(real);
            composer.c.apply(real, setter.setter);
        }
        composer.sync();
    }

    // Compose 1.10's Layout sets the key hash through E like the other properties; nothing is left
    // for this step.
    public static void C(zg0 composer) {
        composer.sync();
    }

    // collectAsState: the initial value shows until the flow's first value arrives.
    public static v71 i(Flow flow, Object initial, CoroutineContext context, zg0 composer, int changed, int mask) {
        State state = SnapshotStateKt.collectAsState(flow, initial,
                context != null ? context : EmptyCoroutineContext.INSTANCE, composer.c, 0, 0);
        composer.sync();
        return v71.of(state);
    }
}
