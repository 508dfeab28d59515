package unnamed

import androidx.compose.foundation.layout.Box

/** R8's merge holding BoxKt: a is an empty Box. */
object ci {
    @JvmStatic fun a(modifier: z31, composer: zg0, changed: Int) = emit(composer) { Box(modifier.m) }
}
