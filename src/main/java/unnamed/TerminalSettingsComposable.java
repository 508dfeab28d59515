/*
 * Draws one of three screens from a single invoke entry point, picked by the final kind. Kind 0 is
 * a settings column with font radio rows, sliders, a pinch-zoom switch and font file buttons. Kind
 * 1 is a scrolling column of input toggles, option rows and dialog buttons. Any other kind, which
 * the long constructor fixes at 2, hands remembered callbacks to a key bar pager. The twelve
 * mutable object fields are shared slots whose meaning changes with kind, and invoke casts each
 * one to the type its branch needs. Each branch opens layout nodes on the composer, closes them
 * with end in reverse order, and caches handler objects through rememberedValue, building a new
 * one only when a captured input changed or the slot still holds ComposerSlots.EMPTY.
 */
package unnamed;

import android.view.View;

import com.weldenex.app.ui.MainActivity;

import java.lang.invoke.VarHandle;
import java.util.List;

/**
 * Composable content lambdas: {@link #kind} 0 is the appearance settings page, 1 the input settings page
 * and 2 the main screen's key bar pager.
 */
public final class TerminalSettingsComposable implements TriFunction {
    /**
     * Picks the branch of invoke: 0 and 1 select the two settings pages and every other value
     * falls to the default branch. Because it is final, one instance always draws the same screen.
     */
    public final int kind;
    /**
     * Kinds 0 and 1 cast this slot to the TaskScope handed to every settings handler; the default
     * branch casts it to MainActivity.
     */
    public Object activity;
    /**
     * Kind 0 reads it as the imported font name, which may be null; kind 1 casts it to the
     * WritableState behind the SECCOMP toggle; the default branch reads it as the text captured by
     * three of the key bar handlers.
     */
    public Object importedFontName;
    /**
     * Kinds 0 and 1 cast this slot to the SettingsStore that every settings handler receives; the
     * default branch casts it to the root View.
     */
    public Object rootView;
    /**
     * Kind 0 casts it to the launcher used by the import button, kind 1 to the cursor blink state
     * compared with OFF, PROGRAM and ALWAYS, and the default branch to the UiController.
     */
    public Object cursorBlinkState;
    /**
     * Kind 0: the selected font family name; kind 1: the soft keyboard Boolean; default branch:
     * the state tested by MainActivity.isFirstFlagSet.
     */
    public WritableState fontFamilyState;
    /**
     * Kind 0: text size as a Number; kind 1: the virtual keys Boolean; default branch: the state
     * tested by isSecondFlagSet.
     */
    public WritableState textSizeState;
    /**
     * Kind 0: terminal width as a Number; kind 1: the shortcuts Boolean; default branch: the value
     * state captured by the first, second and content handlers.
     */
    public WritableState terminalWidthState;
    /**
     * Kind 0: the pinch zoom Boolean; kind 1: the key repeat Boolean; default branch: the state
     * held by the toggle handler.
     */
    public WritableState pinchZoomState;
    /**
     * Kind 0 casts it to the launcher put into every font select action; kind 1 to the state held
     * by the second dialog button; the default branch to the SessionHandle.
     */
    public Object extraState;
    /**
     * Kind 0: the custom font path string shown on the import button; kind 1: the TERM value shown
     * on its button; default branch: the PagerHandle.
     */
    public WritableState customFontPathState;
    /**
     * Kind 0: background alpha as a fraction from 0 to 1; kind 1: the input mode string; default
     * branch: the first extra state given to the key bar content.
     */
    public WritableState backgroundAlphaState;
    /**
     * Kind 0: background blur from 0 to 1; kind 1: the state held by the TERM dialog button;
     * default branch: the second extra state given to the key bar content.
     */
    public WritableState backgroundBlurState;

    /**
     * Fills every slot for the key bar pager and sets kind to 2, which invoke sends to its default
     * branch. Parameter names follow the field names, not the types, so cursorBlinkState receives
     * the UiController and customFontPathState the PagerHandle.
     */
    public TerminalSettingsComposable(MainActivity activity, String importedFontName, View rootView,
            UiController cursorBlinkState, WritableState fontFamilyState, WritableState textSizeState,
            WritableState terminalWidthState, WritableState pinchZoomState, SessionHandle extraState,
            PagerHandle customFontPathState, WritableState backgroundAlphaState, WritableState backgroundBlurState) {
        kind = 2;
        this.activity = activity;
        this.importedFontName = importedFontName;
        this.rootView = rootView;
        this.cursorBlinkState = cursorBlinkState;
        this.fontFamilyState = fontFamilyState;
        this.textSizeState = textSizeState;
        this.terminalWidthState = terminalWidthState;
        this.pinchZoomState = pinchZoomState;
        this.extraState = extraState;
        this.customFontPathState = customFontPathState;
        this.backgroundAlphaState = backgroundAlphaState;
        this.backgroundBlurState = backgroundBlurState;
    }

