/*
 * Attaches a ViewHelper to a TextView. The helper's handler is a chain built in the constructor: a
 * FocusHandler that points to a ScrollHandler, which points to a TextWatcherHolder, the last two
 * bound to the same view. applyAttributes reads one boolean style attribute and hands it to the
 * head of the chain.
 */
package unnamed;

import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.TextView;

import java.lang.invoke.VarHandle;

public final class TextViewHelper {
    public final TextView textView;

    public final ViewHelper helper;

    public TextViewHelper(TextView textView) {
        this.textView = textView;
        ViewHelper helper = new ViewHelper(25, false);
        FocusHandler focusHandler = new FocusHandler();
        ScrollHandler scrollHandler = new ScrollHandler();
        scrollHandler.textView = textView;
        scrollHandler.enabled = true;
        TextWatcherHolder textWatcher = new TextWatcherHolder();
        textWatcher.textView = textView;
        // Each fence orders the writes before it ahead of the next link's store, so the chain is
        // built from the inside out and helper is published last.
        VarHandle.storeStoreFence();
        scrollHandler.handler = textWatcher;
        VarHandle.storeStoreFence();
        focusHandler.next = scrollHandler;
        VarHandle.storeStoreFence();
        helper.handler = focusHandler;
        VarHandle.storeStoreFence();
        this.helper = helper;
    }



    public final void applyAttributes(AttributeSet attributeSet, int i) {
        TypedArray obtainStyledAttributes = textView.getContext().obtainStyledAttributes(attributeSet, StyleableAttrs.TEXT_VIEW, i, 0);
        boolean enabled = true;
        try {
            // Index 14 is read only when present, so an unset attribute leaves the value true.
            if (obtainStyledAttributes.hasValue(14)) {
                enabled = obtainStyledAttributes.getBoolean(14, true);
            }
        } finally {
            // The TypedArray is recycled in finally even when reading fails.
            obtainStyledAttributes.recycle();
        }
        ((MathUtils) helper.handler).setEnabled(enabled);
    }
}
