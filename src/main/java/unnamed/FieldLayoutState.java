package unnamed;

/**
 * A text field's layout as the selection code reads it, and which handles it shows.
 */
public final class FieldLayoutState {
    public final ObservableValue showSelectionStart = new ObservableValue(false);

    public final ObservableValue showSelectionEnd = new ObservableValue(false);

    public final ObservableValue showCursorHandle = new ObservableValue(false);

    // The last text layout; null before the first one.
    public LayoutProxy layout;

    public LayoutProxy layoutResult() {
        return layout;
    }
}
