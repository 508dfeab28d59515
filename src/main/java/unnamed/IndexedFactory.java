package unnamed;

import androidx.compose.ui.node.ComposeUiNode;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * No-argument lambdas in one class, picked by case: case 0 makes a layout node, case 27 is the do-nothing default
 * for an omitted callback.
 */
public final class IndexedFactory implements Fn0 {
    public final int kind;

    public IndexedFactory(int kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        if (kind == 0) {
            Function0 constructor = ComposeUiNode.Companion.getConstructor();
            return constructor.invoke();
        }
        return Unit.INSTANCE;
    }
}
