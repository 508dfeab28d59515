/*
 * Drives a FieldSelectionController from press, drag, stop and cancel gestures. onPress either
 * starts a selection at the pressed point, when the point is on the text, or places a collapsed
 * cursor at the mapped offset, and then records the drag origin. onDrag adds each delta to the
 * running total, recomputes the selection through updateSelection and keeps the result in
 * lastOffset. onStop and onCancel both call reset, which clears drag state, picks cursor or
 * selection handles and may finish the selection. The selecting, pointer and lastOffset fields
 * carry state from press to drag to reset, so a press must come first; onEnd and onRelease do
 * nothing.
 */
package unnamed;

import java.lang.invoke.VarHandle;

public final class SelectionGestureHandler implements SelectionObserver {

    public FieldSelectionController state;
    /**
     * Set on every accepted press; cleared when the press lands off the text or when a drag yields
     * a range different from dragBeginRange. reset reads it to decide whether to finish the
     * selection.
     */
    public boolean selecting;
    /**
     * Adjustment passed to updateSelection on a press and on drags that resolve against a begin
     * range; reset puts it back to Adjustments.PRIMARY.
     */
    public Diagnostics pointer;
    /**
     * Packed range from the latest updateSelection call; reset prefers it over the field's own
     * selection when deciding whether the result is collapsed.
     */
    public DurationUtils lastOffset;

    @Override
    public final void onStop()
    {
        reset();
    }

    @Override
    public final void onCancel() 
    {
        reset();
    }

    @Override
    public final void onEnd() {}

    @Override
    public final void onRelease() {}

    public final void reset() 
    {
        FieldSelectionController state = this.state;

        state.draggingHandle.setValue(null);
        state.currentDragPosition.setValue(null);
        this.pointer = Adjustments.PRIMARY;
        state.updateToolbar(true);

        DurationUtils offset = this.lastOffset;

        // Without a range computed during this gesture, the field value's current selection
        // decides.
        boolean collapsed = DurationUtils.isCollapsed(
            offset != null ? offset.packed : state.getFieldValue().selection
        );
        
        state.setHandleVisibility(collapsed ? HandleVisibility.Cursor : HandleVisibility.Selection);

        // The three handle flags are mutually exclusive: start and end show only when not
        // collapsed, the cursor handle only when collapsed. Each flag also needs isHandleVisible,
        // and fieldState is checked for null before each write.
        FieldLayoutState layoutState = state.fieldState;
        if(layoutState != null)
            layoutState.showSelectionStart.setValue(
                !collapsed && CharEntries.isHandleVisible(state, true)
            );

        layoutState = state.fieldState;
        if(layoutState != null)
            layoutState.showSelectionEnd.setValue(
                !collapsed && CharEntries.isHandleVisible(state, false)
            );


        layoutState = state.fieldState;
        if(layoutState != null)
            layoutState.showCursorHandle.setValue(
                collapsed && CharEntries.isHandleVisible(state, true)
            );

        // finishSelection runs only when the press landed on text and no drag moved the range away
        // from dragBeginRange.
        if(this.selecting) 
            FieldSelectionController.finishSelection(
                state, state.dragBeginRange
            );

        state.dragBeginRange = null;
        // The range was this gesture's; a later press off the text computes none.
        this.lastOffset = null;
    }

    @Override
    public final void onPress(
        long init,
        Diagnostics newPointer
    ) 
    {
        FieldSelectionController state = this.state;
        ObservableValue handleState = state.draggingHandle;

        // A press is ignored while the controller is disabled or while a handle is already being
        // dragged.
        if(state.isEnabled() && (DragHandle) handleState.getValue() == null)
        {
            handleState.setValue(DragHandle.SelectionEnd);
            // -1 clears the raw drag offset left over from any earlier gesture.
            state.previousRawDragOffset = -1;
            this.selecting = true;
            this.pointer = newPointer;

            state.requestFocus();

            FieldLayoutState layoutState = state.fieldState;
            LayoutProxy textLayout;

            if(layoutState != null
            && (textLayout = layoutState.layoutResult()) != null 
            && textLayout.isPositionOnText(init)) 
            {
                FieldValue textField = state.getFieldValue();
                if(textField.annotatedText.text.length() == 0) 
                    return;

                state.enterSelectionMode(false);
                FieldValue textFieldValue = FieldValue.copy(state.getFieldValue(), null, DurationUtils.ZERO, 5);

                newPointer = this.pointer;

                long b1;
                // A fresh ModeHolder is filled and published behind a store-store fence before
                // updateSelection receives it; presses pass 0 and drags pass 9.
                ModeHolder mode = new ModeHolder();
                mode.value = 0;
                VarHandle.storeStoreFence();

                b1 = FieldSelectionController.updateSelection(
                    state, 
                    textFieldValue, 
                    init, 
                    true, 
                    false, 
                    newPointer, 
                    true, 
                    mode
                );

                // The same range is stored twice: dragBeginRange is compared against during drags
                // and by reset, and lastOffset feeds reset's collapsed check.
                state.dragBeginRange = DurationUtils.box(b1);
                this.lastOffset = DurationUtils.box(b1);
            } 
            else 
            {
                // Off the text the press places a collapsed cursor: the layout offset is mapped
                // through offsetMapping and packed as an equal start and end, for example (7, 7).
                FieldLayoutState layoutState1 = state.fieldState;
                if (layoutState1 != null) 
                {
                    LayoutProxy textLayout1 = layoutState1.layoutResult();
                    if (textLayout1 != null) 
                    {
                        int offset = textLayout1.offsetAt(init, true);
                        OffsetTranslator mapping = state.offsetMapping;
                        int transformed = mapping.toTransformed(offset);

                        FieldValue textFieldValue1 = state.getFieldValue();
                        FieldValue newValue = FieldSelectionController.createValue(
                            textFieldValue1.annotatedText,
                            RangeUtils.pack(transformed, transformed)
                        );

                        state.enterSelectionMode(false);
                        HapticSink listener = state.hapticFeedback;
                        if(listener != null)
                            ((ViewHapticSink) listener).perform(0);

                        // The new value reaches the field only through onValueChange;
                        // previousSelection records its selection.
                        state.onValueChange.dispatch(newValue);
                        state.previousSelection = DurationUtils.box(
                            newValue.selection
                        );
                    } 
                }

                // Cleared so that reset does not finish a selection for a cursor placement.
                this.selecting = false;
            }

            // Both branches hide the handles and record the origin. dragTotalDistance restarts at
            // zero, so after deltas d1 and d2 onDrag places the pointer at init + d1 + d2.
            state.setHandleVisibility(HandleVisibility.None);
            state.dragBeginPosition = init;

            PointerOffset offset1 = PointerOffset.of(init);
            state.currentDragPosition.setValue(offset1);
            state.dragTotalDistance = 0L;
        }
    }

