package unnamed;

/**
 * First link of TextViewHelper's chain: holds the enabled flag read from the attributes and hands
 * it on to the scroll handler behind it.
 */
public final class FocusHandler extends MathUtils {
    public ScrollHandler next;

    public boolean enabled = true;

    @Override
    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
        if (next != null) {
            next.enabled = enabled;
        }
    }
}
