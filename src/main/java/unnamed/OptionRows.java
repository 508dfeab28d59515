package unnamed;

/** A settings choice: radio button, title and description; the row selects it. */
public final class OptionRows {
    public static void optionRow(String title, String description, boolean selected, ContentAction onClick,
            UiComposer composer, int changed) {
        TerminalSettingsUiKt.SettingOptionRow(title, description, selected, onClick, composer, 0);
    }
}
