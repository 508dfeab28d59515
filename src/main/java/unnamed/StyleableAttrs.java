package unnamed;

/**
 * Attribute arrays read with obtainStyledAttributes.
 */
public final class StyleableAttrs {
    // The text view's attribute set as TextViewHelper indexes it (15 entries, 14 = the enabled flag).
    // The app declares none of these attributes (it has no appcompat resources), so the ids are 0
    // and no entry ever has a value: the defaults apply.
    public static final int[] TEXT_VIEW = new int[15];

    private StyleableAttrs() {
    }
}
