@file:JvmName("CompositionUtil")

package unnamed

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material3.Tab
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

/** A material3 Tab; the colours are packed longs and the content takes the column scope. */
@Composable
fun render(
    selected: Boolean,
    onClick: ContentAction,
    modifier: Modifier,
    enabled: Boolean,
    selectedContentColor: Long,
    unselectedContentColor: Long,
    content: ContentLambda,
) {
    @Suppress("UNCHECKED_CAST")
    Tab(
        selected = selected,
        onClick = { onClick.invoke() },
        modifier = modifier,
        enabled = enabled,
        selectedContentColor = Color(selectedContentColor.toULong()),
        unselectedContentColor = Color(unselectedContentColor.toULong()),
        content = content as @Composable ColumnScope.() -> Unit,
    )
}
