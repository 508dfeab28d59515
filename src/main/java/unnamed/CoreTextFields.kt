@file:JvmName("CoreTextFields")

package unnamed

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.runtime.Composable
import androidx.compose.foundation.interaction.InteractionSource
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.text.input.VisualTransformation

/**
 * foundation's CoreTextField with a TextFieldValue (ComposableContentWrapper restarts it), through
 * the public BasicTextField: a field that does not wrap is a single-line one, and changed values
 * reach the callback as FieldValue, the type the copy keeps its value in.
 */
@Composable
fun render(
    value: FieldValue,
    onValueChange: ContinuationInvoker,
    modifier: Modifier,
    style: FieldStyle,
    visualTransformation: Diagnostics?,
    onTextLayout: ContinuationInvoker?,
    interactionSource: InteractionSource?,
    cursorBrush: Brush,
    softWrap: Boolean,
    maxLines: Int,
    minLines: Int,
    options: InputOptions?,
    actions: InputActions?,
    enabled: Boolean,
    decorationBox: TriFunction,
) {
    @Suppress("UNCHECKED_CAST")
    BasicTextField(
        value = value.value,
        onValueChange = { onValueChange.invoke(FieldValue(it)) },
        modifier = modifier,
        enabled = enabled,
        textStyle = style.style,
        keyboardOptions = options?.options ?: KeyboardOptions.Default,
        keyboardActions = actions?.actions ?: KeyboardActions.Default,
        singleLine = !softWrap,
        maxLines = maxLines,
        minLines = minLines,
        visualTransformation = visualTransformation?.transformation ?: VisualTransformation.None,
        onTextLayout = { onTextLayout?.invoke(it) },
        interactionSource = interactionSource as MutableInteractionSource?,
        cursorBrush = cursorBrush,
        decorationBox = decorationBox as @Composable (@Composable () -> Unit) -> Unit,
    )
}
