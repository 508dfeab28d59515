package unnamed;

import androidx.compose.animation.core.FiniteAnimationSpec;
import androidx.compose.ui.focus.FocusRequesterModifierKt;
import androidx.compose.ui.graphics.AndroidImageBitmap_androidKt;
import androidx.compose.ui.graphics.RectangleShapeKt;
import androidx.compose.ui.graphics.Shape;

import kotlin.jvm.functions.Function2;

/**
 * A mixed holder of Compose calls: the rectangle shape, a tween, Surface and focusRequester.
 */
public final class Misc {
    public static final Shape rectShape = RectangleShapeKt.getRectangleShape();

    public static UiModifier focusRequester(UiModifier modifier, FocusHandle focus) {
        return new UiModifier(FocusRequesterModifierKt.focusRequester(UiModifier.unwrap(modifier), focus.requester));
    }

    // tween(durationMillis) with the default delay and easing (bits 1 and 2 of defaults).
    public static FiniteAnimationSpec tween(int durationMillis, int defaults, Object easing) {
        return TerminalUtilsUi.tweenOf(durationMillis);
    }

    // The bitmap a Compose image draws into.
    public static android.graphics.Bitmap toBitmap(BitmapImage image) {
        return AndroidImageBitmap_androidKt.asAndroidBitmap(image);
    }

    public static void surface(UiModifier modifier, Object shape, Function2 content, UiComposer composer, int changed) {
        TerminalUtilsUi.SurfaceView(UiModifier.unwrap(modifier), content, composer, 0);
    }
}