    /**
     * Takes the slot argument, the composer and a flags Integer, and returns the unit value from
     * every branch. The first argument is a ContentPadding for kinds 0 and 1 and a PageScope for
     * the default branch, which never reads the third argument.
     */
    @Override
    public final Object invoke(Object o, Object o1, Object o2) {
        int kind = this.kind;
        NodeFactory nodeFactory = LayoutChild.FACTORY;
        BaseModifier modifier = BaseModifier.INSTANCE;
        Object unit = UnitValue.INSTANCE;
        // Sentinel returned by rememberedValue when nothing is stored yet. Each handler cache
        // below compares against it by identity to decide whether to build its object for the
        // first time.
        Object empty = ComposerSlots.EMPTY;
        switch (kind) {
            case 0:
                {
                    HorizontalArrangement start = LayoutDefaults.START;
                    VerticalArrangement top = LayoutDefaults.TOP;
                    NodeSetter setModifier = ComposeNodeKeys.SET_MODIFIER;
                    NodeSetter setKeyHash = ComposeNodeKeys.SET_KEY_HASH;
                    NodeSetter setLocals = ComposeNodeKeys.SET_LOCALS;
                    NodeSetter setMeasurePolicy = ComposeNodeKeys.SET_MEASURE_POLICY;
                    // These casts run before any node is emitted, so a slot holding the wrong type
                    // throws ClassCastException before the page touches the composer.
                    TaskScope scope = (TaskScope) this.activity;
                    SettingsStore store = (SettingsStore) this.rootView;
                    ResultLauncher filePicker = (ResultLauncher) this.cursorBlinkState;
                    ResultLauncher fontPicker = (ResultLauncher) this.extraState;
                    String importedFont = (String) this.importedFontName;
                    ReadableState fontFamily = this.fontFamilyState;
                    ReadableState textSize = this.textSizeState;
                    ReadableState terminalWidth = this.terminalWidthState;
                    ReadableState pinchZoom = this.pinchZoomState;
                    ReadableState backgroundAlpha = this.backgroundAlphaState;
                    ReadableState backgroundBlur = this.backgroundBlurState;
                    WritableState customFontPath = this.customFontPathState;
                    ContentPadding padding = (ContentPadding) o;
                    UiComposer composer = (UiComposer) o1;
                    // Unboxing throws NullPointerException if the flags argument is null.
                    int flags = (Integer) o2;
                    VerticalAlignment centerVertically = ComposeNodeKeys.CENTER_VERTICALLY;
                    HorizontalAlignment startAlignment = ComposeNodeKeys.START_ALIGNMENT;
                    // Bits 2 and 4 mark padding as known unchanged or changed. When the caller set
                    // neither, the composer's own check decides: 4 if padding differs from the
                    // last pass, otherwise 2.
                    if ((flags & 6) == 0) {
                        flags |= composer.changed(padding) ? 4 : 2;
                    }
                    // The second argument is false only when flags masked by 0x13 equal 18. For
                    // example, incoming flags 16 with unchanged padding become 18 and give false,
                    // while 16 with changed padding becomes 20, masks to 16 and gives true. When
                    // shouldExecute returns false the page goes to skipToGroupEnd.
                    if (composer.shouldExecute(flags & 1, (flags & 0x13) != 18)) {
                        // The caller's padding is applied first, then 16 on every side, then fill,
                        // so the extra 16 sits inside the caller's insets.
                        UiModifier columnModifier = PaddingUtils.paddingAll(PaddingUtils.padding(modifier, padding), 16.0F)
                                .then(PaddingModifier.FILL);
                        // Measure policy, key hash, locals and the materialized modifier are
                        // gathered before startNode so that the setters can write them right after
                        // the node is created or reused.
                        ColumnPolicy columnPolicy = ColumnLayout.measurePolicy(top, startAlignment, composer, 0);
                        int keyHash = Long.hashCode(composer.compoundKeyHash);
                        LocalsMap locals = composer.currentLocals();
                        UiModifier materialized = ListFactory.materialize(composer, columnModifier);
                        // Emit a layout node: measure policy, locals, key hash, then modifier.
                        composer.startNode();
                        // On a pass that inserts, a new node comes from the factory; otherwise the
                        // existing node is reused and the setters below only update it.
                        if (composer.inserting) {
                            composer.createNode(nodeFactory);
                        } else {
                            composer.useNode();
                        }
                        NodeUpdater.set(setMeasurePolicy, composer, columnPolicy);
                        NodeUpdater.set(setLocals, composer, locals);
                        FormatKt.setKeyHash(keyHash, composer, setKeyHash, composer);
                        NodeUpdater.set(setModifier, composer, materialized);
                        // The section title style comes from the TypeScale read through the
                        // TypeScales.LOCAL composition local.
                        Texts.text("Font", null, 0L, 0L, null, null, 0L, 0L, 0, false, 0, 0,
                                ((TypeScale) composer.consume(TypeScales.LOCAL)).sectionTitle, composer, 6, 0, 131070);
                        // The replace group wraps the loop so that the number of font rows, which
                        // depends on FontOptions.NAMES, stays inside one group. The end(false)
                        // after the loop closes it.
                        composer.startReplaceGroup(-1378987677);
                        // Emits one row per name. The loop variable is reassigned further down for
                        // the Custom label, so the selection test and the handler must use it
                        // before that point.
                        for (String s : (List<String>) FontOptions.NAMES) {
                            FillModifier rowModifier = PaddingModifier.FILL_WIDTH;
                            RowPolicy rowPolicy = RowLayout.measurePolicy(start, centerVertically, composer, 48);
                            int rowKeyHash = Long.hashCode(composer.compoundKeyHash);
                            LocalsMap rowLocals = composer.currentLocals();
                            UiModifier rowMaterialized = ListFactory.materialize(composer, rowModifier);
                            composer.startNode();
                            if (composer.inserting) {
                                composer.createNode(nodeFactory);
                            } else {
                                composer.useNode();
                            }
                            NodeUpdater.set(setMeasurePolicy, composer, rowPolicy);
                            NodeUpdater.set(setLocals, composer, rowLocals);
                            FormatKt.setKeyHash(rowKeyHash, composer, setKeyHash, composer);
                            NodeUpdater.set(setModifier, composer, rowMaterialized);
                            // Compares the stored family with the raw option name, not with the
                            // display label built below, so Custom stays selectable after its
                            // label is rewritten.
                            boolean selected = UiUtils.areEqual((String) fontFamily.getValue(), s);
                            // The non-short-circuit | runs every check on every pass, so the
                            // composer sees the same sequence of checks whether or not an earlier
                            // one reports a change.
                            boolean selectChanged = composer.changed(s) | composer.changedInstance(fontPicker)
                                    | composer.changedInstance(scope) | composer.changedInstance(store);
                            Object onSelect = composer.rememberedValue();
                            // Builds a new handler when the option, the font launcher, the scope
                            // or the store changed, or when the slot is still EMPTY; otherwise the
                            // stored action is reused.
                            if (selectChanged || onSelect == empty) {
                                FontSelectAction selectAction = new FontSelectAction(1);
                                onSelect = selectAction;
                                selectAction.fontName = s;
                                selectAction.launcher = fontPicker;
                                selectAction.scope = scope;
                                selectAction.store = store;
                                // The fence keeps the field writes above from being reordered
                                // after the store that publishes the action, so any reader that
                                // sees the action also sees its fields filled.
                                VarHandle.storeStoreFence();
                                composer.updateRememberedValue(onSelect);
                            }
                            RadioButtons.radioButton(selected, (ContentAction) onSelect, null, false, null, composer, 0);
                            // Only the Custom entry gets a new label. With Custom selected and an
                            // imported name such as Mono.ttf, it reads "Custom (imported:
                            // Mono.ttf)". With no import or another family selected, it reads
                            // "Custom (import .ttf/.otf)".
                            if (UiUtils.areEqual(s, "Custom")) {
                                if (UiUtils.areEqual((String) fontFamily.getValue(), "Custom") && importedFont != null) {
                                    s = FormatKt.concat("Custom (imported: ", importedFont, ")");
                                } else {
                                    s = "Custom (import .ttf/.otf)";
                                }
                            }
                            Texts.text(s, null, 0L, 0L, null, null, 0L, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
                            // Closes the row node opened at the top of this loop pass.
                            composer.end(true);
                        }
                        // Closes the replace group opened before the loop.
                        composer.end(false);
                        Spacers.spacer(composer, PaddingModifier.height(modifier, 16.0F));
                        // The int cast truncates toward zero, so a size of 14.7 is labelled 14
                        // while the slider below gets the exact float.
                        Texts.text(FormatKt.formatWithUnit((int) ((Number) textSize.getValue()).floatValue(), "Text size: ", "sp"),
                                null, 0L, 0L, null, null, 0L, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
                        float textSizeValue = ((Number) textSize.getValue()).floatValue();
                        boolean textSizeChanged = composer.changedInstance(scope) | composer.changedInstance(store);
                        Object onTextSize = composer.rememberedValue();
                        if (textSizeChanged || onTextSize == empty) {
                            // Each slider handler is a SettingAction with its own code, here 1,
                            // holding only the scope and store. It is rebuilt only when one of
                            // those two instances changes, not when the slider value moves.
                            SettingAction action = new SettingAction(1);
                            onTextSize = action;
                            action.scope = scope;
                            action.store = store;
                            VarHandle.storeStoreFence();
                            composer.updateRememberedValue(onTextSize);
                        }
                        // Text size slider from 4 to 28.
                        Sliders.slider(textSizeValue, (ContinuationInvoker) onTextSize, null, false,
                                MathUtils.rangeTo(4.0F, 28.0F), null, null, composer, 0);
                        Spacers.spacer(composer, PaddingModifier.height(modifier, 16.0F));
                        Texts.text(FormatKt.formatWithUnit((int) ((Number) terminalWidth.getValue()).floatValue(), "Terminal width: ",
                                " columns"), null, 0L, 0L, null, null, 0L, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
                        float terminalWidthValue = ((Number) terminalWidth.getValue()).floatValue();
                        boolean widthChanged = composer.changedInstance(scope) | composer.changedInstance(store);
                        Object onWidth = composer.rememberedValue();
                        // Same rebuild rule as the text size handler, with code 2.
                        if (widthChanged || onWidth == empty) {
                            SettingAction action = new SettingAction(2);
                            onWidth = action;
                            action.scope = scope;
                            action.store = store;
                            VarHandle.storeStoreFence();
                            composer.updateRememberedValue(onWidth);
                        }
                        // Terminal width slider from 40 to 1000 columns; the label above truncates
                        // the value the same way as the text size label.
                        Sliders.slider(terminalWidthValue, (ContinuationInvoker) onWidth, null, false,
                                MathUtils.rangeTo(40.0F, 1000.0F), null, null, composer, 0);
                        Spacers.spacer(composer, PaddingModifier.height(modifier, 16.0F));
                        // The pinch zoom row holds a weighted text column and the switch. Unlike
                        // the font rows it is built from the bare modifier, without full width.
                        RowPolicy pinchRowPolicy = RowLayout.measurePolicy(start, centerVertically, composer, 48);
                        int pinchRowKeyHash = Long.hashCode(composer.compoundKeyHash);
                        LocalsMap pinchRowLocals = composer.currentLocals();
                        UiModifier pinchRowMaterialized = ListFactory.materialize(composer, modifier);
                        composer.startNode();
                        if (composer.inserting) {
                            composer.createNode(nodeFactory);
                        } else {
                            composer.useNode();
                        }
                        NodeUpdater.set(setMeasurePolicy, composer, pinchRowPolicy);
                        NodeUpdater.set(setLocals, composer, pinchRowLocals);
                        FormatKt.setKeyHash(pinchRowKeyHash, composer, setKeyHash, composer);
                        NodeUpdater.set(setModifier, composer, pinchRowMaterialized);
                        WeightSpec weight = new WeightSpec(1.0F, true);
                        ColumnPolicy pinchColumnPolicy = ColumnLayout.measurePolicy(top, startAlignment, composer, 0);
                        int pinchColumnKeyHash = Long.hashCode(composer.compoundKeyHash);
                        LocalsMap pinchColumnLocals = composer.currentLocals();
                        // The column's modifier is the weight spec of 1 with its flag set, rather
                        // than a padding chain.
                        UiModifier pinchColumnMaterialized = ListFactory.materialize(composer, weight);
                        composer.startNode();
                        if (composer.inserting) {
                            composer.createNode(nodeFactory);
                        } else {
                            composer.useNode();
                        }
                        NodeUpdater.set(setMeasurePolicy, composer, pinchColumnPolicy);
                        NodeUpdater.set(setLocals, composer, pinchColumnLocals);
                        FormatKt.setKeyHash(pinchColumnKeyHash, composer, setKeyHash, composer);
                        NodeUpdater.set(setModifier, composer, pinchColumnMaterialized);
                        LocalKey typeScaleKey = TypeScales.LOCAL;
                        Texts.text("Pinch to zoom", null, 0L, 0L, null, null, 0L, 0L, 0, false, 0, 0,
                                ((TypeScale) composer.consume(typeScaleKey)).itemTitle, composer, 6, 0, 131070);
                        Texts.text("Two-finger pinch resizes the terminal text live. Turn off to only change size via the slider above.",
                                null, 0L, 0L, null, null, 0L, 0L, 0, false, 0, 0,
                                ((TypeScale) composer.consume(typeScaleKey)).caption, composer, 0, 0, 131070);
                        // Closes the text column, so the switch below becomes the row's second
                        // child; the row itself closes at the following end(true).
                        composer.end(true);
                        // Unboxing throws if the state holds null instead of a Boolean.
                        boolean pinchZoomValue = (Boolean) pinchZoom.getValue();
                        boolean pinchChanged = composer.changedInstance(scope) | composer.changedInstance(store);
                        Object onPinchZoom = composer.rememberedValue();
                        if (pinchChanged || onPinchZoom == empty) {
                            // Pinch zoom handler uses code 3 and follows the same rebuild rule as
                            // the sliders.
                            SettingAction action = new SettingAction(3);
                            onPinchZoom = action;
                            action.scope = scope;
                            action.store = store;
                            VarHandle.storeStoreFence();
                            composer.updateRememberedValue(onPinchZoom);
                        }
                        Switches.switchControl(pinchZoomValue, (ContinuationInvoker) onPinchZoom, null, false, null, composer, 0);
                        composer.end(true);
                        Spacers.spacer(composer, PaddingModifier.height(modifier, 16.0F));
                        // Alpha is stored as a fraction and shown as a whole percent: 0.456 times
                        // 100 is 45.6, which the cast truncates to 45.
                        Texts.text(FormatKt.formatWithUnit((int) (((Number) backgroundAlpha.getValue()).floatValue() * 100.0F),
                                "Background alpha: ", "%"), null, 0L, 0L, null, null, 0L, 0L, 0, false, 0, 0, null, composer,
                                0, 0, 262142);
                        float backgroundAlphaValue = ((Number) backgroundAlpha.getValue()).floatValue();
                        boolean alphaChanged = composer.changedInstance(scope) | composer.changedInstance(store);
                        Object onAlpha = composer.rememberedValue();
                        if (alphaChanged || onAlpha == empty) {
                            // Code 4 for alpha; blur below uses code 0, so the five handlers on
                            // this page use codes 0 to 4 once each.
                            SettingAction action = new SettingAction(4);
                            onAlpha = action;
                            action.scope = scope;
                            action.store = store;
                            VarHandle.storeStoreFence();
                            composer.updateRememberedValue(onAlpha);
                        }
                        // Alpha and blur sliders both run from 0 to 1, matching the fractions
                        // their labels multiply by 100.
                        Sliders.slider(backgroundAlphaValue, (ContinuationInvoker) onAlpha, null, false,
                                MathUtils.rangeTo(0.0F, 1.0F), null, null, composer, 0);
                        Spacers.spacer(composer, PaddingModifier.height(modifier, 16.0F));
                        Texts.text(FormatKt.formatWithUnit((int) (((Number) backgroundBlur.getValue()).floatValue() * 100.0F),
                                "Background blur: ", "%"), null, 0L, 0L, null, null, 0L, 0L, 0, false, 0, 0, null, composer,
                                0, 0, 262142);
                        float backgroundBlurValue = ((Number) backgroundBlur.getValue()).floatValue();
                        boolean blurChanged = composer.changedInstance(scope) | composer.changedInstance(store);
                        Object onBlur = composer.rememberedValue();
                        if (blurChanged || onBlur == empty) {
                            SettingAction action = new SettingAction(0);
                            onBlur = action;
                            action.scope = scope;
                            action.store = store;
                            VarHandle.storeStoreFence();
                            composer.updateRememberedValue(onBlur);
                        }
                        Sliders.slider(backgroundBlurValue, (ContinuationInvoker) onBlur, null, false,
                                MathUtils.rangeTo(0.0F, 1.0F), null, null, composer, 0);
                        Spacers.spacer(composer, PaddingModifier.height(modifier, 16.0F));
                        // The import action depends only on the file launcher, so only a new
                        // launcher instance rebuilds it; scope and store play no part here.
                        boolean pickerChanged = composer.changedInstance(filePicker);
                        Object onPick = composer.rememberedValue();
                        if (pickerChanged || onPick == empty) {
                            PickerAction pickerAction = new PickerAction(0);
                            onPick = pickerAction;
                            pickerAction.launcher = filePicker;
                            VarHandle.storeStoreFence();
                            composer.updateRememberedValue(onPick);
                        }
                        ContentAction pickAction = (ContentAction) onPick;
                        // The label content is created again on every pass, not remembered. It
                        // holds the custom font path state and is passed to rememberLambda with a
                        // fixed key.
                        StateLabelContent pathLabel = new StateLabelContent(1);
                        // path and customFontPath are the same state object. The chained
                        // assignment stores it in the label and keeps a local for the blank test.
                        WritableState path = pathLabel.state = customFontPath;
                        VarHandle.storeStoreFence();
                        UiUtils.button(pickAction, null, false, null, null, null, null,
                                ComposableLambdas.rememberLambda(644327327, pathLabel, composer), composer, 805306368, 510);
                        // The clear button appears only when the stored path is not blank. Both
                        // branches open a replace group with their own key and share the
                        // end(false) below, so the group nesting is the same either way.
                        if (!TextChecks.isBlank((String) path.getValue())) {
                            composer.startReplaceGroup(205179556);
                            Spacers.spacer(composer, PaddingModifier.height(modifier, 8.0F));
                            boolean clearChanged = composer.changedInstance(scope) | composer.changedInstance(store);
                            Object onClear = composer.rememberedValue();
                            if (clearChanged || onClear == empty) {
                                // Clear uses OptionAction code 0 with scope and store, and the
                                // shared label from LayoutDefaults instead of a built lambda.
                                OptionAction clearAction = new OptionAction(0);
                                onClear = clearAction;
                                clearAction.scope = scope;
                                clearAction.store = store;
                                VarHandle.storeStoreFence();
                                composer.updateRememberedValue(onClear);
                            }
                            UiUtils.secondaryButton((ContentAction) onClear, null, false, null, null, null,
                                    LayoutDefaults.clearButtonLabel, composer, 805306368, 510);
                        } else {
                            composer.startReplaceGroup(195390097);
                        }
                        // end(false) closes whichever replace group the branch opened; the
                        // end(true) after it closes the outer column node opened at the top of the
                        // page.
                        composer.end(false);
                        composer.end(true);
                    } else {
                        // Taken when shouldExecute returned false; no node is started on this
                        // path.
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
            case 1:
                {
                    // Scope and store come from the same slots as in kind 0. The other slots hold
                    // Boolean and String states, plus two writable states handed to the two dialog
                    // buttons further down.
                    TaskScope scope = (TaskScope) this.activity;
                    SettingsStore store = (SettingsStore) this.rootView;
                    ReadableState softKeyboard = this.fontFamilyState;
                    ReadableState virtualKeys = this.textSizeState;
                    ReadableState shortcuts = this.terminalWidthState;
                    ReadableState keyRepeat = this.pinchZoomState;
                    ReadableState inputMode = this.backgroundAlphaState;
                    WritableState termDialogOpen = this.backgroundBlurState;
                    WritableState termType = this.customFontPathState;
                    // These three casts check for WritableState even though the locals are
                    // declared as ReadableState, so a slot of another type fails here.
                    ReadableState cursorBlink = (WritableState) this.cursorBlinkState;
                    WritableState secondDialogOpen = (WritableState) this.extraState;
                    ReadableState seccomp = (WritableState) this.importedFontName;
                    ContentPadding padding = (ContentPadding) o;
                    UiComposer composer = (UiComposer) o1;
                    int flags = (Integer) o2;
                    if ((flags & 6) == 0) {
                        flags |= composer.changed(padding) ? 4 : 2;
                    }
                    if (composer.shouldExecute(flags & 1, (flags & 0x13) != 18)) {
                        // Unlike kind 0 this column scrolls: the padded, filled modifier is
                        // wrapped in vertical scrolling, with scroll state remembered through the
                        // composer.
                        UiModifier columnModifier = PaddingUtils.verticalScroll(
                                PaddingUtils.paddingAll(PaddingUtils.padding(modifier, padding), 16.0F).then(PaddingModifier.FILL),
                                PaddingUtils.rememberScrollState(composer), true);
                        ColumnPolicy columnPolicy = ColumnLayout.measurePolicy(LayoutDefaults.TOP,
                                ComposeNodeKeys.START_ALIGNMENT, composer, 0);
                        int keyHash = Long.hashCode(composer.compoundKeyHash);
                        LocalsMap locals = composer.currentLocals();
                        UiModifier materialized = ListFactory.materialize(composer, columnModifier);
                        composer.startNode();
                        if (composer.inserting) {
                            composer.createNode(nodeFactory);
                        } else {
                            composer.useNode();
                        }
                        NodeUpdater.set(ComposeNodeKeys.SET_MEASURE_POLICY, composer, columnPolicy);
                        NodeUpdater.set(ComposeNodeKeys.SET_LOCALS, composer, locals);
                        // The key hash is boxed and written through the generic setter and then
                        // committed, instead of using the FormatKt.setKeyHash call that kind 0
                        // makes.
                        Integer keyHashValue = keyHash;
                        NodeUpdater.set(ComposeNodeKeys.SET_KEY_HASH, composer, keyHashValue);
                        NodeUpdater.commitKeyHash(composer);
                        NodeUpdater.set(ComposeNodeKeys.SET_MODIFIER, composer, materialized);
                        boolean softKeyboardValue = (Boolean) softKeyboard.getValue();
                        boolean softKeyboardChanged = composer.changedInstance(scope) | composer.changedInstance(store);
                        Object onSoftKeyboard = composer.rememberedValue();
                        if (softKeyboardChanged || onSoftKeyboard == empty) {
                            // Toggle handlers use SettingAction codes 10 for soft keyboard, 7 for
                            // virtual keys, 8 for shortcuts, 9 for key repeat and 6 for SECCOMP.
                            // Each holds only scope and store.
                            SettingAction action = new SettingAction(10);
                            onSoftKeyboard = action;
                            action.scope = scope;
                            action.store = store;
                            VarHandle.storeStoreFence();
                            composer.updateRememberedValue(onSoftKeyboard);
                        }
                        SettingToggles.toggleRow("Soft keyboard (tap terminal to open/close)", softKeyboardValue,
                                (ContinuationInvoker) onSoftKeyboard, composer, 6);
                        Spacers.spacer(composer, PaddingModifier.height(modifier, 16.0F));
                        boolean virtualKeysValue = (Boolean) virtualKeys.getValue();
                        boolean virtualKeysChanged = composer.changedInstance(scope) | composer.changedInstance(store);
                        Object onVirtualKeys = composer.rememberedValue();
                        if (virtualKeysChanged || onVirtualKeys == empty) {
                            // Same rebuild rule as the soft keyboard toggle: only a new scope or
                            // store instance replaces the cached action.
                            SettingAction action = new SettingAction(7);
                            onVirtualKeys = action;
                            action.scope = scope;
                            action.store = store;
                            VarHandle.storeStoreFence();
                            composer.updateRememberedValue(onVirtualKeys);
                        }
                        SettingToggles.toggleRow("Virtual keys (key bar)", virtualKeysValue, (ContinuationInvoker) onVirtualKeys,
                                composer, 6);
                        Spacers.spacer(composer, PaddingModifier.height(modifier, 16.0F));
                        boolean shortcutsValue = (Boolean) shortcuts.getValue();
                        boolean shortcutsChanged = composer.changedInstance(scope) | composer.changedInstance(store);
                        Object onShortcuts = composer.rememberedValue();
                        if (shortcutsChanged || onShortcuts == empty) {
                            SettingAction action = new SettingAction(8);
                            onShortcuts = action;
                            action.scope = scope;
                            action.store = store;
                            VarHandle.storeStoreFence();
                            composer.updateRememberedValue(onShortcuts);
                        }
                        SettingToggles.toggleRow("Keyboard shortcuts & keymapper", shortcutsValue,
                                (ContinuationInvoker) onShortcuts, composer, 6);
                        Spacers.spacer(composer, PaddingModifier.height(modifier, 16.0F));
                        boolean keyRepeatValue = (Boolean) keyRepeat.getValue();
                        boolean keyRepeatChanged = composer.changedInstance(scope) | composer.changedInstance(store);
                        Object onKeyRepeat = composer.rememberedValue();
                        if (keyRepeatChanged || onKeyRepeat == empty) {
                            SettingAction action = new SettingAction(9);
                            onKeyRepeat = action;
                            action.scope = scope;
                            action.store = store;
                            VarHandle.storeStoreFence();
                            composer.updateRememberedValue(onKeyRepeat);
                        }
                        SettingToggles.toggleRow("Physical keyboard key repeat", keyRepeatValue, (ContinuationInvoker) onKeyRepeat,
                                composer, 6);
                        // The larger 24 gap separates the toggle group from the Input Mode
                        // section, where the spacing between toggles is 16.
                        Spacers.spacer(composer, PaddingModifier.height(modifier, 24.0F));
                        LocalKey typeScaleKey = TypeScales.LOCAL;
                        Texts.text("Input Mode", null, 0L, 0L, null, null, 0L, 0L, 0, false, 0, 0,
                                ((TypeScale) composer.consume(typeScaleKey)).sectionTitle, composer, 6, 0, 131070);
                        // Each option row is selected by exact string equality with the stored
                        // mode. A value other than Default, Strict or Legacy, including null,
                        // leaves all three rows unselected.
                        boolean isDefaultMode = UiUtils.areEqual((String) inputMode.getValue(), "Default");
                        boolean defaultChanged = composer.changedInstance(scope) | composer.changedInstance(store);
                        Object onDefaultMode = composer.rememberedValue();
                        if (defaultChanged || onDefaultMode == empty) {
                            // OptionAction codes 1 to 3 belong to the three input modes and 4 to 6
                            // to the cursor blink choices; code 0 is the clear font button in kind
                            // 0.
                            OptionAction action = new OptionAction(1);
                            onDefaultMode = action;
                            action.scope = scope;
                            action.store = store;
                            VarHandle.storeStoreFence();
                            composer.updateRememberedValue(onDefaultMode);
                        }
                        OptionRows.optionRow("Default (Recommended)", "Compatible with all IMEs including CJK input", isDefaultMode,
                                (ContentAction) onDefaultMode, composer, 54);
                        boolean isStrictMode = UiUtils.areEqual((String) inputMode.getValue(), "Strict");
                        boolean strictChanged = composer.changedInstance(scope) | composer.changedInstance(store);
                        Object onStrictMode = composer.rememberedValue();
                        if (strictChanged || onStrictMode == empty) {
                            OptionAction action = new OptionAction(2);
                            onStrictMode = action;
                            action.scope = scope;
                            action.store = store;
                            VarHandle.storeStoreFence();
                            composer.updateRememberedValue(onStrictMode);
                        }
                        OptionRows.optionRow("Strict Terminal", "Semantically correct but may break some IMEs", isStrictMode,
                                (ContentAction) onStrictMode, composer, 54);
                        boolean isLegacyMode = UiUtils.areEqual((String) inputMode.getValue(), "Legacy");
                        boolean legacyChanged = composer.changedInstance(scope) | composer.changedInstance(store);
                        Object onLegacyMode = composer.rememberedValue();
                        if (legacyChanged || onLegacyMode == empty) {
                            OptionAction action = new OptionAction(3);
                            onLegacyMode = action;
                            action.scope = scope;
                            action.store = store;
                            VarHandle.storeStoreFence();
                            composer.updateRememberedValue(onLegacyMode);
                        }
                        OptionRows.optionRow("Legacy Workaround", "Fixes Samsung keyboard echo; may break Gboard CJK input",
                                isLegacyMode, (ContentAction) onLegacyMode, composer, 54);
                        Spacers.spacer(composer, PaddingModifier.height(modifier, 24.0F));
                        Texts.text("Terminal Type (TERM)", null, 0L, 0L, null, null, 0L, 0L, 0, false, 0, 0,
                                ((TypeScale) composer.consume(typeScaleKey)).sectionTitle, composer, 6, 0, 131070);
                        Texts.text("What full-screen apps (nano, vim, htop...) see as $TERM. Only takes effect for sessions started after changing it.",
                                null, 0L, 0L, null, null, 0L, 0L, 0, false, 0, 0,
                                ((TypeScale) composer.consume(typeScaleKey)).caption, composer, 0, 0, 131070);
                        Spacers.spacer(composer, PaddingModifier.height(modifier, 8.0F));
                        // This holder has no change check: it is built only while the slot is
                        // EMPTY and then kept, so it keeps the first state object it was given
                        // even if the field later points to another one.
                        Object onOpenTermDialog = composer.rememberedValue();
                        if (onOpenTermDialog == empty) {
                            ResourceHolder holder = new ResourceHolder(6);
                            onOpenTermDialog = holder;
                            holder.state = termDialogOpen;
                            VarHandle.storeStoreFence();
                            composer.updateRememberedValue(onOpenTermDialog);
                        }
                        ContentAction openTermDialog = (ContentAction) onOpenTermDialog;
                        FillModifier fillWidth = PaddingModifier.FILL_WIDTH;
                        // Like the font path label in kind 0, the TERM label holding the type
                        // state is built fresh on every pass. This button fills the row width.
                        StateLabelContent termLabel = new StateLabelContent(2);
                        termLabel.state = termType;
                        VarHandle.storeStoreFence();
                        UiUtils.button(openTermDialog, fillWidth, false, null, null, null, null,
                                ComposableLambdas.rememberLambda(-160560231, termLabel, composer), composer, 805306422, 508);
                        Spacers.spacer(composer, PaddingModifier.height(modifier, 24.0F));
                        Texts.text("Cursor blink", null, 0L, 0L, null, null, 0L, 0L, 0, false, 0, 0,
                                ((TypeScale) composer.consume(typeScaleKey)).sectionTitle, composer, 6, 0, 131070);
                        // The blink options compare against upper-case values, unlike the
                        // mixed-case input modes, so a stored value in any other case matches none
                        // of the three rows.
                        boolean isBlinkOff = UiUtils.areEqual((String) cursorBlink.getValue(), "OFF");
                        boolean blinkOffChanged = composer.changedInstance(scope) | composer.changedInstance(store);
                        Object onBlinkOff = composer.rememberedValue();
                        if (blinkOffChanged || onBlinkOff == empty) {
                            OptionAction action = new OptionAction(4);
                            onBlinkOff = action;
                            action.scope = scope;
                            action.store = store;
                            VarHandle.storeStoreFence();
                            composer.updateRememberedValue(onBlinkOff);
                        }
                        OptionRows.optionRow("Off", "Cursor never blinks (default)", isBlinkOff, (ContentAction) onBlinkOff,
                                composer, 54);
                        boolean isBlinkProgram = UiUtils.areEqual((String) cursorBlink.getValue(), "PROGRAM");
                        boolean blinkProgramChanged = composer.changedInstance(scope) | composer.changedInstance(store);
                        Object onBlinkProgram = composer.rememberedValue();
                        if (blinkProgramChanged || onBlinkProgram == empty) {
                            OptionAction action = new OptionAction(5);
                            onBlinkProgram = action;
                            action.scope = scope;
                            action.store = store;
                            VarHandle.storeStoreFence();
                            composer.updateRememberedValue(onBlinkProgram);
                        }
                        OptionRows.optionRow("Follow program", "Blink only when the program asks for it (DECSET 12 / DECSCUSR)",
                                isBlinkProgram, (ContentAction) onBlinkProgram, composer, 54);
                        boolean isBlinkAlways = UiUtils.areEqual((String) cursorBlink.getValue(), "ALWAYS");
                        boolean blinkAlwaysChanged = composer.changedInstance(scope) | composer.changedInstance(store);
                        Object onBlinkAlways = composer.rememberedValue();
                        if (blinkAlwaysChanged || onBlinkAlways == empty) {
                            OptionAction action = new OptionAction(6);
                            onBlinkAlways = action;
                            action.scope = scope;
                            action.store = store;
                            VarHandle.storeStoreFence();
                            composer.updateRememberedValue(onBlinkAlways);
                        }
                        OptionRows.optionRow("Always", "Cursor always blinks", isBlinkAlways, (ContentAction) onBlinkAlways,
                                composer, 54);
                        Spacers.spacer(composer, PaddingModifier.height(modifier, 24.0F));
                        // Same build-once rule as the TERM holder, here with code 5 and the second
                        // dialog state; the button's label comes from
                        // PaddingUtils.dialogButtonLabel.
                        Object onOpenSecondDialog = composer.rememberedValue();
                        if (onOpenSecondDialog == empty) {
                            ResourceHolder holder = new ResourceHolder(5);
                            onOpenSecondDialog = holder;
                            holder.state = secondDialogOpen;
                            VarHandle.storeStoreFence();
                            composer.updateRememberedValue(onOpenSecondDialog);
                        }
                        UiUtils.button((ContentAction) onOpenSecondDialog, null, false, null, null, null, null,
                                PaddingUtils.dialogButtonLabel, composer, 805306374, 510);
                        Spacers.spacer(composer, PaddingModifier.height(modifier, 24.0F));
                        // The SECCOMP toggle is followed directly by its caption text, with no
                        // spacer between them.
                        boolean seccompValue = (Boolean) seccomp.getValue();
                        boolean seccompChanged = composer.changedInstance(scope) | composer.changedInstance(store);
                        Object onSeccomp = composer.rememberedValue();
                        if (seccompChanged || onSeccomp == empty) {
                            SettingAction action = new SettingAction(6);
                            onSeccomp = action;
                            action.scope = scope;
                            action.store = store;
                            VarHandle.storeStoreFence();
                            composer.updateRememberedValue(onSeccomp);
                        }
                        SettingToggles.toggleRow("SECCOMP", seccompValue, (ContinuationInvoker) onSeccomp, composer, 6);
                        Texts.text("Fix \"operation not permitted\" error", null, 0L, 0L, null, null, 0L, 0L, 0, false, 0, 0,
                                ((TypeScale) composer.consume(typeScaleKey)).caption, composer, 6, 0, 131070);
                        // Closes the scrolling column node opened at the top of this page.
                        composer.end(true);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
            default:
                {
                    // The key bar branch casts all twelve slots. The PageScope takes part only in
                    // the first callback's change check, and the flags argument is never read.
                    MainActivity activity = (MainActivity) this.activity;
                    String text = (String) this.importedFontName;
                    View view = (View) this.rootView;
                    UiController controller = (UiController) this.cursorBlinkState;
                    WritableState firstFlagState = this.fontFamilyState;
                    WritableState secondFlagState = this.textSizeState;
                    WritableState valueState = this.terminalWidthState;
                    WritableState toggleState = this.pinchZoomState;
                    SessionHandle session = (SessionHandle) this.extraState;
                    PagerHandle pager = (PagerHandle) this.customFontPathState;
                    WritableState firstExtraState = this.backgroundAlphaState;
                    WritableState secondExtraState = this.backgroundBlurState;
                    PageScope page = (PageScope) o;
                    UiComposer composer = (UiComposer) o1;
                    int stateVersion = MainActivity.stateVersion;
                    // Both flags are worked out from their states again on every pass and passed
                    // straight to the pager, not cached.
                    boolean firstFlag = MainActivity.isFirstFlagSet(firstFlagState);
                    boolean secondFlag = MainActivity.isSecondFlagSet(secondFlagState);
                    // The first callback is rebuilt when the page scope, the activity or the text
                    // changes. The three states it also captures keep the instances from the pass
                    // that built it.
                    boolean firstChanged = composer.changedInstance(page) | composer.changedInstance(activity)
                            | composer.changed(text);
                    Object firstRemembered = composer.rememberedValue();
                    if (firstChanged || firstRemembered == empty) {
                        ThemeAndInputLambda lambda = new ThemeAndInputLambda(2);
                        firstRemembered = lambda;
                        lambda.text = text;
                        lambda.activity = activity;
                        lambda.firstFlagState = firstFlagState;
                        lambda.secondFlagState = secondFlagState;
                        lambda.valueState = valueState;
                        VarHandle.storeStoreFence();
                        composer.updateRememberedValue(firstRemembered);
                    }
                    ContinuationInvoker firstCallback = (ContinuationInvoker) firstRemembered;
                    // The second callback is keyed on text and activity only, and captures the
                    // value state alongside them.
                    boolean secondChanged = composer.changed(text) | composer.changedInstance(activity);
                    Object secondRemembered = composer.rememberedValue();
                    if (secondChanged || secondRemembered == empty) {
                        TextLineSender tag = new TextLineSender(10);
                        secondRemembered = tag;
                        tag.text = text;
                        tag.activity = activity;
                        tag.valueState = valueState;
                        VarHandle.storeStoreFence();
                        composer.updateRememberedValue(secondRemembered);
                    }
                    ContinuationInvoker secondCallback = (ContinuationInvoker) secondRemembered;
                    Object toggleRemembered = composer.rememberedValue();
                    // The toggle callback has no change check: it is built once from the toggle
                    // state and then reused.
                    if (toggleRemembered == empty) {
                        PinchZoomAction toggleAction = new PinchZoomAction(10);
                        toggleRemembered = toggleAction;
                        toggleAction.state = toggleState;
                        VarHandle.storeStoreFence();
                        composer.updateRememberedValue(toggleRemembered);
                    }
                    ContinuationInvoker toggleCallback = (ContinuationInvoker) toggleRemembered;
                    // The key bar content is rebuilt only when the text, view or controller
                    // changes. The session, pager and three states it also captures stay as they
                    // were on the pass that built it.
                    boolean contentChanged = composer.changed(text) | composer.changedInstance(view)
                            | composer.changedInstance(controller);
                    Object contentRemembered = composer.rememberedValue();
                    if (contentChanged || contentRemembered == empty) {
                        KeyBarContent content = new KeyBarContent();
                        contentRemembered = content;
                        content.text = text;
                        content.session = session;
                        content.view = view;
                        content.valueState = valueState;
                        content.pager = pager;
                        content.firstExtraState = firstExtraState;
                        content.secondExtraState = secondExtraState;
                        content.controller = controller;
                        VarHandle.storeStoreFence();
                        composer.updateRememberedValue(contentRemembered);
                    }
                    ContentAction contentAction = (ContentAction) contentRemembered;
                    // The activity action holds only the activity, so only a new activity instance
                    // rebuilds it.
                    boolean activityChanged = composer.changedInstance(activity);
                    Object activityRemembered = composer.rememberedValue();
                    if (activityChanged || activityRemembered == empty) {
                        ActivityAction activityAction = new ActivityAction(8);
                        activityRemembered = activityAction;
                        activityAction.activity = activity;
                        VarHandle.storeStoreFence();
                        composer.updateRememberedValue(activityRemembered);
                    }
                    // Passes the two flags and five handlers to the pager. The activity handler is
                    // cast to ContentAction here, at the call, not where it is stored.
                    KeyBarScreen.KeyBarPager(firstCallback, secondCallback, null, firstFlag, secondFlag, toggleCallback,
                            contentAction, null, null, (ContentAction) activityRemembered, composer, 196608);
                    return unit;
                }
        }
    }

    /**
     * Used for the two settings pages: only kind is set and every slot stays null until the caller
     * assigns it. Casting null succeeds, so a missing slot fails only where its value is used, for
     * example when getValue is called on a null state; the imported font name may stay null
     * because kind 0 checks for it.
     */
    public TerminalSettingsComposable(int kind) {
        this.kind = kind;
    }
}
