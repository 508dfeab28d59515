/*
 * Paints a terminal grid onto a Compose DrawScope in layers: the frame background, selection
 * highlights, then per-cell fills, text, image slices and decorations, then two passes of placed
 * images, the cursor and finally the selection handles. Each field is copied to a local at the
 * start of draw. The GridBuffer lock is held only for short reads: the row snapshot, image
 * lookups, placement lists and cursor state. No drawing happens while the lock is held. Cell
 * geometry comes from the text paint, with the advance of "M" per column and the font spacing per
 * row. Bitmaps decoded from image pixels are cached in BitmapCache weak maps keyed by the image
 * data objects.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Typeface;

import androidx.compose.runtime.MutableState;
import androidx.compose.ui.graphics.drawscope.DrawScope;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;
import java.util.concurrent.locks.ReentrantLock;

public final class TerminalRenderer implements ComposableAction {
    /**
     * Fill color for selection highlight rectangles; the terminal background itself comes from
     * palette.background.
     */
    public int background;
    public MutableState blinkEnabled;
    /**
     * Holds a Cell whose first is a row and second a column, used for link hover underlining, or
     * null.
     */
    public MutableState highlight;
    public GridBuffer screen;
    public TerminalColors palette;
    public Typeface typeface;
    public float textScale;
    public float alpha;
    /**
     * Rows scrolled back into history; values above zero mix scrollback rows into the view, hide
     * the cursor and stop reuse of cached rows.
     */
    public int scrollOffset;
    /**
     * Maps a row index to the column range highlighted on it; rows outside the grid and empty
     * ranges are skipped.
     */
    public Map selections;
    /**
     * The text cursor is painted only while this is false.
     */
    public boolean cursorVisible;
    /**
     * Selection whose start and end get drag handles; null draws none.
     */
    public SelectionRange cursor;
    /**
     * Cell size used only to place the selection handles; text, images and the cursor use the size
     * measured from textPaint.
     */
    public float cellWidth;
    public float cellHeight;
    public int padding;
    public MutableState blinkRate;

    /**
     * Receives the DrawScope as obj, paints one frame and returns UnitValue.INSTANCE; a cursor
     * style ordinal outside 0 to 2 leads to UnreachableCase.raise and a null return.
     */
    @Override
    public final Object draw(Object obj) {
        GridBuffer snapshot = this.screen;
        TerminalColors palette = this.palette;
        Typeface typeface = this.typeface;
        float textScale = this.textScale;
        float alpha = this.alpha;
        int scrollOffset = this.scrollOffset;
        Map selections = this.selections;
        int background = this.background;
        boolean cursorVisible = this.cursorVisible;
        SelectionRange cursor = this.cursor;
        float cellWidth = this.cellWidth;
        float cellHeight = this.cellHeight;
        int padding = this.padding;
        MutableState blinkRateState = this.blinkRate;
        MutableState blinkEnabledState = this.blinkEnabled;
        MutableState highlightState = this.highlight;
        RenderContext renderContext = new RenderContext((DrawScope) obj);
        ((Number) blinkRateState.getValue()).intValue();
        // blinkOn is the current blink phase: cells with blink set, and a blinking cursor, are
        // drawn only while it is true.
        boolean blinkOn = (Boolean) blinkEnabledState.getValue();
        Cell hovered = (Cell) highlightState.getValue();
        Paint textPaint = new Paint();
        textPaint.setTypeface(typeface);
        // Text size is textScale times density times fontScale; e.g. 12 at density 2 and fontScale
        // 1 gives 24 px.
        float scaledSize = renderContext.density() * textScale;
        textPaint.setTextSize(renderContext.fontScale() * scaledSize);
        textPaint.setAntiAlias(true);
        Paint fillPaint = new Paint();
        // Every column is the advance of "M" and every row is the font spacing, which gives an
        // even grid with a monospaced typeface.
        float charWidth = textPaint.measureText("M");
        float fontSpacing = textPaint.getFontSpacing();
        Paint strokePaint = new Paint();
        strokePaint.setAntiAlias(true);
        strokePaint.setStyle(Paint.Style.STROKE);
        // The decoration stroke is 8% of the line height but never under 1.5 px: spacing 40 gives
        // 3.2, while spacing 15 gives 1.2, which is raised to 1.5.
        float strokeWidth = 0.08F * fontSpacing;
        strokePaint.setStrokeWidth(strokeWidth < 1.5F ? 1.5F : strokeWidth);
        long backgroundColor = LongPacker.toColor(palette.background);
        // Fills the whole canvas with the palette background after clamping alpha into 0..1.
        RenderContext.drawRectDefault(renderContext, FloatMath.withAlpha(MathUtils.clamp(alpha, 0.0F, 1.0F), backgroundColor), renderContext.size(), 122);
        // Selection rectangles are painted before any cell so text lands on top; each spans
        // columns start through end inclusive, e.g. start 2 and end 4 cover x from 2 to 5
        // character widths.
        if (!selections.isEmpty()) {
            Paint selectionPaint = new Paint();
            selectionPaint.setColor(background);
            Paint measurePaint = new Paint();
            measurePaint.setTypeface(typeface);
            float selectionSize = renderContext.density() * textScale;
            measurePaint.setTextSize(renderContext.fontScale() * selectionSize);
            // lineHeight comes from a paint with the same typeface and size as textPaint, so it
            // equals the fontSpacing used for the rows below.
            float lineHeight = measurePaint.getFontSpacing();
            DrawTarget target = renderContext.drawContext().canvas();
            for (Map.Entry entry : (Set<Map.Entry>) selections.entrySet()) {
                int row = ((Number) entry.getKey()).intValue();
                CodePointRange range = (CodePointRange) entry.getValue();
                if (row >= 0 && row < snapshot.rows && !range.isEmpty()) {
                    float top = row * lineHeight;
                    CanvasProvider.nativeCanvas(target).drawRect(range.start * charWidth, top, (range.end + 1) * charWidth, top + lineHeight, selectionPaint);
                }
            }
        }
        // wrapPending flips the inverse attribute of every cell for this frame, swapping text and
        // fill colors across the whole screen.
        boolean wrapPending = snapshot.wrapPending;
        ReentrantLock lock = snapshot.lock;
        // The row snapshot is built under the grid lock; the finally releases it even when cached
        // rows are reused through break rowsReady.
        lock.lock();
        ArrayList rows;
        // Reuse the cached rows while they are recent and still match the grid size.
        rowsReady: {
            try {
                rows = snapshot.events;
                if (rows != null) {
                    // Cached rows are reused only on the live view (scrollOffset at most 0),
                    // within one second (1e9 ns) of lastUpdate, and when their row count and
                    // first-row width match the grid; any other cached list is dropped.
                    if (scrollOffset <= 0 && (System.nanoTime() - snapshot.lastUpdate < 1000000000L && rows.size() == snapshot.rows)
                            && (rows.isEmpty() || ((List) rows.get(0)).size() == snapshot.columns)) {
                        break rowsReady;
                    }
                    snapshot.events = null;
                }
                // Scrollback is mixed in only when scrolled back and altCells is null; otherwise
                // the live screen is copied row by row.
                if (scrollOffset > 0 && snapshot.altCells == null) {
                    int historySize = snapshot.scrollback.count;
                    int visibleHistory;
                    // visibleHistory is scrollOffset capped at the scrollback size, so scrolling
                    // past the oldest line shows no further history.
                    if (scrollOffset > historySize) {
                        visibleHistory = historySize;
                    } else {
                        visibleHistory = scrollOffset;
                    }
                    IndexRange rowRange = MathUtils.range(0, snapshot.rows);
                    rows = new ArrayList<>(CollectionUtils.sizeHint(rowRange));
                    Iterator rowIterator = rowRange.iterator();
                    while (((IntRangeIterator) rowIterator).hasMore) {
                        int row = ((IntRangeIterator) rowIterator).nextInt();
                        ArrayList line;
                        // The top visibleHistory rows come from the end of scrollback: with 100
                        // history lines, scrollOffset 3 and 24 rows, view rows 0..2 show history
                        // 97..99 and rows 3..23 show screen rows 0..20.
                        if (row < visibleHistory) {
                            GlyphCell[] history = (GlyphCell[]) ListUtils.getOrNull(historySize - visibleHistory + row, snapshot.scrollback);
                            IndexRange columnRange = MathUtils.range(0, snapshot.columns);
                            line = new ArrayList<>(CollectionUtils.sizeHint(columnRange));
                            Iterator columnIterator = columnRange.iterator();
                            while (((IntRangeIterator) columnIterator).hasMore) {
                                int column = ((IntRangeIterator) columnIterator).nextInt();
                                GlyphCell glyph;
                                // A missing history line, or one shorter than the grid, is padded
                                // with a blank default cell so every row has exactly columns
                                // entries.
                                if (history == null || (glyph = (GlyphCell) ArrayUtils.getOrNull(column, history)) == null) {
                                    glyph = new GlyphCell(null, 0, 0, false, false, false, false, false, false, false, false,
                                            false, false, null, null, null, false, false, 524287);
                                }
                                line.add(glyph);
                            }
                        } else {
                            int screenRow = row - visibleHistory;
                            IndexRange columnRange = MathUtils.range(0, snapshot.columns);
                            line = new ArrayList<>(CollectionUtils.sizeHint(columnRange));
                            Iterator columnIterator = columnRange.iterator();
                            while (((IntRangeIterator) columnIterator).hasMore) {
                                line.add(snapshot.cellAt(screenRow, ((IntRangeIterator) columnIterator).nextInt()));
                            }
                        }
                        rows.add(line);
                    }
                } else {
                    IndexRange rowRange = MathUtils.range(0, snapshot.rows);
                    rows = new ArrayList<>(CollectionUtils.sizeHint(rowRange));
                    Iterator rowIterator = rowRange.iterator();
                    while (((IntRangeIterator) rowIterator).hasMore) {
                        int row = ((IntRangeIterator) rowIterator).nextInt();
                        IndexRange columnRange = MathUtils.range(0, snapshot.columns);
                        ArrayList line = new ArrayList<>(CollectionUtils.sizeHint(columnRange));
                        Iterator columnIterator = columnRange.iterator();
                        while (((IntRangeIterator) columnIterator).hasMore) {
                            line.add(snapshot.cellAt(row, ((IntRangeIterator) columnIterator).nextInt()));
                        }
                        rows.add(line);
                    }
                }
            } finally {
                lock.unlock();
            }
        }
        DrawTarget target = renderContext.drawContext().canvas();
        int rowCount = rows.size();
        // Paints each cell in order: background fill, then text or image slice, then overline and
        // underline; cells are read from the snapshot, so this loop takes the lock only for short
        // image lookups.
        for (int row = 0; row < rowCount; row++) {
            int columnCount = ((List) rows.get(row)).size();
            for (int column = 0; column < columnCount; column++) {
                GlyphCell glyph = (GlyphCell) ((List) rows.get(row)).get(column);
                float x = column * charWidth;
                // baseline is the bottom of the cell: row 0 spans y 0 to fontSpacing, and its text
                // is drawn at y = fontSpacing.
                float baseline = (row + 1) * fontSpacing;
                // Text color is the foreground index resolved through the palette, or the
                // background index when inverse and wrapPending differ.
                int color = palette.resolve(glyph.inverse ^ wrapPending ? glyph.background : glyph.foreground);
                if (glyph.dim) {
                    // Dim text is drawn halfway between the text and background colors.
                    int other = palette.resolve(glyph.inverse ^ wrapPending ? glyph.foreground : glyph.background);
                    int cellAlpha = Color.alpha(color);
                    // E.g. text with alpha 255 and red 200 over a fill with alpha 255 and red 0
                    // gives alpha 255 and red 100; integer division rounds down.
                    int mixedAlpha = (Color.alpha(other) + cellAlpha) / 2;
                    int red = Color.red(color);
                    int mixedRed = (Color.red(other) + red) / 2;
                    int green = Color.green(color);
                    int mixedGreen = (Color.green(other) + green) / 2;
                    int blue = Color.blue(color);
                    color = Color.argb(mixedAlpha, mixedRed, mixedGreen, (Color.blue(other) + blue) / 2);
                }
                // Hidden text is drawn in its own fill color, so it is still painted but blends
                // into the cell.
                if (glyph.hidden) {
                    color = palette.resolve(glyph.inverse ^ wrapPending ? glyph.foreground : glyph.background);
                }
                int fill;
                if (glyph.inverse ^ wrapPending) {
                    fill = glyph.foreground;
                } else {
                    fill = glyph.background;
                }
                // A fill index of 0 paints nothing, letting the frame background and selection
                // show through; the trailing half of a wide glyph paints nothing because its
                // leading half already covered two columns.
                if (fill != 0 && !glyph.wideTrailer) {
                    fillPaint.setColor(palette.resolve(fill));
                    float right = glyph.wide ? charWidth * 2.0F + x : x + charWidth;
                    CanvasProvider.nativeCanvas(target).drawRect(x, baseline - fontSpacing, right, baseline, fillPaint);
                }
                textPaint.setColor(color);
                textPaint.setFakeBoldText(glyph.bold);
                boolean underline;
                int customUnderline;
                // A curly or colored underline is drawn by hand further down, so the paint's
                // built-in underline is enabled only for a plain one.
                if ((underline = glyph.underline) && (glyph.curlyUnderline || glyph.underlineColor != null)) {
                    customUnderline = 1;
                } else {
                    customUnderline = 0;
                }
                boolean plainUnderline;
                if (underline && customUnderline == 0) {
                    plainUnderline = true;
                } else {
                    plainUnderline = false;
                }
                textPaint.setUnderlineText(plainUnderline);
                String link;
                int linkHovered;
                // A cell gets a hover underline when the hovered row is this row, it has a
                // hyperlink equal to that of the hovered cell in the row, and it is not already
                // underlined; every cell with that link on the row is marked.
                if (hovered != null && ((Number) hovered.first).intValue() == row && (link = glyph.hyperlink) != null
                        && (link.equals(((GlyphCell) ((List) rows.get(row)).get(((Number) hovered.second).intValue())).hyperlink) && !glyph.underline)) {
                    linkHovered = 1;
                } else {
                    linkHovered = 0;
                }
                textPaint.setStrikeThruText(glyph.strikethrough);
                // Italic is faked with a -0.25 horizontal skew, and bold likewise uses fake bold
                // rather than a bold typeface.
                textPaint.setTextSkewX(glyph.italic ? -0.25F : 0.0F);
                text: {
                    // Blinking cells are skipped in the off phase, and wide trailers never draw
                    // text since the leading cell's glyph spans both columns.
                    if ((!glyph.blink || blinkOn) && !glyph.wideTrailer) {
                        ImageCellRef imageRef = glyph.image;
                        if (imageRef != null) {
                            int imageId = imageRef.id;
                            ReentrantLock gridLock = snapshot.lock;
                            gridLock.lock();
                            Cell grid;
                            try {
                                // The image grid size is looked up with the image id shifted into
                                // the high 32 bits; first is the column count and second the row
                                // count.
                                grid = (Cell) snapshot.cellSizes.get((long) imageId << 32);
                            } finally {
                                gridLock.unlock();
                            }
                            if (grid != null) {
                                int gridColumns = ((Number) grid.first).intValue();
                                int gridRows = ((Number) grid.second).intValue();
                                int dataId = imageRef.id;
                                ReentrantLock dataLock = snapshot.lock;
                                dataLock.lock();
                                ImageData data;
                                try {
                                    data = (ImageData) snapshot.attachments.get(dataId);
                                    if (data == null) {
                                        data = null;
                                    } else {
                                        // For an animation past frame 1, the frame whose number
                                        // equals currentFrame replaces the pixels; if none
                                        // matches, the base image data is used.
                                        AnimationState animation = (AnimationState) snapshot.segmentStates.get(dataId);
                                        if (animation != null && animation.currentFrame > 1) {
                                            Iterable frames = (List) snapshot.segmentsByRow.get(dataId);
                                            if (frames != null) {
                                                Iterator frameIterator = frames.iterator();
                                                Object candidate;
                                                do {
                                                    if (!frameIterator.hasNext()) {
                                                        candidate = null;
                                                        break;
                                                    }
                                                    candidate = frameIterator.next();
                                                } while (((AnimationFrame) candidate).number != animation.currentFrame);
                                                AnimationFrame frame = (AnimationFrame) candidate;
                                                if (frame != null) {
                                                    data = new ImageData(data.id, frame.width, frame.height, frame.pixels);
                                                }
                                            }
                                        }
                                    }
                                } finally {
                                    dataLock.unlock();
                                }
                                if (data != null) {
                                    int imageWidth = data.width;
                                    int sliceColumn = imageRef.column;
                                    int sliceRow = imageRef.row;
                                    Bitmap bitmap;
                                    // Only slice positions inside the image grid of a non-empty
                                    // image produce a bitmap; anything else falls back to drawing
                                    // the cell's text.
                                    if (sliceColumn >= 0 && sliceColumn < gridColumns && sliceRow >= 0 && sliceRow < gridRows) {
                                        int imageHeight = data.height;
                                        if (imageWidth > 0 && imageHeight > 0) {
                                            // Slices are cached per image data object and keyed by
                                            // column, row and grid size, so a change of grid size
                                            // cuts new slices.
                                            WeakHashMap sliceCache = BitmapCache.imageSlices;
                                            Object cached = sliceCache.get(data);
                                            if (cached == null) {
                                                HashMap created = new HashMap<>();
                                                sliceCache.put(data, created);
                                                cached = created;
                                            }
                                            HashMap slices = (HashMap) cached;
                                            Integer[] keyParts = new Integer[4];
                                            keyParts[0] = sliceColumn;
                                            keyParts[1] = sliceRow;
                                            keyParts[2] = gridColumns;
                                            keyParts[3] = gridRows;
                                            List sliceKey = ListBuilders.listOf(keyParts);
                                            bitmap = (Bitmap) slices.get(sliceKey);
                                            if (bitmap == null) {
                                                // Integer division gives the base slice size; e.g. a
                                                // 100 px wide image over 3 columns gives 33 px
                                                // slices, and the last column starts at 66 and keeps
                                                // 34.
                                                int sliceWidth = imageWidth / gridColumns;
                                                int sliceHeight = imageHeight / gridRows;
                                                // An image narrower than its column count, or
                                                // shorter than its row count, gives a zero slice
                                                // size and no bitmap.
                                                if (sliceWidth > 0 && sliceHeight > 0) {
                                                    int sliceX = sliceColumn * sliceWidth;
                                                    int sliceY = sliceRow * sliceHeight;
                                                    // The last column and row take the remaining pixels.
                                                    if (sliceColumn == gridColumns - 1) {
                                                        sliceWidth = imageWidth - sliceX;
                                                    }
                                                    if (sliceRow == gridRows - 1) {
                                                        sliceHeight = imageHeight - sliceY;
                                                    }
                                                    if (sliceWidth > 0 && sliceHeight > 0) {
                                                        // The full bitmap is decoded once per data object
                                                        // and is shared with the placement pass below
                                                        // through BitmapCache.imageBitmaps.
                                                        WeakHashMap bitmapCache = BitmapCache.imageBitmaps;
                                                        Object source = bitmapCache.get(data);
                                                        if (source == null) {
                                                            Bitmap full = Bitmap.createBitmap(data.pixels, data.width, data.height,
                                                                    Bitmap.Config.ARGB_8888);
                                                            bitmapCache.put(data, full);
                                                            source = full;
                                                        }
                                                        bitmap = Bitmap.createBitmap((Bitmap) source, sliceX, sliceY, sliceWidth, sliceHeight);
                                                        slices.put(sliceKey, bitmap);
                                                    } else {
                                                        bitmap = null;
                                                    }
                                                } else {
                                                    bitmap = null;
                                                }
                                            }
                                        } else {
                                            bitmap = null;
                                        }
                                    } else {
                                        bitmap = null;
                                    }
                                    if (bitmap != null) {
                                        // The slice is stretched to exactly one cell, and break
                                        // text skips the glyph text for this cell while still
                                        // allowing its decorations.
                                        CanvasProvider.nativeCanvas(renderContext.drawContext().canvas())
                                                .drawBitmap(bitmap, null,
                                                new RectF(x, baseline - fontSpacing, x + charWidth, baseline), null);
                                        break text;
                                    }
                                }
                            }
                            // A plain space is drawn only when underline or strikethrough is set,
                            // since the paint draws those lines together with the text.
                            if (!Equality.areEqual(glyph.text, " ") || glyph.underline || glyph.strikethrough) {
                                CanvasProvider.nativeCanvas(target).drawText(glyph.text, x, baseline, textPaint);
                            }
                        } else if (!Equality.areEqual(glyph.text, " ") || glyph.underline || glyph.strikethrough || linkHovered != 0) {
                            CanvasProvider.nativeCanvas(target).drawText(glyph.text, x, baseline, textPaint);
                        }
                    }
                }
                // Decorations follow the same visibility as text: they are hidden in the blink-off
                // phase, skipped on wide trailers, and span two columns for wide glyphs.
                if (!glyph.wideTrailer && (!glyph.blink || blinkOn)) {
                    float width;
                    if (glyph.wide) {
                        width = charWidth * 2.0F;
                    } else {
                        width = charWidth;
                    }
                    if (glyph.overline) {
                        strokePaint.setColor(color);
                        // The overline sits one stroke width below the cell top so the full stroke
                        // stays inside the cell.
                        float y = strokePaint.getStrokeWidth() + (baseline - fontSpacing);
                        CanvasProvider.nativeCanvas(target).drawLine(x, y, x + width, y, strokePaint);
                    }
                    if (customUnderline != 0) {
                        // A colored underline resolves its own palette index; otherwise it reuses
                        // the text color, including any dim or hidden adjustment.
                        Number underlineColor = glyph.underlineColor;
                        if (underlineColor != null) {
                            color = palette.resolve(underlineColor.intValue());
                        }
                        strokePaint.setColor(color);
                        // The manual underline sits 6% of the line height below the baseline, e.g.
                        // 2.4 px at spacing 40.
                        float y = fontSpacing * 0.06F + baseline;
                        if (glyph.curlyUnderline) {
                            // Curly underlines are zigzags with one segment per half line height,
                            // at least 2: a 20 px cell at spacing 40 gives 2 segments of 10 px,
                            // peaking 2 px below and above.
                            int waves = (int) (width / (0.5F * fontSpacing));
                            if (waves < 2) {
                                waves = 2;
                            }
                            float step = width / waves;
                            float amplitude = 0.05F * fontSpacing;
                            Path path = new Path();
                            path.moveTo(x, y);
                            int next;
                            for (int segment = 0; segment < waves; segment = next) {
                                next = segment + 1;
                                path.lineTo(next * step + x, segment % 2 == 0 ? y + amplitude : y - amplitude);
                            }
                            CanvasProvider.nativeCanvas(target).drawPath(path, strokePaint);
                        } else {
                            CanvasProvider.nativeCanvas(target).drawLine(x, y, x + width, y, strokePaint);
                        }
                    } else if (linkHovered != 0) {
                        strokePaint.setColor(color);
                        float y = fontSpacing * 0.06F + baseline;
                        CanvasProvider.nativeCanvas(target).drawLine(x, y, x + width, y, strokePaint);
                    }
                }
            }
        }
        // Image rows shift down by scrollOffset, capped at scrollbackSize().
        int imageShift = snapshot.scrollbackSize();
        if (scrollOffset <= imageShift) {
            imageShift = scrollOffset;
        }
        int save = CanvasProvider.nativeCanvas(target).save();
        DrawTarget androidCanvas = target;
        // Clips to the canvas width (the high 32 bits of the packed size, read as a float) and to
        // the grid's rows so images cannot spill below the last line; restoreToCount undoes the
        // clip.
        androidCanvas.internalCanvas.clipRect(0.0F, 0.0F, Float.intBitsToFloat((int) (renderContext.size() >> 32)), snapshot.rows * fontSpacing);
        ReentrantLock imageLock = snapshot.lock;
        imageLock.lock();
        List images;
        try {
            // The placement list is copied under the lock and drawn after the lock is released.
            images = ListUtils.toList(snapshot.placements);
        } finally {
            imageLock.unlock();
        }
        for (GridImage image : (List<GridImage>) images) {
            int top = image.row + imageShift;
            // Drawn only when some of its rowSpan rows fall inside the grid; e.g. top -2 with
            // rowSpan 3 still shows its last row.
            if (top < snapshot.rows && image.rowSpan + top > 0) {
                ImagePixels data = image.data;
                WeakHashMap pixelCache = BitmapCache.gridBitmaps;
                Object cached = pixelCache.get(data);
                if (cached == null) {
                    cached = Bitmap.createBitmap(data.pixels, data.width, data.height, Bitmap.Config.ARGB_8888);
                    pixelCache.put(data, cached);
                }
                Bitmap bitmap = (Bitmap) cached;
                float left = image.column * charWidth;
                float topY = top * fontSpacing;
                // Remember the cell size the image was placed with, so it scales with the font.
                if (image.cellHeight <= 0.0F) {
                    image.cellWidth = charWidth;
                    image.cellHeight = fontSpacing;
                }
                float bitmapWidth = bitmap.getWidth();
                // Scaling uses the ratio of the current cell size to the recorded one: an image
                // placed at 10 px wide and now drawn at 15 px turns a 100 px bitmap into 150 px.
                float scaledWidth = charWidth / image.cellWidth * bitmapWidth;
                float bitmapHeight = bitmap.getHeight();
                float scaledHeight = fontSpacing / image.cellHeight * bitmapHeight;
                androidCanvas.internalCanvas.drawBitmap(bitmap, null, new RectF(left, topY, scaledWidth + left, scaledHeight + topY), null);
            }
        }
        androidCanvas.internalCanvas.restoreToCount(save);
        int placementShift = snapshot.scrollbackSize();
        if (scrollOffset <= placementShift) {
            placementShift = scrollOffset;
        }
        int placementSave = androidCanvas.internalCanvas.save();
        androidCanvas.internalCanvas.clipRect(0.0F, 0.0F, Float.intBitsToFloat((int) (renderContext.size() >> 32)), snapshot.rows * fontSpacing);
        ReentrantLock placementLock = snapshot.lock;
        placementLock.lock();
        List placements;
        try {
            Collection values = snapshot.entries.values();
            placements = ListUtils.toList((Iterable) values);
        } finally {
            placementLock.unlock();
        }
        // The second pass draws placements sorted by SwitchComparator(13), so placements later in
        // that order paint over earlier ones.
        for (ImagePlacement placement : (List<ImagePlacement>) ListUtils.sortedWith(placements, new SwitchComparator(13))) {
            int top = placement.row + placementShift;
            if (top < snapshot.rows && placement.rowSpan + top > 0) {
                ImageData image = placement.image;
                WeakHashMap bitmapCache = BitmapCache.imageBitmaps;
                Object cached = bitmapCache.get(image);
                if (cached == null) {
                    cached = Bitmap.createBitmap(image.pixels, image.width, image.height, Bitmap.Config.ARGB_8888);
                    bitmapCache.put(image, cached);
                }
                Bitmap bitmap = (Bitmap) cached;
                // The crop origin is clamped into the bitmap; a positive crop size ends at origin
                // plus size, capped at the bitmap edge, and zero or less means up to the edge.
                int sourceLeft = MathUtils.clampInt(placement.sourceX, 0, bitmap.getWidth());
                int sourceTop = MathUtils.clampInt(placement.sourceY, 0, bitmap.getHeight());
                int sourceWidth = placement.sourceWidth;
                int sourceRight;
                if (sourceWidth > 0) {
                    sourceRight = sourceWidth + sourceLeft;
                    int width = bitmap.getWidth();
                    if (sourceRight > width) {
                        sourceRight = width;
                    }
                } else {
                    sourceRight = bitmap.getWidth();
                }
                int sourceHeight = placement.sourceHeight;
                int sourceBottom;
                if (sourceHeight > 0) {
                    sourceBottom = sourceHeight + sourceTop;
                    int height = bitmap.getHeight();
                    if (sourceBottom > height) {
                        sourceBottom = height;
                    }
                } else {
                    sourceBottom = bitmap.getHeight();
                }
                int minRight;
                int minBottom;
                // The crop is forced to be at least 1 px wide and tall: with a 100 px bitmap,
                // sourceX 120 clamps to 100 and the right edge becomes 101.
                Rect source = new Rect(sourceLeft, sourceTop, sourceRight = sourceRight < (minRight = sourceLeft + 1) ? minRight : sourceRight, sourceBottom = sourceBottom < (minBottom = sourceTop + 1) ? minBottom : sourceBottom);
                int width = source.width();
                int height = source.height();
                // Pixel offsets are clamped to stay within the first cell, from 0 to one less than
                // the integer cell size.
                float left = placement.column * charWidth + MathUtils.clampInt(placement.offsetX, 0, (int) charWidth - 1);
                float topY = top * fontSpacing + MathUtils.clampInt(placement.offsetY, 0, (int) fontSpacing - 1);
                int placementColumns = placement.columns;
                int placementRows;
                float drawWidth;
                float drawHeight;
                // Size rules: with both columns and rows set, the crop is stretched to that cell
                // box; with only one set, the crop's aspect ratio is kept; with neither, the crop
                // is scaled like the grid images.
                if (placementColumns > 0 && (placementRows = placement.rows) > 0) {
                    drawWidth = placementColumns * charWidth;
                    drawHeight = placementRows * fontSpacing;
                } else if (placementColumns > 0) {
                    drawWidth = placementColumns * charWidth;
                    float heightValue = height;
                    if (width < 1) {
                        width = 1;
                    }
                    // E.g. 4 columns at charWidth 10 give width 40, and a 200 by 100 crop then
                    // gets height 100 * 40 / 200 = 20.
                    drawHeight = heightValue * (drawWidth / width);
                } else {
                    int rowsOnly = placement.rows;
                    if (rowsOnly > 0) {
                        drawHeight = rowsOnly * fontSpacing;
                        float widthValue = width;
                        if (height < 1) {
                            height = 1;
                        }
                        drawWidth = widthValue * (drawHeight / height);
                    } else {
                        if (placement.cellHeight <= 0.0F) {
                            placement.cellWidth = charWidth;
                            placement.cellHeight = fontSpacing;
                        }
                        drawWidth = width * (charWidth / placement.cellWidth);
                        drawHeight = height * (fontSpacing / placement.cellHeight);
                    }
                }
                androidCanvas.internalCanvas.drawBitmap(bitmap, source, new RectF(left, topY, drawWidth + left, drawHeight + topY), null);
            }
        }
        androidCanvas.internalCanvas.restoreToCount(placementSave);
        ReentrantLock cursorLock = snapshot.lock;
        cursorLock.lock();
        int cursorRow;
        int cursorColumn;
        int gridRows;
        int gridColumns;
        boolean cursorEnabled;
        CursorStyle cursorStyle;
        try {
            cursorRow = snapshot.cursorRow;
            cursorColumn = snapshot.cursorColumn;
            gridRows = snapshot.rows;
            gridColumns = snapshot.columns;
            cursorEnabled = snapshot.pendingRedraw;
            cursorStyle = snapshot.savedCursorShape;
        } finally {
            cursorLock.unlock();
        }
        // Blink setting: ALWAYS forces a blinking cursor, PROGRAM keeps the value of
        // snapshot.running, and any other value turns blinking off.
        boolean blinking = snapshot.running;
        String blinkMode = TerminalSettings.cursorBlink;
        if (blinkMode.equals("ALWAYS")) {
            blinking = true;
        } else if (!blinkMode.equals("PROGRAM")) {
            blinking = false;
        }
        // The cursor is drawn only on the live view, when pendingRedraw is set, the cursorVisible
        // field is false, the blink phase is on or blinking is off, and the position lies inside
        // the grid.
        if (!cursorVisible && scrollOffset == 0 && cursorEnabled && (blinkOn || !blinking) && cursorRow >= 0 && cursorRow < gridRows && cursorColumn >= 0 && cursorColumn < gridColumns) {
            float left = cursorColumn * charWidth;
            float bottom = (cursorRow + 1) * fontSpacing;
            fillPaint.setColor(-1);
            // Ordinal 0 is a full block, 1 a bottom bar at least 2 px tall (12% of the line), and
            // 2 a left bar at least 2 px wide (15% of a cell); other ordinals reach
            // UnreachableCase.raise.
            int ordinal = cursorStyle.ordinal();
            if (ordinal != 0) {
                if (ordinal != 1) {
                    if (ordinal != 2) {
                        UnreachableCase.raise();
                        return null;
                    }
                    float barWidth = charWidth * 0.15F;
                    float clampedWidth = barWidth < 2.0F ? 2.0F : barWidth;
                    androidCanvas.internalCanvas.drawRect(left, bottom - fontSpacing, left + clampedWidth, bottom, fillPaint);
                } else {
                    float underlineHeight = 0.12F * fontSpacing;
                    float clampedHeight = underlineHeight < 2.0F ? 2.0F : underlineHeight;
                    androidCanvas.internalCanvas.drawRect(left, bottom - clampedHeight, left + charWidth, bottom, fillPaint);
                }
            } else {
                // The block is filled white, and the cell's text is redrawn in black over it with
                // its bold, underline, strikethrough and italic styling.
                androidCanvas.internalCanvas.drawRect(left, bottom - fontSpacing, left + charWidth, bottom, fillPaint);
                GlyphCell under = snapshot.cellAt(cursorRow, cursorColumn);
                textPaint.setColor(-16777216);
                textPaint.setFakeBoldText(under.bold);
                textPaint.setUnderlineText(under.underline);
                textPaint.setStrikeThruText(under.strikethrough);
                textPaint.setTextSkewX(under.italic ? -0.25F : 0.0F);
                androidCanvas.internalCanvas.drawText(under.text, left, bottom, textPaint);
            }
        }
        // Handles are placed using the cellWidth and cellHeight fields; the end handle sits after
        // the last selected column, hence endColumn + 1.
        if (cursor != null) {
            BitmapCache.drawSelectionHandle(renderContext, cursor.startColumn * cellWidth, cursor.startRow * cellHeight, cellHeight, padding, true);
            BitmapCache.drawSelectionHandle(renderContext, (cursor.endColumn + 1) * cellWidth, cursor.endRow * cellHeight, cellHeight, padding, false);
        }
        return UnitValue.INSTANCE;
    }
}
