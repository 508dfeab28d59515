package unnamed;

/**
 * How a selection drag snaps its range: PRIMARY keeps the offsets as they are, SECONDARY widens
 * them to whole words (FieldSelectionController.updateSelection).
 */
public final class Adjustments {
    public static final Diagnostics PRIMARY = new Diagnostics();

    public static final Diagnostics SECONDARY = new Diagnostics();

    private Adjustments() {
    }
}
