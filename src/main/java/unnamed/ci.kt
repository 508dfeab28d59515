package unnamed

import androidx.compose.foundation.layout.Box

/** R8's merge holding BoxKt: a is an empty Box. */
object ci {
    // A Box's measure policy (maybeCachedBoxMeasurePolicy, through Boxes)
    @JvmStatic fun d(alignment: ah, propagateMinConstraints: Boolean): n21 =
        n21.of(Boxes.boxPolicy(BoxAlign(alignment.a), propagateMinConstraints))

    @JvmStatic fun a(modifier: z31, composer: zg0, changed: Int) = emit(composer) { Box(modifier.m) }
}
