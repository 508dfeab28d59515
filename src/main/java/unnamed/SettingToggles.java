package unnamed;

/** A settings row: its label and a switch. */
public final class SettingToggles {
    public static void toggleRow(String label, boolean checked, ContinuationInvoker onCheckedChange, UiComposer composer,
            int changed) {
        TerminalSettingsUiKt.SettingToggleRow(label, checked, onCheckedChange, composer, 0);
    }
}
