package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.ui.node.ComposeUiNode;

import kotlin.Unit;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.flow.Flow;

/**
 * Snapshot state and node-update helpers of TerminalUtils, each the body of the Compose function
 * it stands for (mutableStateOf, rememberUpdatedState, collectAsState, Updater.set/reconcile).
 */
public final class StateHelpers {
    public static MutState mutableStateOf(Object value) {
        return new MutState(value);
    }

    // The flow's state; produceState keeps it in a MutableState, so it can be written as well.
    public static MutState collectAsState(Flow flow, Object initial, CoroutineContext context, UiComposer composer,
            int changed, int defaults) {
        return new MutState((MutableState) SnapshotStateKt.collectAsState(flow, initial, context, composer, changed,
                defaults));
    }

    // rememberUpdatedState: one remembered state, given the newest value on every pass.
    public static MutState rememberUpdated(Object value, UiComposer composer) {
        Object remembered = composer.rememberedValue();
        if (remembered == Composer.Companion.getEmpty()) {
            remembered = new MutState(value);
            composer.updateRememberedValue(remembered);
        }
        MutState state = (MutState) remembered;
        state.setValue(value);
        return state;
    }

    public static ValuePair pairOf(Object first, Object second) {
        return new ValuePair(first, second);
    }

    // Updater.set: the node is updated only when the value differs from the one remembered.
    public static void setNodeProp(SwitchFn setter, UiComposer composer, Object value) {
        if (value instanceof LocalMap) {
            value = ((LocalMap) value).map;
        } else if (value instanceof UiModifier) {
            value = UiModifier.unwrap((UiModifier) value);
        }
        if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), value)) {
            composer.updateRememberedValue(value);
            composer.apply(value, setter);
        }
    }

    // Updater.reconcile with the deactivated-node assertion, as Layout does after the key hash.
    public static void initNode(UiComposer composer) {
        Function1 assertion = ComposeUiNode.Companion.getApplyOnDeactivatedNodeAssertion();
        composer.apply(Unit.INSTANCE, new SwitchFn((node, unit) -> assertion.invoke(node)));
    }
}
