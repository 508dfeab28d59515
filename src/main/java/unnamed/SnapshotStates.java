package unnamed;

import java.util.Objects;

import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.State;

import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.flow.Flow;

/** The snapshot state helpers and the layout node Updater. */
public final class SnapshotStates {
    // mutableStateOf with the structural equality policy.
    // kotlin's `a to b`
    public static CellSizePair G(Object first, Object second) {
        return new CellSizePair(first, second);
    }

    // rememberUpdatedState: a read-only state that always holds the latest value
    public static MutableStateRef D(Object value, ComposerBridge composer) {
        MutableStateRef state = MutableStateRef.of(SnapshotStateKt.rememberUpdatedState(value, composer.c, 0));
        composer.sync();
        return state;
    }

    public static MutableStateRef A(Object value) {
        return MutableStateRef.of(SnapshotStateKt.mutableStateOf(value, SnapshotStateKt.structuralEqualityPolicy()));
    }

    // Updater.set (inline in the library): the setter runs when inserting or when the value differs
    // from the last one.
    public static void E(LayoutNodeSetter setter, ComposerBridge composer, Object value) {
        Object real = value instanceof ModifierRef ? ((ModifierRef) value).getM() : value instanceof CompositionLocalsMap ? ((CompositionLocalsMap) value).map : value;
        if (composer.c.getInserting() || !Objects.equals(composer.c.rememberedValue(), real)) {
            composer.c.updateRememberedValue(real);
            composer.c.apply(real, setter.setter);
        }
        composer.sync();
    }

    // Compose 1.10's Layout sets the key hash through E like the other properties; nothing is left
    // for this step.
    public static void C(ComposerBridge composer) {
        composer.sync();
    }

    // collectAsState: the initial value shows until the flow's first value arrives.
    public static MutableStateRef i(Flow flow, Object initial, CoroutineContext context, ComposerBridge composer, int changed, int mask) {
        State state = SnapshotStateKt.collectAsState(flow, initial,
                context != null ? context : EmptyCoroutineContext.INSTANCE, composer.c, 0, 0);
        composer.sync();
        return MutableStateRef.of(state);
    }
}
