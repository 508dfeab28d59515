/*
 * Draws a material3 Surface from flat arguments: colors arrive as Long bit patterns and elevations
 * as dp floats. Content arrives either as a ComposableSlot or a raw composable function, and Body
 * invokes it inside the surface.
 */
package unnamed

import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.unit.dp

/** material3 Surface for the main screen's root: surface is Surface(modifier, shape, color, contentColor, elevations, content). */
object ScreenSurface {
    @JvmStatic
    fun surface(modifier: FillSizeModifier, shape: Shape?, color: Long, contentColor: Long, tonalElevation: Float, shadowElevation: Float,
        content: Any?, composer: ComposerBridge, changed: Int, defaults: Int) {
        val body = if (content is ComposableSlot) content.lambda else {
            @Suppress("UNCHECKED_CAST")
            content as Function2<androidx.compose.runtime.Composer, Int, Any?>
        }
        emit(composer) {
            // The Long holds a Color's packed bits, and toULong reinterprets them without changing
            // any bit.
            val background = Color(color.toULong())
            // When bit 8 of defaults is set, the content color comes from contentColorFor on the
            // background instead of the passed contentColor.
            Surface(modifier.m, shape ?: RectangleShape, background,
                if (defaults and 8 != 0) androidx.compose.material3.contentColorFor(background) else Color(contentColor.toULong()),
                tonalElevation.dp, shadowElevation.dp) {
                Body(body)
            }
        }
    }
}

@Composable
private fun Body(body: Function2<androidx.compose.runtime.Composer, Int, Any?>) {
    body.invoke(androidx.compose.runtime.currentComposer, 0)
}
