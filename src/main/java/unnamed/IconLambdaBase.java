package unnamed;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * The content of an icon button: composable lambdas that draw one icon. Subclasses pick the
 * icon and its tint (0 = the button's content colour).
 */
public abstract class IconLambdaBase implements Function2 {
    public final int kind;

    protected IconLambdaBase(int kind) {
        this.kind = kind;
    }

    protected abstract VectorIcon icon();

    protected long tint(Composer composer) {
        return 0L;
    }

    @Override
    public Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        // Nothing it reads has changed and the composer may skip: keep what was drawn.
        if ((((Integer) changedArg) & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return Unit.INSTANCE;
        }
        VectorIcon icon = icon();
        if (icon != null) {
            TerminalUtilsUi.IconContent(icon, tint(composer), composer, 0);
        }
        return Unit.INSTANCE;
    }
}
