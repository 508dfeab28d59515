package unnamed;

/**
 * The focusable part of a clickable node: the hub it reports to, whether it has focus, and the
 * callback told of focus changes.
 */
public final class FocusableNode {
    public InteractionHub hub;

    public final int flags;

    public final FocusChangeCallback onFocusChange;

    public boolean focused;

    public FocusableNode(InteractionHub hub, int flags, FocusChangeCallback onFocusChange) {
        this.hub = hub;
        this.flags = flags;
        this.onFocusChange = onFocusChange;
    }

    public void update(InteractionHub hub) {
        this.hub = hub;
    }

    public void setFocused(boolean focused) {
        if (this.focused != focused) {
            this.focused = focused;
            onFocusChange.invoke(focused);
        }
    }

    public void applySemantics(ValueSink sink) {
        sink.accept(PropertyKeys.FOCUSED, focused);
    }
}
