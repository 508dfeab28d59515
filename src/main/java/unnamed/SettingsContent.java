/*
 * Adapts the appearance page to the three-argument call Compose makes for screen content (padding,
 * composer, changed). Its public fields are filled in first and are read only when invoke runs.
 * Each call copies them into a new TerminalSettingsComposable of the same kind and composes that
 * page.
 */
package unnamed;

import androidx.compose.foundation.layout.PaddingValues;

import kotlin.jvm.functions.Function3;

/**
 * The appearance page as terminalSettingsScreen fills it: TerminalSettingsComposable of the same
 * kind, whose fields carry other names, given these values when it is composed.
 */
public final class SettingsContent implements Function3 {
    public final int kind;
    public TaskScope scope;
    public PrefStore prefs;
    public Launcher fontPicker;
    public Launcher imagePicker;
    public String fontName;
    public MutState fontFamily;
    public MutState fontSize;
    public MutState maxLineWidth;
    public MutState cursorBlink;
    public MutState dimAlpha;
    public MutState lineSpacing;
    public MutState backgroundImage;

    public SettingsContent(int kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke(Object padding, Object composer, Object changed) {
        // A new page object is built on every call, so field values set between compositions reach
        // the next one; any field left unset is passed on as null.
        TerminalSettingsComposable page = new TerminalSettingsComposable(kind);
        page.activity = scope;
        page.rootView = prefs;
        page.extraState = fontPicker;
        page.cursorBlinkState = imagePicker;
        page.importedFontName = fontName;
        page.fontFamilyState = fontFamily;
        page.textSizeState = fontSize;
        page.terminalWidthState = maxLineWidth;
        page.pinchZoomState = cursorBlink;
        page.backgroundAlphaState = dimAlpha;
        page.backgroundBlurState = lineSpacing;
        page.customFontPathState = backgroundImage;
        // The padding must be a PaddingValues, or the cast throws ClassCastException; changed is
        // passed through as given.
        return page.invoke(new ContentPadding((PaddingValues) padding), UiComposer.of(composer), changed);
    }
}
