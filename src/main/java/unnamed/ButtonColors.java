package unnamed;

/**
 * The close-split label's leading icon. Its getter (Colors.buttonColors) has a colours name; what
 * the label draws from it is the icon.
 */
public final class ButtonColors {
    public final VectorIcon icon;

    public ButtonColors(VectorIcon icon) {
        this.icon = icon;
    }
}
