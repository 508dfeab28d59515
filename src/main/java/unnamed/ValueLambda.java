package unnamed;

/**
 * An icon content with one captured value: case 13 the header's layout toggle (the grid for
 * Tiling, stacked windows for Floating), case 19 a session row's info button.
 */
public final class ValueLambda extends IconLambdaBase {
    public Object value;

    public ValueLambda(int kind) {
        super(kind);
    }

    @Override
    protected VectorIcon icon() {
        if (kind == 13) {
            return value == LayoutMode.Floating ? AppIcons.floating : AppIcons.grid;
        }
        return AppIcons.info;
    }
}
