/*
 * Caches the width of text measured with a TextPaint. measure recomputes only while dirty is set
 * and then clears it, so later calls return the stored width whatever text they pass, until dirty
 * is set again.
 */
package unnamed;

import android.text.TextPaint;

import java.lang.ref.WeakReference;

public final class TextWidthMeasurer
{
    public TextPaint paint;
    public LayoutInfo layout;
    public float width;
    public boolean dirty;
    public WeakReference ownerRef;
    public MeasureListener listener;

    public final float measure(
        String text
    )
    {
        if(!this.dirty)
            return this.width;

        TextPaint paint = this.paint;
        float width = 0.0f;

        // Null text measures as zero width.
        if(text != null)
            width = paint.measureText((CharSequence) text, 0, text.length());
    
        this.width = width;

        // The ascent is read, but its value is not used
        if(text != null)
            Math.abs(paint.getFontMetrics().ascent);

        this.dirty = false;
        return this.width;
    }
}
