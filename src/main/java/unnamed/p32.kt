package unnamed

import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/** R8's name for SizeKt: a fills the width; e, j and m set height, size and width in dp. */
object p32 {
    @JvmStatic fun b(modifier: z31): z31 = z31.of(modifier.m.fillMaxHeight())

    @JvmStatic fun c(modifier: z31): z31 = z31.of(modifier.m.fillMaxSize())

    @JvmStatic fun d(modifier: z31): z31 = z31.of(modifier.m.fillMaxWidth())

    @JvmField val a: qa0 = ModifierBox(Modifier.fillMaxWidth())

    // The root content's Surface fills the screen.
    @JvmField val c: qa0 = ModifierBox(Modifier.fillMaxSize())

    @JvmStatic fun e(modifier: z31, height: Float): z31 = z31.of(modifier.m.height(height.dp))

    @JvmStatic fun j(modifier: z31, size: Float): z31 = z31.of(modifier.m.size(size.dp))

    @JvmStatic fun m(modifier: z31, width: Float): z31 = z31.of(modifier.m.width(width.dp))
}
