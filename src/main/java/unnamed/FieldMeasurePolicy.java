package unnamed;

/**
 * An outlined text field's layout settings (material3's OutlinedTextFieldMeasurePolicy): spacing
 * beside icons in dp, label position, content padding, and whether the label and content are
 * centred vertically (a single-line field) or start at the top padding.
 */
public final class FieldMeasurePolicy {
    public final float iconSpacing;
    public final LabelPosition labelPosition;
    public final ContentPadding padding;
    public final boolean centerLabel;

    public FieldMeasurePolicy(float iconSpacing, LabelPosition labelPosition, ContentPadding padding, boolean centerLabel) {
        this.iconSpacing = iconSpacing;
        this.labelPosition = labelPosition;
        this.padding = padding;
        this.centerLabel = centerLabel;
    }

    // Top of a content part: centred or at the top padding, but never above half the label's
    // height, where the border label would overlap it.
    public static int verticalPosition(int unused, FieldMeasurePolicy policy, int contentHeight, int topPadding,
                                       Placeable label, Placeable placeable) {
        int position = policy.centerLabel ? Math.round((contentHeight - placeable.e) / 2.0F) : topPadding;
        return Math.max(position, label == null ? 0 : label.e / 2);
    }
}