    @Override
    public final void onDrag(long position)
    {
        FieldSelectionController state = this.state;

        // Drags are ignored while disabled or while the text is empty.
        if(state.isEnabled()
        && state.getFieldValue().annotatedText.text.length() != 0)
        {
            // position is a delta from the previous event, accumulated rather than taken as an
            // absolute point.
            state.dragTotalDistance = PointerOffset.plus(state.dragTotalDistance, position);
            FieldLayoutState layoutState = state.fieldState;
            if(layoutState != null)
            {
                LayoutProxy textLayout = layoutState.layoutResult();
                if(textLayout != null)
                {
                    PointerOffset offset = PointerOffset.of(
                        PointerOffset.plus(
                            state.dragBeginPosition, 
                            state.dragTotalDistance
                        )
                    );
                    state.currentDragPosition.setValue(offset);

                    long b1;

                    // Without a begin range and off the text, the adjustment depends on
                    // whether the drag is still over the offset where it started
                    resolved:
                    {
                        if(state.dragBeginRange == null
                        && !textLayout.isPositionOnText(state.getDragPosition().packed))
                        {
                            int transformed = state.offsetMapping.toTransformed(
                                textLayout.offsetAt(state.dragBeginPosition, true)
                            );
                            OffsetTranslator mapping = state.offsetMapping;

                            // PRIMARY is used when the current drag point maps to the same
                            // transformed offset as the drag origin, SECONDARY otherwise.
                            Diagnostics m0 =
                                transformed == mapping.toTransformed(textLayout.offsetAt(state.getDragPosition().packed, true)) ?
                                Adjustments.PRIMARY : Adjustments.SECONDARY;

                            FieldValue newState = state.getFieldValue();
                            long offset1 = state.getDragPosition().packed;

                            ModeHolder mode = new ModeHolder();
                            mode.value = 9;
                            VarHandle.storeStoreFence();

                            b1 = FieldSelectionController.updateSelection(
                                state, 
                                newState, 
                                offset1, 
                                false, 
                                false, 
                                m0, 
                                true, 
                                mode
                            );

                            break resolved;
                        }

                        DurationUtils d2 = state.dragBeginRange;

                        // The upper 32 bits of the packed begin range hold its start; with no
                        // begin range, the layout offset at the drag origin is used instead.
                        int min = d2 != null ? 
                            (int) (d2.packed >> 32) : 
                            textLayout.offsetAt(state.dragBeginPosition, false);

                        int offset1 = textLayout.offsetAt(state.getDragPosition().packed, false);

                        // With no begin range and the drag still on its starting offset, nothing
                        // changes: for example, origin offset 4 and current offset 4 return before
                        // lastOffset or the toolbar update.
                        if(state.dragBeginRange == null && min == offset1) 
                            return;

                        FieldValue textField = 
                            state.getFieldValue();
                        long dragPosition = state.getDragPosition().packed;

                        Diagnostics diagnostics = this.pointer;

                        ModeHolder mode = new ModeHolder();
                        mode.value = 9;
                        VarHandle.storeStoreFence();

                        b1 = FieldSelectionController.updateSelection(
                            state, 
                            textField, 
                            dragPosition, 
                            false, 
                            false, 
                            diagnostics, 
                            true, 
                            mode
                        );
                    }

                    this.lastOffset = DurationUtils.box(b1);
                    // Once a drag produces a range unequal to dragBeginRange, selecting stays
                    // false for the rest of the gesture.
                    if(!DurationUtils.matches(b1, state.dragBeginRange))
                        this.selecting = false;
                }
            }

            // The toolbar is updated with false during drags, while reset passes true.
            state.updateToolbar(false);
        }
    }

}
