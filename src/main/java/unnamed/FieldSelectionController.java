package unnamed;

import androidx.compose.ui.focus.FocusRequester;

/**
 * The selection state of one text field that SelectionGestureHandler drives: its value, layout,
 * dragged handle and drag position, and the handles and toolbar it shows.
 */
public final class FieldSelectionController {
    public FieldValue value;

    public FieldValueSink onValueChange;

    public FieldLayoutState fieldState;

    public OffsetTranslator offsetMapping;

    public HapticSink hapticFeedback;

    public FocusRequester focusRequester;

    public boolean enabled = true;

    public final ObservableValue draggingHandle = new ObservableValue(null);

    public final ObservableValue currentDragPosition = new ObservableValue(null);

    public HandleVisibility handleVisibility = HandleVisibility.None;

    public boolean toolbarShown;

    // The value when selection mode was entered.
    public FieldValue oldValue;

    // The range the press selected; null when the press was off the text.
    public DurationUtils dragBeginRange;

    public DurationUtils previousSelection;

    public int previousRawDragOffset = -1;

    public long dragBeginPosition;

    public long dragTotalDistance;

    public FieldValue getFieldValue() {
        return value;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public PointerOffset getDragPosition() {
        return (PointerOffset) currentDragPosition.getValue();
    }

    public void setHandleVisibility(HandleVisibility visibility) {
        handleVisibility = visibility;
    }

    // The toolbar shows only over a non-empty selection.
    public void updateToolbar(boolean show) {
        toolbarShown = show && value != null && !DurationUtils.isCollapsed(value.selection);
    }

    public void requestFocus() {
        if (focusRequester != null) {
            FieldValues.requestFocus(focusRequester);
        }
    }

    public void enterSelectionMode(boolean showToolbar) {
        requestFocus();
        oldValue = value;
        updateToolbar(showToolbar);
        setHandleVisibility(HandleVisibility.Selection);
    }

    public static FieldValue createValue(FieldText text, long selection) {
        return new FieldValue(FieldValues.of(text.value, selection));
    }

    // A gesture that ended on the range its press selected keeps it as the selection to show.
    public static void finishSelection(FieldSelectionController state, DurationUtils range) {
        if (range != null) {
            state.previousSelection = range;
            state.updateToolbar(true);
        }
    }

    /**
     * Moves the selection to the offset under position: a new selection starts there, otherwise
     * the end follows it. SECONDARY widens both ends to whole words. A changed range goes to
     * onValueChange (with a haptic tick for touch). Returns the packed range.
     */
    public static long updateSelection(FieldSelectionController state, FieldValue value, long position,
            boolean isStartOfSelection, boolean isStartHandle, Diagnostics adjustment, boolean isTouch,
            ModeHolder mode) {
        LayoutProxy layout = state.fieldState != null ? state.fieldState.layoutResult() : null;
        if (layout == null) {
            return DurationUtils.ZERO;
        }
        int offset = state.offsetMapping.toOriginal(layout.offsetAt(position, false));
        int start = (int) (value.selection >> 32);
        int end = (int) value.selection;
        if (isStartOfSelection) {
            start = offset;
            end = offset;
        } else if (isStartHandle) {
            start = offset;
        } else {
            end = offset;
        }
        if (adjustment == Adjustments.SECONDARY) {
            String text = value.annotatedText.text;
            if (start <= end) {
                start = wordStart(text, start);
                end = wordEnd(text, end);
            } else {
                start = wordEnd(text, start);
                end = wordStart(text, end);
            }
        }
        long range = RangeUtils.pack(start, end);
        if (range != value.selection) {
            if (isTouch && state.hapticFeedback != null) {
                ((ViewHapticSink) state.hapticFeedback).perform(0);
            }
            state.onValueChange.dispatch(createValue(value.annotatedText, range));
        }
        return range;
    }

    private static int wordStart(String text, int offset) {
        int i = Math.min(offset, text.length());
        while (i > 0 && Character.isLetterOrDigit(text.charAt(i - 1))) {
            i--;
        }
        return i;
    }

    private static int wordEnd(String text, int offset) {
        int i = Math.max(offset, 0);
        while (i < text.length() && Character.isLetterOrDigit(text.charAt(i))) {
            i++;
        }
        return i;
    }
}
