@file:JvmName("TextFieldRenderer")

package unnamed

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.material3.FloatingActionButton
import androidx.compose.material3.FloatingActionButtonDefaults
import androidx.compose.material3.ProvideTextStyle
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.dp

/**
 * material3's floating action button with a text style and a minimum size (its private variant,
 * which TextFieldLambda restarts), through the public FloatingActionButton: the style and size
 * are applied around the content, which is laid out in a centred box.
 */
fun render(
    onClick: ContentAction,
    textStyle: TextInput,
    minSize: Float,
    modifier: Modifier,
    shape: Shape,
    containerColor: Long,
    contentColor: Long,
    elevation: TextFieldState?,
    content: ContentLambda,
    composer: Composer,
    @Suppress("UNUSED_PARAMETER") changed: Int,
    @Suppress("UNUSED_PARAMETER") changed1: Int,
) {
    // The restart lambda hands over the composer and both changed words; the button is composed
    // afresh at the composer's position, so the words are not needed.
    val body: @Composable () -> Unit = {
        FloatingActionButton(
            onClick = { onClick.invoke() },
            modifier = modifier,
            shape = shape,
            containerColor = Color(containerColor.toULong()),
            contentColor = Color(contentColor.toULong()),
            elevation = elevation?.elevation ?: FloatingActionButtonDefaults.elevation(),
        ) {
            ProvideTextStyle(textStyle.style) {
                Box(Modifier.defaultMinSize(minSize.dp, minSize.dp), contentAlignment = Alignment.Center) {
                    @Suppress("UNCHECKED_CAST")
                    (content as @Composable BoxScope.() -> Unit)()
                }
            }
        }
    }
    @Suppress("UNCHECKED_CAST")
    (body as Function2<Composer, Int, Any?>).invoke(composer, 0)
}

