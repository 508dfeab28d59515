package unnamed;

/** The toolbar's slide offset (kind 18): it slides in and out by its full height. */
public final class ToolbarSlideOffset implements OneArgCallback {
    public final int kind;

    public ToolbarSlideOffset(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object l(Object fullHeight) {
        return Integer.valueOf(((Integer) fullHeight).intValue());
    }
}
