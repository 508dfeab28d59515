/*
 * Composes a terminal screen on each pass of g, which receives a composer and an int of flags. g
 * reads the view model's ui state and the window, focus and IME helpers, and holds many boolean,
 * int and null-started states in the composer's slots. It starts effects tied to the ui state, two
 * settings and the selected index. It then derives a TerminalColors from the palette settings and
 * a Typeface from the font choice. All of these go into one TerminalContent, which becomes the
 * body of a full-size black ScreenSurface. The public fields are shared state that the caller sets
 * before g runs, and g only reads them.
 */
package unnamed;

import android.graphics.Typeface;
import android.view.View;


import com.weldenex.app.ui.MainActivity;

import java.io.File;
import java.lang.invoke.VarHandle;
import java.util.Arrays;
import java.util.List;
import java.util.WeakHashMap;

import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;

/**
 * g copies every public field into a final local at the start of each pass and never writes them
 * back, so all fields must be set before the first call.
 */
public final class TerminalThemeScreen implements TwoArgCallback {

    public MainActivity activity;
    public MutableStateRef themeState;
    public MutableStateRef colorSchemeState;
    public SettingsRepository fontSource;
    public MutableStateRef fontState;
    public MutableStateRef fontSizeState;
    public MutableStateRef customColorState;
    public MutableStateRef paletteNameState;
    public MutableStateRef columnsState;
    public MutableStateRef rowsState;
    public MutableStateRef boldFlagState;
    public MutableStateRef italicFlagState;
    public MutableStateRef foregroundIndexState;
    public MutableStateRef backgroundIndexState;
    public MutableStateRef customPaletteState;
    public MutableStateRef paletteColumnsState;
    public MutableStateRef paletteRowsState;
    public MutableStateRef customRgbState;
    public MutableStateRef rgbColumnsState;
    public MutableStateRef rgbRowsState;
    public MutableStateRef fontChoiceState;
    public MutableStateRef settingsState;
    public SaveDocumentLauncher shapeState;
    public MutableStateRef backgroundState;
    public MutableStateRef foregroundState;
    public List paletteOptions;
    public MutableStateRef overlayState;
    public MutableStateRef selectionState;
    public MutableStateRef paletteSampleState;
    public MutableStateRef boldState;
    public MutableStateRef italicState;
    public MutableStateRef underlineState;
    public MutableStateRef blinkState;
    public MutableStateRef scrollState;
    public MutableStateRef bellState;
    public MutableStateRef wrapState;
    public MutableStateRef tabState;

    // Fallback 16-color ANSI palette, a new array on each call
    private static int[] defaultPalette() {
        return new int[] {-12893614, -4234902, -6046068, -1324149, -8281663, -4944211, -7814960, -1709584,
                -11774358, -4234902, -6046068, -1324149, -8281663, -4944211, -7357253, -1249292};
    }

