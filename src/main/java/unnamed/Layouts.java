package unnamed;

import androidx.compose.animation.AnimatedContentKt;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.foundation.shape.RoundedCornerShapeKt;
import androidx.compose.material3.ButtonKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function4;

/** The key bar's shape, its page swap (AnimatedContent) and its key buttons. */
public final class Layouts {
    // Rounded key corners (a fifth of the key's height).
    public static final Shape SHAPE = RoundedCornerShapeKt.RoundedCornerShape(20);

    /**
     * AnimatedContent(target, modifier, transitionSpec, alignment, label, contentKey, content):
     * a null modifier, alignment or contentKey is left at its default.
     */
    public static void animatedPage(Object target, Modifier modifier, Function1 transitionSpec, Object alignment,
            String label, Function1 contentKey, Function4 content, Composer composer, int changed) {
        int defaults = (modifier == null ? 2 : 0) | (alignment == null ? 8 : 0) | (contentKey == null ? 32 : 0);
        AnimatedContentKt.AnimatedContent(target, modifier, transitionSpec,
                (androidx.compose.ui.Alignment) alignment, label, contentKey, content, composer, changed, defaults);
    }

    /**
     * A key button: a text button (no container of its own, so the key's background modifier shows)
     * with the given padding; the mask's bits leave enabled, shape, colours, elevation, border,
     * padding and interaction source at their defaults.
     */
    public static void button(Function0 onClick, Modifier modifier, boolean enabled, Shape shape, Object colors,
            PaddingValues padding, Function3 content, Composer composer, int changed, int defaults) {
        ButtonKt.TextButton(onClick, modifier, enabled, shape, (androidx.compose.material3.ButtonColors) colors, null,
                null, padding, null, content, composer, changed, defaults);
    }
}
