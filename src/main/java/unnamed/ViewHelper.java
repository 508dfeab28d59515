package unnamed;

/**
 * Head of TextViewHelper's chain: a kind tag and flag as the code builds it, and the first handler.
 */
public final class ViewHelper {
    public final int kind;

    public final boolean flag;

    // FocusHandler, set once the chain behind it is linked.
    public Object handler;

    public ViewHelper(int kind, boolean flag) {
        this.kind = kind;
        this.flag = flag;
    }
}
