package unnamed

import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/** SizeKt's size modifiers: a fills the width; e, j and m set height, size and width in dp. */
object Sizing {
    @JvmStatic fun b(modifier: ModifierRef): ModifierRef = ModifierRef.of(modifier.m.fillMaxHeight())

    @JvmStatic fun c(modifier: ModifierRef): ModifierRef = ModifierRef.of(modifier.m.fillMaxSize())

    @JvmStatic fun d(modifier: ModifierRef): ModifierRef = ModifierRef.of(modifier.m.fillMaxWidth())

    @JvmField val a: FillSizeModifier = ModifierBox(Modifier.fillMaxWidth())

    // The root content's Surface fills the screen.
    @JvmField val c: FillSizeModifier = ModifierBox(Modifier.fillMaxSize())

    @JvmStatic fun e(modifier: ModifierRef, height: Float): ModifierRef = ModifierRef.of(modifier.m.height(height.dp))

    @JvmStatic fun j(modifier: ModifierRef, size: Float): ModifierRef = ModifierRef.of(modifier.m.size(size.dp))

    @JvmStatic fun m(modifier: ModifierRef, width: Float): ModifierRef = ModifierRef.of(modifier.m.width(width.dp))
}
