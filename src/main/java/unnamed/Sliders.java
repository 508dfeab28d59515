/*
 * Draws a settings slider by handing value, onValueChange, range and composer to SettingSlider,
 * with 0 as the changed mask.
 */
package unnamed;

import kotlin.ranges.ClosedFloatingPointRange;

/** material3 Slider over a float range. */
public final class Sliders {
    public static void slider(float value, ContinuationInvoker onValueChange, UiModifier modifier, boolean enabled,
            ClosedFloatingPointRange range, Object steps, Object colors, UiComposer composer, int changed) {
        TerminalSettingsUiKt.SettingSlider(value, onValueChange, range, composer, 0);
    }
}
