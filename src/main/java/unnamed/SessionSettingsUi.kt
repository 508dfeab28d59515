/*
 * Kotlin composables for the profile editor. IconLabel draws an icon, an 8 dp gap and a label in
 * one vertically centred row. themeBarColors turns packed colour longs into Material top-bar
 * colours. ThemeTopBar shows a top app bar whose title comes from an untyped argument.
 */
@file:JvmName("SessionSettingsUi")

package unnamed

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.width
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarColors
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

// Kotlin bodies for the profile editor's button labels and theme bar (Color and Dp are value classes).

// An icon and a label in tint, or in the surrounding content colour when tint is 0.
@Composable
fun IconLabel(icon: VectorIcon, label: String, modifier: Modifier?, tint: Long) {
    // 0 means unset and falls back to LocalContentColor. Any other long is read bit for bit as a
    // Color's packed ULong value.
    val color = if (tint == 0L) LocalContentColor.current else Color(tint.toULong())
    Row(modifier ?: Modifier, verticalAlignment = Alignment.CenterVertically) {
        Icon(icon.vector, null, tint = color)
        Spacer(Modifier.width(8.dp))
        Text(label, color = color)
    }
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun themeBarColors(containerColor: Long, scrolledContainerColor: Long): TopAppBarColors =
    TopAppBarDefaults.topAppBarColors(
        containerColor = Color(containerColor.toULong()),
        scrolledContainerColor = Color(scrolledContainerColor.toULong()),
    )

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ThemeTopBar(title: Any?, colors: TopAppBarColors) {
    @Suppress("UNCHECKED_CAST")
    val content = title as? (@Composable () -> Unit) ?: {}
    TopAppBar(title = content, colors = colors)
}
