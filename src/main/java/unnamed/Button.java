package unnamed;

import androidx.compose.ui.Modifier;

/**
 * A button's content in the profile editor: an icon, then the label, both in tint. Bit 2 of
 * defaults drops the modifier, bit 3 the tint (the surrounding content colour is used).
 */
public final class Button {
    public static void show(VectorIcon icon, String label, Modifier modifier, long tint, UiComposer composer,
            int changed, int defaults) {
        SessionSettingsUi.IconLabel(icon, label, (defaults & 4) != 0 ? null : modifier, (defaults & 8) != 0 ? 0L : tint,
                composer, 0);
    }

    public static void show(ButtonColors colors, String label, Modifier modifier, long tint, UiComposer composer,
            int changed, int defaults) {
        show(colors.icon, label, modifier, tint, composer, changed, defaults);
    }
}
