/*
 * Two switch entry points. switchControl draws the settings pages' switch through SettingSwitch,
 * and toggle draws SwitchView. Each passes on the checked state and the change callback, with
 * changed flags of 0.
 */
package unnamed;

/**
 * material3 Switch.
 */
public final class Switches {
    // The settings pages' switch.
    public static void switchControl(boolean checked, ContinuationInvoker onCheckedChange, UiModifier modifier,
            boolean enabled, Object colors, UiComposer composer, int changed) {
        TerminalSettingsUiKt.SettingSwitch(checked, onCheckedChange, composer, 0);
    }

    public static void toggle(boolean checked, Fn1 onCheckedChange, UiModifier modifier, boolean thumb, Object colors,
            UiComposer composer, int changed) {
        TerminalUtilsUi.SwitchView(checked, onCheckedChange, composer, 0);
    }
}
