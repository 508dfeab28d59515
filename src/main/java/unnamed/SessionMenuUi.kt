@file:JvmName("SessionMenuUi")

package unnamed

import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.Icon
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.dp

// Kotlin bodies for the session menu's surface and items (Color and Dp are value classes).

@Composable
fun MenuSurface(modifier: Modifier, shape: Shape, color: Long, contentColor: Long, tonalElevation: Float,
    shadowElevation: Float, content: @Composable () -> Unit) {
    Surface(modifier, shape, Color(color.toULong()), Color(contentColor.toULong()), tonalElevation.dp,
        shadowElevation.dp, content = content)
}

// An item in color, or in the surrounding content colour when color is 0.
@Composable
fun MenuItemRow(icon: IconVector, label: String, color: Long, onClick: () -> Any?) {
    val tint = if (color == 0L) LocalContentColor.current else Color(color.toULong())
    DropdownMenuItem(
        text = { Text(label, color = tint) },
        onClick = { onClick() },
        leadingIcon = { Icon(icon.vector, null, tint = tint) },
    )
}
