package unnamed

import androidx.compose.foundation.layout.Spacer

/** R8's name for SpacerKt: a is Spacer. */
object hq1 {
    @JvmStatic fun a(composer: zg0, modifier: z31) = emit(composer) { Spacer(modifier.m) }
}
