package unnamed;

/**
 * The key bar pager's onNext (kind 10): the page it turned to is stored in the toolbar's expanded
 * state, so the text page widens the toolbar.
 */
public final class PinchZoomAction implements ContinuationInvoker {
    public final int kind;
    public WritableState state;

    public PinchZoomAction(int kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke(Object value) {
        state.setValue(value);
        return UnitValue.INSTANCE;
    }
}
