package unnamed;

import android.graphics.Typeface;

/** TerminalCanvas as the main screen calls it; both hand on to it. */
public final class TerminalCanvasAdapter {
    // Read by ClipboardCopyCoroutine before it sets its state, only so that this class is loaded.
    public static final Object a = new Object();

    // The pane's selection state, remembered across recompositions
    public static PaneViewState e(ComposerBridge composer) {
        Object remembered = composer.O();
        if (remembered == SlotMarkers.a) {
            remembered = new PaneViewState();
            composer.l0(remembered);
        }
        return (PaneViewState) remembered;
    }

    public static void a(TerminalScreen screen, TerminalColors theme, Typeface typeface, float fontSize, int revision, float opacity,
            int scrollRow, PaneViewState viewState, int selectionColor, int cursorColor, boolean showCursor, ModifierRef modifier,
            Object unused, boolean relayout, ComposerBridge composer, int changed, int changed1, int defaults) {
        TerminalCanvas.render((GridBuffer) screen, theme, typeface, fontSize, revision, opacity,
                scrollRow, viewState, selectionColor, cursorColor, showCursor,
                new UiModifier(ModifierRef.unwrap(modifier)), unused, relayout, UiComposer.of(composer.c), changed, changed1,
                defaults);
        composer.sync();
    }
}
