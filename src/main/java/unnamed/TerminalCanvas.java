package unnamed;

import android.graphics.Paint;
import android.graphics.Typeface;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The terminal view (TerminalCanvasAdapter hands on to it): a pane's selection state, and the grid drawn by TerminalRenderer.
 */
public final class TerminalCanvas {
    public static TerminalViewState rememberState(UiComposer composer) {
        Object remembered = composer.rememberedValue();
        if (remembered == ComposerConsts.empty) {
            remembered = new TerminalViewState();
            composer.updateRememberedValue(remembered);
        }
        return (TerminalViewState) remembered;
    }

    /**
     * Draws terminal scrolled back by scrollRow rows. revision changes whenever the screen does,
     * so the view draws again. The selection is highlighted in selectionColor with its handles.
     */
    public static void render(GridBuffer terminal, TerminalColors theme, Typeface typeface, float fontSize,
            int revision, float opacity, int scrollRow, TerminalViewState viewState, int selectionColor,
            int cursorColor, boolean showCursor, UiModifier modifier, Object unused, boolean relayout,
            UiComposer composer, int changed, int changed1, int defaults) {
        float density = ((DensityInfo) composer.consume(Locals.density)).getDensity();
        Paint paint = new Paint();
        paint.setTypeface(typeface);
        paint.setTextSize(fontSize * density);
        TerminalRenderer renderer = new TerminalRenderer();
        renderer.screen = terminal;
        renderer.palette = theme;
        renderer.typeface = typeface;
        renderer.textScale = fontSize;
        renderer.alpha = opacity;
        renderer.scrollOffset = scrollRow;
        renderer.background = selectionColor;
        // The renderer draws the cursor while this flag is false
        renderer.cursorVisible = !showCursor;
        renderer.cellWidth = paint.measureText("M");
        renderer.cellHeight = paint.getFontSpacing();
        renderer.padding = (int) (12 * density);
        // No hovered cell here. A blinking cursor is drawn in the blink phase's on half only.
        renderer.blinkEnabled = TerminalCanvasViewKt.blinkPhase(composer, 0);
        renderer.highlight = new MutState((Object) null);
        renderer.blinkRate = new MutState(0);
        renderer.selections = selectedRows(viewState, terminal);
        renderer.cursor = selectionEnds(viewState);
        TerminalCanvasViewKt.TerminalCanvasView(UiModifier.unwrap(modifier), renderer, revision, composer, 0);
    }

    // Row -> selected columns: the first row from the anchor, whole rows between, the last row up
    // to the end (inclusive).
    private static Map selectedRows(TerminalViewState viewState, GridBuffer terminal) {
        Map rows = new LinkedHashMap();
        List lines = viewState.lines;
        if (lines.size() < 2 || terminal == null) {
            return rows;
        }
        long start = (Long) lines.get(0);
        long end = (Long) lines.get(1);
        if (start > end) {
            long swap = start;
            start = end;
            end = swap;
        }
        int lastColumn = terminal.getColumns() - 1;
        for (int row = TerminalViewState.row(start); row <= TerminalViewState.row(end); row++) {
            int from = row == TerminalViewState.row(start) ? TerminalViewState.column(start) : 0;
            int to = row == TerminalViewState.row(end) ? TerminalViewState.column(end) : lastColumn;
            rows.put(row, new CodePointRange(from, to));
        }
        return rows;
    }

    private static SelectionRange selectionEnds(TerminalViewState viewState) {
        List lines = viewState.lines;
        if (lines.size() < 2) {
            return null;
        }
        long start = Math.min((Long) lines.get(0), (Long) lines.get(1));
        long end = Math.max((Long) lines.get(0), (Long) lines.get(1));
        return new SelectionRange(TerminalViewState.row(start), TerminalViewState.column(start),
                TerminalViewState.row(end), TerminalViewState.column(end));
    }
}
