package unnamed

import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.graphics.Shape

/** tween (M), RectangleShape (s), focusRequester (o) and asImageBitmap (h). */
object TweenAndShape {
    @JvmStatic fun o(modifier: ModifierRef, requester: FocusRequesterHandle): ModifierRef =
        ModifierRef.of(modifier.m.then(androidx.compose.ui.Modifier.focusRequester(requester.focusRequester)))

    // tween(duration, delay 0, easing); bit 4 of mask takes the default easing (FastOutSlowIn)
    @JvmStatic fun M(duration: Int, mask: Int, easing: lx?): TweenSpecBox =
        TweenSpecBox(androidx.compose.animation.core.tween(duration, 0,
            if (mask and 4 != 0 || easing == null) androidx.compose.animation.core.FastOutSlowInEasing else easing))

    @JvmStatic fun h(bitmap: android.graphics.Bitmap): androidx.compose.ui.graphics.ImageBitmap = bitmap.asImageBitmap()

    @JvmField val s: Shape = RectangleShape
}
