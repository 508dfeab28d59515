package unnamed;

import android.widget.TextView;

/**
 * Second link of TextViewHelper's chain, bound to the text view.
 */
public final class ScrollHandler {
    public TextView textView;

    public boolean enabled;

    public TextWatcherHolder handler;
}
