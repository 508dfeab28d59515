/*
 * Routes a radio-button call to the settings page's SettingRadio.
 */
package unnamed;

/** material3 RadioButton. */
public final class RadioButtons {
    public static void radioButton(boolean selected, ContentAction onClick, UiModifier modifier, boolean enabled,
            Object colors, UiComposer composer, int changed) {
        // Only selected, onClick and the composer are passed on, with changed flags of 0.
        TerminalSettingsUiKt.SettingRadio(selected, onClick, composer, 0);
    }
}
