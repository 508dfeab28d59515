/*
 * Draws a list of paths as one trimmed path, with startPaint and with endPaint using a
 * StrokeEffect. dirty rebuilds basePath from pathList and trims again, dirtyStart only trims
 * again, and dirtyEnd rebuilds the stroke effect. Trimming keeps the part of basePath between
 * startTrim and endTrim, both shifted by offset, measured by a lazily made path measure.
 */
package unnamed;

import android.graphics.Path;

import androidx.compose.ui.graphics.Brush;

import java.util.List;

import kotlin.Lazy;

public final class TrimPathContent extends PaintContent {
    public List pathList;
    public Brush startPaint;
    public Brush endPaint;
    public float endTrim;
    public int cap;
    public int join;
    public float miterLimit;
    public float endStroke;
    public float endTrimOffset;
    /**
     * When set without dirty, draw trims again without rebuilding basePath.
     */
    public boolean dirtyStart;
    public boolean dirtyEnd;
    public boolean dirty;
    public StrokeEffect dashEffect;
    public PathWrapper measurePath;
    public PathWrapper basePath;
    public PathWrapper trimmedPath;
    public float startAlpha;
    public float offset;
    public Lazy measure;
    public float startTrim;

    @Override
    public final void draw(RenderContext renderContext) {
        // A full rebuild also trims, so when both flags are set there is only one trim pass.
        if (dirty) {
            LongPacker.addPaths(pathList, basePath);
            updateTrim();
        } else if (dirtyStart) {
            updateTrim();
        }
        dirty = false;
        dirtyStart = false;
        if (startPaint != null) {
            RenderContext.drawPath(renderContext, trimmedPath, startPaint, startAlpha, null, 56);
        }
        if (endPaint != null) {
            StrokeEffect dashEffect = this.dashEffect;
            // The stroke effect is reused across draws until dirtyEnd is set or none exists yet.
            if (dirtyEnd || dashEffect == null) {
                dashEffect = new StrokeEffect(endStroke, miterLimit, cap, join, 16);
                this.dashEffect = dashEffect;
                dirtyEnd = false;
            }
            RenderContext.drawPath(renderContext, trimmedPath, endPaint, endTrimOffset, dashEffect, 48);
        }
    }

    public final void updateTrim() {
        Lazy measure = this.measure;
        PathWrapper basePath = this.basePath;
        // With no trim, trimmedPath shares basePath itself.
        if (startTrim == 0.0f && endTrim == 1.0f) {
            trimmedPath = basePath;
            return;
        }
        // If trimmedPath still is basePath, a new path is made so that rewinding cannot clear
        // basePath. Otherwise it is rewound, keeping even-odd fill and turning any other fill type
        // into winding.
        if (CellUtil.samePath(trimmedPath, basePath)) {
            trimmedPath = PathFactory.create();
        } else {
            Path.FillType fillType = trimmedPath.path.getFillType();
            Path.FillType evenOdd = Path.FillType.EVEN_ODD;
            boolean old = fillType == evenOdd;
            trimmedPath.rewind();
            trimmedPath.path.setFillType(old ? evenOdd : Path.FillType.WINDING);
        }
        ((PathMeasureHolder) measure.getValue()).pathMeasure.setPath(basePath != null ? basePath.path : null, false);
        float length = ((PathMeasureHolder) measure.getValue()).pathMeasure.getLength();
        // Positions wrap with % 1.0: startTrim 0.8, endTrim 1.0 and offset 0.3 on length 100 give
        // start 10 and end 30.
        float start = (startTrim + offset) % 1.0f * length;
        float end = (endTrim + offset) % 1.0f * length;
        // A window that wraps past the end is appended in two pieces, so start 70 and end 10 on
        // length 100 give 70..100 and then 0..10.
        if (start > end) {
            PathWrapper measurePath = this.measurePath;
            if (measurePath == null) {
                measurePath = PathFactory.create();
                this.measurePath = measurePath;
            }
            // measurePath is reused and reset before each segment so the pieces do not add up.
            measurePath.reset();
            ((PathMeasureHolder) measure.getValue()).getSegment(start, length, measurePath);
            PathWrapper.append(trimmedPath, measurePath);
            measurePath.reset();
            ((PathMeasureHolder) measure.getValue()).getSegment(0.0f, end, measurePath);
            PathWrapper.append(trimmedPath, measurePath);
        } else {
            ((PathMeasureHolder) measure.getValue()).getSegment(start, end, trimmedPath);
        }
    }

    @Override
    public final String toString() {
        return basePath.toString();
    }
}
