package unnamed;

import android.widget.TextView;

/**
 * Last link of TextViewHelper's chain, bound to the text view.
 */
public final class TextWatcherHolder {
    public TextView textView;
}
