package unnamed;

/**
 * The session menu's item (icon and label in one colour) and divider. Bit 2 of an item's defaults
 * leaves its colour to the surrounding content colour.
 */
public final class MenuItems {
    public static void item(IconVector icon, String label, long color, ContentAction onClick, UiComposer composer,
            int changed, int defaults) {
        SessionMenuUi.MenuItemRow(icon, label, (defaults & 4) != 0 ? 0L : color, onClick, composer, 0);
    }

    public static void divider(UiModifier modifier, float thickness, long color, UiComposer composer, int changed,
            int defaults) {
        TerminalUtilsUi.DividerView(color, composer, 0);
    }
}
