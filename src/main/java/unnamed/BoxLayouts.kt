package unnamed

import androidx.compose.foundation.layout.Box
import androidx.compose.ui.Alignment

/** BoxKt: a is an empty Box, d a Box's measure policy. */
object BoxLayouts {
    // A Box's measure policy (maybeCachedBoxMeasurePolicy, through Boxes)
    @JvmStatic fun d(alignment: Alignment, propagateMinConstraints: Boolean): n21 =
        n21.of(Boxes.boxPolicy(BoxAlign(alignment), propagateMinConstraints))

    @JvmStatic fun a(modifier: ModifierRef, composer: ComposerBridge, changed: Int) = emit(composer) { Box(modifier.m) }
}