    /**
     * Every remembered object below follows one pattern. It is built only when O() returns the
     * empty marker SlotMarkers.a, or when one of its listed inputs changed, and is then stored with l0.
     * Otherwise the object O() returned is reused. Each block calls O() once, so adding, removing
     * or reordering blocks changes what later O() calls return on the next pass.
     */
    @Override
    public final Object g(Object obj, Object obj2) {
        ComposerBridge composer = (ComposerBridge) obj;
        // R receives intValue & 1 and whether the low two bits differ from binary 10. For example,
        // 6 gives 6 & 3 = 2 and so false, while 7 gives 3 and so true.
        int intValue = ((Integer) obj2).intValue();
        final MainActivity activity = this.activity;
        final MutableStateRef themeState = this.themeState;
        final MutableStateRef colorSchemeState = this.colorSchemeState;
        final SettingsRepository fontSource = this.fontSource;
        final MutableStateRef fontState = this.fontState;
        final MutableStateRef fontSizeState = this.fontSizeState;
        final MutableStateRef customColorState = this.customColorState;
        // These fields are narrowed to ReadableStateRef because g only calls getValue on them, as
        // keys and inputs of the color and font blocks.
        final ReadableStateRef paletteNameState = this.paletteNameState;
        final ReadableStateRef columnsState = this.columnsState;
        final ReadableStateRef rowsState = this.rowsState;
        final ReadableStateRef boldFlagState = this.boldFlagState;
        final ReadableStateRef italicFlagState = this.italicFlagState;
        final ReadableStateRef foregroundIndexState = this.foregroundIndexState;
        final ReadableStateRef backgroundIndexState = this.backgroundIndexState;
        final ReadableStateRef customPaletteState = this.customPaletteState;
        final ReadableStateRef paletteColumnsState = this.paletteColumnsState;
        final ReadableStateRef paletteRowsState = this.paletteRowsState;
        final ReadableStateRef customRgbState = this.customRgbState;
        final ReadableStateRef rgbColumnsState = this.rgbColumnsState;
        final ReadableStateRef rgbRowsState = this.rgbRowsState;
        final ReadableStateRef fontChoiceState = this.fontChoiceState;
        final MutableStateRef settingsState = this.settingsState;
        final SaveDocumentLauncher shapeState = this.shapeState;
        final MutableStateRef backgroundState = this.backgroundState;
        final MutableStateRef foregroundState = this.foregroundState;
        final List paletteOptions = this.paletteOptions;
        final MutableStateRef overlayState = this.overlayState;
        final MutableStateRef selectionState = this.selectionState;
        final MutableStateRef paletteSampleState = this.paletteSampleState;
        final MutableStateRef boldState = this.boldState;
        final MutableStateRef italicState = this.italicState;
        final MutableStateRef underlineState = this.underlineState;
        final MutableStateRef blinkState = this.blinkState;
        final MutableStateRef scrollState = this.scrollState;
        final MutableStateRef bellState = this.bellState;
        final MutableStateRef wrapState = this.wrapState;
        final MutableStateRef tabState = this.tabState;
        int stability = MainActivity.stability;
        // When this check is false, the whole body is skipped, only composer.U() runs, and g still
        // returns Unit.
        if (composer.R(intValue & 1, (intValue & 3) != 2)) {
            StateFlowBase uiStateFlow = activity.getViewModel().uiState;
            // Seeded with the flow's current source value, so the first pass already has a
            // MainUiState to read instead of an empty start.
            MutableStateRef combine = SnapshotStates.i(uiStateFlow, uiStateFlow.source.getValue(), EmptyCoroutineContext.INSTANCE, composer, 0, 0);
            Object rememberedValue = composer.O();
            EmptySlotMarker emptyMarker = SlotMarkers.a;
            if (rememberedValue == emptyMarker) {
                // Only one KeyboardInsetsController is built for this window and decor view. Nothing here rebuilds it
                // later, because only the empty marker triggers creation.
                rememberedValue = new KeyboardInsetsController(activity.getWindow(), activity.getWindow().getDecorView());
                composer.l0(rememberedValue);
            }
            KeyboardInsetsController insetsController = (KeyboardInsetsController) rememberedValue;
            // The View and the focus manager come from composition locals and are read again on
            // every pass rather than remembered.
            final View view = (View) composer.j(AndroidCompositionLocals_androidKt.f);
            final ScreenFocusManager screenFocusManager = (ScreenFocusManager) composer.j(CompositionLocalKeys.focusManager);
            Object rememberedValue2 = composer.O();
            if (rememberedValue2 == emptyMarker) {
                // Made once and handed to content as inputFocusRequester, so the same requester
                // object lasts across passes.
                rememberedValue2 = new FocusRequesterHandle();
                composer.l0(rememberedValue2);
            }
            final FocusRequesterHandle inputFocusRequester = (FocusRequesterHandle) rememberedValue2;
            Object rememberedValue3 = composer.O();
            if (rememberedValue3 == emptyMarker) {
                // Starts as FALSE, but the write a few lines below replaces that value on every
                // pass.
                rememberedValue3 = SnapshotStates.A(Boolean.FALSE);
                composer.l0(rememberedValue3);
            }
            final MutableStateRef imeShownState = (MutableStateRef) rememberedValue3;
            WeakHashMap insetsViews = InsetsHolders.BY_VIEW;
            // The IME insets read here decide the value written into imeShownState.
            ImeWindowInsets ime = ScreenInsets.current(composer).ime;
            Object systemService = composer.j(CompositionLocalKeys.density);
            final ScreenDensity imeSettings = (ScreenDensity) systemService;
            // This is written on every pass, not remembered. It is true only when the IME's bottom inset is
            // above zero, so 0 gives false.
            imeShownState.setValue(Boolean.valueOf(ime.currentInsets().bottom > 0));
            Object rememberedValue4 = composer.O();
            if (rememberedValue4 == emptyMarker) {
                rememberedValue4 = SnapshotStates.A(Boolean.FALSE);
                composer.l0(rememberedValue4);
            }
            // Shared by the EffectLambda built below and by content, so both see the same state
            // object.
            final MutableStateRef wasImeVisible = (MutableStateRef) rememberedValue4;
            Boolean valueOf = (Boolean) imeShownState.getValue();
            Object rememberedValue5 = composer.O();
            if (rememberedValue5 == emptyMarker) {
                // Built once. It is handed to TerminalUtilsCalls.h together with valueOf, the Boolean just written
                // to imeShownState.
                rememberedValue5 = new EffectLambda(imeShownState, wasImeVisible, null, 18);
                composer.l0(rememberedValue5);
            }
            // The same remembered callback is passed on every pass, along with the Boolean just
            // read back from imeShownState.
            TerminalUtilsCalls.h((TwoArgCallback) rememberedValue5, composer, valueOf);
            Object rememberedValue6 = composer.O();
            if (rememberedValue6 == emptyMarker) {
                rememberedValue6 = new IntStateBox(0);
                composer.l0(rememberedValue6);
            }
            // The counter is stored with the View in the disposal callback, so both travel
            // together to TerminalUtilsCalls.c.
            IntStateBox viewCounter = (IntStateBox) rememberedValue6;
            boolean viewChanged = composer.h(view);
            Object rememberedValue7 = composer.O();
            // Also rebuilt whenever viewChanged is true, so the callback handed to TerminalUtilsCalls.c never
            // holds a View from an earlier pass.
            if (viewChanged || rememberedValue7 == emptyMarker) {
                DisposableLambda disposeCallback = new DisposableLambda(16);
                disposeCallback.first = view;
                disposeCallback.second = viewCounter;
                // Orders the first and second stores before the callback is stored with l0 and
                // handed to TerminalUtilsCalls.c.
                VarHandle.storeStoreFence();
                rememberedValue7 = disposeCallback;
                composer.l0(rememberedValue7);
            }
            TerminalUtilsCalls.c(view, (OneArgCallback) rememberedValue7, composer);
            Object rememberedValue8 = composer.O();
            if (rememberedValue8 == emptyMarker) {
                rememberedValue8 = new IntStateBox(0);
                composer.l0(rememberedValue8);
            }
            // This block and the states through toolbarExpandedState are built once from FALSE, 0
            // or null and never rebuilt, because only the empty marker triggers creation. content
            // therefore receives the same objects on every pass.
            final IntStateBox splitIndexState = (IntStateBox) rememberedValue8;
            Object rememberedValue9 = composer.O();
            if (rememberedValue9 == emptyMarker) {
                rememberedValue9 = SnapshotStates.A(null);
                composer.l0(rememberedValue9);
            }
            final MutableStateRef renameTargetState = (MutableStateRef) rememberedValue9;
            Object rememberedValue10 = composer.O();
            if (rememberedValue10 == emptyMarker) {
                rememberedValue10 = SnapshotStates.A(Boolean.FALSE);
                composer.l0(rememberedValue10);
            }
            final MutableStateRef showAddPaneDialogState = (MutableStateRef) rememberedValue10;
            Object rememberedValue11 = composer.O();
            if (rememberedValue11 == emptyMarker) {
                rememberedValue11 = SnapshotStates.A(Boolean.FALSE);
                composer.l0(rememberedValue11);
            }
            final MutableStateRef keyBarAltState = (MutableStateRef) rememberedValue11;
            Object rememberedValue12 = composer.O();
            if (rememberedValue12 == emptyMarker) {
                rememberedValue12 = SnapshotStates.A(Boolean.FALSE);
                composer.l0(rememberedValue12);
            }
            final MutableStateRef pendingFocusState = (MutableStateRef) rememberedValue12;
            Object rememberedValue13 = composer.O();
            if (rememberedValue13 == emptyMarker) {
                rememberedValue13 = SnapshotStates.A(Boolean.FALSE);
                composer.l0(rememberedValue13);
            }
            final MutableStateRef keyBarCtrlState = (MutableStateRef) rememberedValue13;
            Object rememberedValue14 = composer.O();
            if (rememberedValue14 == emptyMarker) {
                rememberedValue14 = SnapshotStates.A(Boolean.FALSE);
                composer.l0(rememberedValue14);
            }
            final MutableStateRef keyboardRequestedState = (MutableStateRef) rememberedValue14;
            Object rememberedValue15 = composer.O();
            if (rememberedValue15 == emptyMarker) {
                rememberedValue15 = SnapshotStates.A(Boolean.FALSE);
                composer.l0(rememberedValue15);
            }
            final MutableStateRef compactState = (MutableStateRef) rememberedValue15;
            Object rememberedValue16 = composer.O();
            if (rememberedValue16 == emptyMarker) {
                rememberedValue16 = SnapshotStates.A(Boolean.FALSE);
                composer.l0(rememberedValue16);
            }
            final MutableStateRef ctrlActiveState = (MutableStateRef) rememberedValue16;
            Object rememberedValue17 = composer.O();
            if (rememberedValue17 == emptyMarker) {
                rememberedValue17 = SnapshotStates.A(Boolean.FALSE);
                composer.l0(rememberedValue17);
            }
            final MutableStateRef altActiveState = (MutableStateRef) rememberedValue17;
            // rememberedValue19 is taken before rememberedValue18. The call order, not the name,
            // fixes the slot, so this IntStateBox sits in the slot just before
            // toolbarExpandedState.
            Object rememberedValue19 = composer.O();
            if (rememberedValue19 == emptyMarker) {
                rememberedValue19 = new IntStateBox(0);
                composer.l0(rememberedValue19);
            }
            final IntStateBox selectedIndexState = (IntStateBox) rememberedValue19;
            Object rememberedValue18 = composer.O();
            if (rememberedValue18 == emptyMarker) {
                rememberedValue18 = SnapshotStates.A(Boolean.FALSE);
                composer.l0(rememberedValue18);
            }
            final MutableStateRef toolbarExpandedState = (MutableStateRef) rememberedValue18;
            // These are the four effect keys: the toolbarExpandedState result, the current
            // entry, whether entries is non-empty, and the QuickStartScreen result. A change in
            // any of them stores a new LaunchedEffectTask.
            Object[] objArr = {MainActivity.isStateSet(toolbarExpandedState), ((MainUiState) combine.getValue()).current, Boolean.valueOf(!((MainUiState) combine.getValue()).entries.isEmpty()), MainActivity.QuickStartScreen(colorSchemeState)};
            // UiSyncEffect is rebuilt only when activity, themeState, combine or colorSchemeState
            // changes. toolbarExpandedState is created once above, so it is not checked.
            boolean changed = composer.h(activity)
                    | composer.f(themeState)
                    | composer.f(combine)
                    | composer.f(colorSchemeState);
            Object rememberedValue20 = composer.O();
            if (changed || rememberedValue20 == emptyMarker) {
                // The remembered UiSyncEffect holds the live state objects, not their values, so
                // it reads current values when it runs rather than values from the pass that built
                // it.
                rememberedValue20 = new UiSyncEffect(activity, combine, colorSchemeState, toolbarExpandedState, themeState, null);
                composer.l0(rememberedValue20);
            }
            TwoArgCallback syncEffect = (TwoArgCallback) rememberedValue20;
            // The composer's coroutine context is handed to each new LaunchedEffectTask along with
            // the remembered sync callback.
            CoroutineContext applyContext = composer.R;
            // composer.d first compares the key count, 4, and then the loop compares each key with
            // f.
            Object[] effectKeys = Arrays.copyOf(objArr, 4);
            boolean keysChanged = composer.d(effectKeys.length);
            // The |= has no short circuit, so f runs for all four keys on every pass even after
            // one has already changed. This keeps the number of composer comparisons the same each
            // time.
            for (Object key : effectKeys) {
                keysChanged |= composer.f(key);
            }
            Object launchedEffect = composer.O();
            if (keysChanged || launchedEffect == emptyMarker) {
                // The task is stored directly and not kept in a local. When no key changed, the
                // task stored earlier stays in its slot.
                composer.l0(new LaunchedEffectTask(applyContext, syncEffect));
            }
            // Starts at "" until the settings flow emits, so on the first pass str is the empty
            // string.
            MutableStateRef textSetting = SnapshotStates.i(fontSource.observe(SettingsKeys.textKey, ""), "", null, composer, 48, 2);
            String str = (String) textSetting.getValue();
            // SettingEffect kind 2 handles the text setting and kind 3 the flag. Each is rebuilt
            // only when activity or the state object changes. The changing value is passed to
            // TerminalUtilsCalls.h separately.
            boolean changed5 = composer.h(activity) | composer.f(textSetting);
            Object rememberedValue21 = composer.O();
            if (changed5 || rememberedValue21 == emptyMarker) {
                rememberedValue21 = new SettingEffect(activity, textSetting, null, 2);
                composer.l0(rememberedValue21);
            }
            TwoArgCallback biFunction = (TwoArgCallback) rememberedValue21;
            TerminalUtilsCalls.h(biFunction, composer, str);
            androidx.datastore.preferences.core.Preferences.Key flagKey = SettingsKeys.flagKey;
            Boolean b = Boolean.TRUE;
            // TRUE is both the observe default and the initial state value, so the flag reads true
            // until the stored setting arrives.
            MutableStateRef flagSetting = SnapshotStates.i(fontSource.observe(flagKey, b), b, null, composer, 48, 2);
            final Boolean valueOf2 = (Boolean) flagSetting.getValue();
            boolean changed6 = composer.h(activity) | composer.f(flagSetting);
            Object rememberedValue22 = composer.O();
            if (changed6 || rememberedValue22 == emptyMarker) {
                rememberedValue22 = new SettingEffect(activity, flagSetting, null, 3);
                composer.l0(rememberedValue22);
            }
            TwoArgCallback biFunction2 = (TwoArgCallback) rememberedValue22;
            TerminalUtilsCalls.h(biFunction2, composer, valueOf2);
            // selectedIndex is an Integer and may be null. It is passed to TerminalUtilsCalls.h as
            // is.
            Integer num = ((MainUiState) combine.getValue()).selectedIndex;
            // Built from five inputs, and all five comparisons run each pass because | does not
            // short circuit.
            boolean changed7 = composer.f(combine) | composer.f(fontState) | composer.f(fontSizeState) | composer.f(customColorState) | composer.h(activity);
            Object rememberedValue23 = composer.O();
            if (changed7 || rememberedValue23 == emptyMarker) {
                rememberedValue23 = new SelectionEffect(combine, fontState, activity, fontSizeState, customColorState, null);
                composer.l0(rememberedValue23);
            }
            TerminalUtilsCalls.h((TwoArgCallback) rememberedValue23, composer, num);
            Object rememberedValue24 = composer.O();
            if (rememberedValue24 == emptyMarker) {
                // The text starts as a single zero-width space, with a range packed from start 1
                // and end 1, which puts it just after that character.
                rememberedValue24 = SnapshotStates.A(new TextFieldValueBox("\u200b", WindowTextRangeUtils.packTextRange(1, 1), 4));
                composer.l0(rememberedValue24);
            }
            final MutableStateRef imeTextValueState = (MutableStateRef) rememberedValue24;
            Object rememberedValue25 = composer.O();
            if (rememberedValue25 == emptyMarker) {
                // Starts with the same single-character string as imeTextValueState, so the two
                // match on the first pass.
                rememberedValue25 = SnapshotStates.A("\u200b");
                composer.l0(rememberedValue25);
            }
            final MutableStateRef lastKnownTextState = (MutableStateRef) rememberedValue25;
            final ColorSchemeColors materialColors = (ColorSchemeColors) composer.j(ColorSchemeLocal.a);
            String paletteName = (String) paletteNameState.getValue();
            int columns = ((Number) columnsState.getValue()).intValue();
            int rows = ((Number) rowsState.getValue()).intValue();
            boolean boldFlag = (Boolean) boldFlagState.getValue();
            boolean italicFlag = (Boolean) italicFlagState.getValue();
            int foregroundIndex = ((Number) foregroundIndexState.getValue()).intValue();
            int backgroundIndex = ((Number) backgroundIndexState.getValue()).intValue();
            String customPalette = (String) customPaletteState.getValue();
            int paletteColumns = ((Number) paletteColumnsState.getValue()).intValue();
            int paletteRows = ((Number) paletteRowsState.getValue()).intValue();
            String customRgb = (String) customRgbState.getValue();
            int rgbColumns = ((Number) rgbColumnsState.getValue()).intValue();
            int rgbRows = ((Number) rgbRowsState.getValue()).intValue();
            // All 14 comparisons run on every pass because | does not short circuit, so the slot
            // count stays fixed whichever key changed.
            boolean colorsChanged = composer.f(paletteName) | composer.d(columns) | composer.d(rows) | composer.f(materialColors)
                    | composer.g(boldFlag) | composer.g(italicFlag) | composer.d(foregroundIndex) | composer.d(backgroundIndex)
                    | composer.f(customPalette) | composer.d(paletteColumns) | composer.d(paletteRows) | composer.f(customRgb)
                    | composer.d(rgbColumns) | composer.d(rgbRows);
            Object rememberedValue26 = composer.O();
            if (colorsChanged || rememberedValue26 == emptyMarker) {
                String themeName = (String) paletteNameState.getValue();
                TerminalColors baseColors;
                // A null palette name would throw a NullPointerException from this String switch.
                // Any name not listed falls to default.
                switch (themeName) {
                    case "Import theme file":
                        // When StringChecks.W returns true for the customRgbState text, this takes the same
                        // fallback as "Custom RGB": the default palette, with columnsState and
                        // rowsState as foreground and background.
                        if (!StringChecks.W((String) customRgbState.getValue())) {
                            int[] colors = PaletteParser.parse((String) customRgbState.getValue());
                            int foreground = ((Number) rgbColumnsState.getValue()).intValue();
                            int background = ((Number) rgbRowsState.getValue()).intValue();
                            // Exactly 16 parsed colors are required. Any other count, for example
                            // 15, passes the message to Requirements.f and ends g with null instead of Unit,
                            // with nothing stored for this slot.
                            if (colors.length != 16) {
                                Requirements.f(ConcatAndKeyHash.g("fromPalette requires exactly 16 colors, got ", colors.length));
                                return null;
                            }
                            // Arrays.copyOf makes a new array, so TerminalColors does not share
                            // the array that PaletteParser returned.
                            baseColors = new TerminalColors(Arrays.copyOf(colors, colors.length), foreground, background, null, null);
                        } else {
                            int foreground = ((Number) columnsState.getValue()).intValue();
                            int background = ((Number) rowsState.getValue()).intValue();
                            baseColors = new TerminalColors(defaultPalette(), foreground, background, null, null);
                        }
                        break;
                    // Both names take the default palette, with columnsState and rowsState as
                    // foreground and background.
                    case "Custom fg/bg":
                    case "Custom RGB": {
                        int foreground = ((Number) columnsState.getValue()).intValue();
                        int background = ((Number) rowsState.getValue()).intValue();
                        baseColors = new TerminalColors(defaultPalette(), foreground, background, null, null);
                        break;
                    }
                    case "No color":
                        // This case and Nord use fixed foreground and background ints over the
                        // default palette.
                        baseColors = new TerminalColors(defaultPalette(), -1644826, -16777216, null, null);
                        break;
                    case "Nord":
                        baseColors = new TerminalColors(defaultPalette(), -2564375, -13749184, null, null);
                        break;
                    case "Custom Palette": {
                        int[] colors = PaletteParser.parse((String) customPaletteState.getValue());
                        int foreground = ((Number) paletteColumnsState.getValue()).intValue();
                        int background = ((Number) paletteRowsState.getValue()).intValue();
                        // The same 16-color rule as the import branch applies. With the null
                        // return, nothing after this point runs in the pass, including the font
                        // slot, TerminalContent and the surface.
                        if (colors.length != 16) {
                            Requirements.f(ConcatAndKeyHash.g("fromPalette requires exactly 16 colors, got ", colors.length));
                            return null;
                        }
                        baseColors = new TerminalColors(Arrays.copyOf(colors, colors.length), foreground, background, null, null);
                        break;
                    }
                    default:
                        // boldFlagState chooses between a palette built from the Material scheme
                        // and the default palette with the scheme's o and n colors.
                        if ((Boolean) boldFlagState.getValue()) {
                            // Palette derived from the current Material color scheme
                            int[] colors = new int[16];
                            // Each scheme color goes through ColorPacking.e0 to get the int form
                            // that the palette array holds.
                            int blue = ColorPacking.e0(materialColors.a);
                            int red = ColorPacking.e0(materialColors.w);
                            int green = ColorPacking.e0(materialColors.j);
                            int yellow = ColorPacking.e0(materialColors.f);
                            int foreground = ColorPacking.e0(materialColors.o);
                            int background = ColorPacking.e0(materialColors.n);
                            int brightBlue = ColorPacking.e0(materialColors.c);
                            int brightRed = ColorPacking.e0(materialColors.y);
                            int brightGreen = ColorPacking.e0(materialColors.l);
                            int brightYellow = ColorPacking.e0(materialColors.h);
                            // Slots 0 and 8 both hold background, and slots 7 and 15 both hold
                            // foreground. Slots 5 and 13 repeat yellow, and slots 6 and 14 repeat
                            // green.
                            colors[0] = background;
                            colors[1] = red;
                            colors[2] = green;
                            colors[3] = yellow;
                            colors[4] = blue;
                            colors[5] = yellow;
                            colors[6] = green;
                            colors[7] = foreground;
                            colors[8] = background;
                            colors[9] = brightRed;
                            colors[10] = brightGreen;
                            colors[11] = brightYellow;
                            colors[12] = brightBlue;
                            colors[13] = brightYellow;
                            colors[14] = brightGreen;
                            colors[15] = foreground;
                            // Only this branch sets its own error and status colors. The
                            // others pass null for both.
                            Integer cursorColor = red;
                            Integer selectionColor = yellow;
                            baseColors = new TerminalColors(colors, foreground, background, cursorColor, selectionColor);
                        } else {
                            int foreground = ColorPacking.e0(materialColors.o);
                            int background = ColorPacking.e0(materialColors.n);
                            baseColors = new TerminalColors(defaultPalette(), foreground, background, null, null);
                        }
                        break;
                }
                // Keeps the base palette, foreground and background, and sets the error and status
                // colors (red and yellow) to foregroundIndexState and backgroundIndexState. Skipped when
                // italicFlagState is false or when DialogsAndButtons.o returns true for the palette name and "No
                // color".
                if ((Boolean) italicFlagState.getValue() && !DialogsAndButtons.o((String) paletteNameState.getValue(), "No color")) {
                    Integer cursorColor = ((Number) foregroundIndexState.getValue()).intValue();
                    Integer selectionColor = ((Number) backgroundIndexState.getValue()).intValue();
                    // baseColors.colors is passed as is, not copied, so this TerminalColors shares
                    // the palette array of baseColors.
                    rememberedValue26 = new TerminalColors(baseColors.colors, baseColors.foreground, baseColors.background, cursorColor, selectionColor);
                } else {
                    rememberedValue26 = baseColors;
                }
                // This stores the final colors, which include the override when it applied. The
                // earlier null returns never reach this store.
                composer.l0(rememberedValue26);
            }
            TerminalColors terminalColors = (TerminalColors) rememberedValue26;
            // Only the chosen font name is a key. A changed custom_terminal_font.ttf is loaded
            // only when the name changes or the slot is first filled.
            boolean fontChanged = composer.f((String) fontChoiceState.getValue());
            Object rememberedValue27 = composer.O();
            if (fontChanged || rememberedValue27 == emptyMarker) {
                String str2 = (String) fontChoiceState.getValue();
                List fontNames = MonospaceFonts.fontNames;
                Typeface create;
                switch (str2) {
                    case "Sans Mono":
                        create = Typeface.create("sans-serif", Typeface.NORMAL);
                        break;
                    case "Serif Mono":
                        create = Typeface.create(Typeface.SERIF, Typeface.NORMAL);
                        break;
                    case "Custom":
                        // The custom font is read from the app's files directory. A missing file
                        // gives MONOSPACE without trying to load it.
                        File file = new File(activity.getFilesDir(), "custom_terminal_font.ttf");
                        if (file.exists()) {
                            Object loaded;
                            // A throwable from createFromFile becomes a value through ResultHelpers.h. A
                            // result that is an rp1 falls back to Typeface.MONOSPACE, so a file
                            // that fails to load still yields a monospace face.
                            try {
                                loaded = Typeface.createFromFile(file);
                            } catch (Throwable th) {
                                loaded = ResultHelpers.h(th);
                            }
                            Typeface fallback = Typeface.MONOSPACE;
                            // The loaded result is either a Typeface or a kotlin.Result.Failure.
                            // The Failure case is replaced by MONOSPACE before the cast.
                            create = (Typeface) (loaded instanceof kotlin.Result.Failure ? fallback : loaded);
                        } else {
                            create = Typeface.MONOSPACE;
                        }
                        break;
                    default:
                        create = Typeface.MONOSPACE;
                        break;
                }
                rememberedValue27 = create;
                composer.l0(rememberedValue27);
            }
            Typeface typeface = (Typeface) rememberedValue27;
            // Sizing.c and PackedColors.BLACK make the surface fill the space it is given, with a
            // black surface color.
            FillSizeModifier fillModifier = Sizing.c;
            long surfaceColor = PackedColors.BLACK;
            // A new TerminalContent is made on every pass and is not remembered, so each pass
            // hands over the current typeface, colors and states.
            TerminalContent content = new TerminalContent();
            content.activity = activity;
            content.uiState = combine;
            content.settingsState = settingsState;
            content.pendingFocusState = pendingFocusState;
            content.typeface = typeface;
            content.shapeState = shapeState;
            content.themeState = themeState;
            content.renameTargetState = renameTargetState;
            content.imeShownState = imeShownState;
            content.backgroundState = backgroundState;
            content.foregroundState = foregroundState;
            content.screenFocusManager = screenFocusManager;
            content.insetsController = insetsController;
            content.view = view;
            content.terminalColors = terminalColors;
            content.paletteOptions = paletteOptions;
            content.colorSchemeState = colorSchemeState;
            content.overlayState = overlayState;
            content.selectedIndexState = selectedIndexState;
            content.keyboardRequestedState = keyboardRequestedState;
            content.compactState = compactState;
            content.ctrlActiveState = ctrlActiveState;
            content.altActiveState = altActiveState;
            content.keyBarCtrlState = keyBarCtrlState;
            content.selectionState = selectionState;
            content.paletteSampleState = paletteSampleState;
            content.boldState = boldState;
            content.keyBarAltState = keyBarAltState;
            content.inputFocusRequester = inputFocusRequester;
            content.italicState = italicState;
            content.materialColors = materialColors;
            content.underlineState = underlineState;
            content.blinkState = blinkState;
            content.scrollState = scrollState;
            content.imeTextValueState = imeTextValueState;
            content.showAddPaneDialogState = showAddPaneDialogState;
            content.toolbarExpandedState = toolbarExpandedState;
            content.lastKnownTextState = lastKnownTextState;
            content.bellState = bellState;
            content.splitIndexState = splitIndexState;
            content.wasImeVisible = wasImeVisible;
            content.wrapState = wrapState;
            content.tabState = tabState;
            // Keeps all the field stores above from moving after content is handed to LambdaAndClip.V.
            VarHandle.storeStoreFence();
            // content is wrapped by LambdaAndClip.V together with the composer and used as the
            // surface body.
            ScreenSurface.surface(fillModifier, null, surfaceColor, 0L, 0.0F, 0.0F, LambdaAndClip.V(906284259, content, composer), composer, 12583302, 122);
            return kotlin.Unit.INSTANCE;
        }
        composer.U();
        return kotlin.Unit.INSTANCE;
    }
}
