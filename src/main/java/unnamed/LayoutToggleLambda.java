package unnamed;

import kotlin.Unit;

/**
 * The header's layout toggle: asks for the other layout mode.
 */
public final class LayoutToggleLambda implements Fn0 {
    public final int kind;
    public Fn1 onChange;
    public LayoutMode current;

    public LayoutToggleLambda(int kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        onChange.invoke(current == LayoutMode.Tiling ? LayoutMode.Floating : LayoutMode.Tiling);
        return Unit.INSTANCE;
    }
}
