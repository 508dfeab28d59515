package unnamed;

import androidx.compose.runtime.Composer;

/**
 * A toggle button's icon: case 0 the pin (in the primary colour while pinned), case 1
 * notifications on or off.
 */
public final class ToggleIconLambda extends IconLambdaBase {
    public boolean checked;

    public ToggleIconLambda(int kind) {
        super(kind);
    }

    @Override
    protected VectorIcon icon() {
        if (kind == 0) {
            return AppIcons.pin;
        }
        return checked ? AppIcons.notificationsOn : AppIcons.notificationsOff;
    }

    @Override
    protected long tint(Composer composer) {
        if (kind == 0 && checked) {
            return ((ThemeColors) ColorLocals.colorScheme.read(composer)).primary;
        }
        return 0L;
    }
}
