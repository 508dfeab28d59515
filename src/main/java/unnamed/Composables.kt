@file:JvmName("Composables")

package unnamed

import androidx.compose.foundation.text.BasicText
import androidx.compose.foundation.text.InlineTextContent
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.platform.LocalFontFamilyResolver
import androidx.compose.ui.text.TextLayoutResult

/**
 * foundation's private BasicText layout, which CoroutineBody restarts, through the public BasicText:
 * the given font resolver is provided as the local one BasicText reads. BasicText finds the
 * selection registrar itself, so the selection hook has nothing left to do here.
 */
@Suppress("UNUSED_PARAMETER")
@Composable
fun content(
    modifier: ScreenModel,
    text: ScreenConfig,
    onTextLayout: Action?,
    hasInlineContent: Boolean,
    inlineContent: Map<*, *>?,
    style: StyleSpec,
    overflow: Int,
    softWrap: Boolean,
    maxLines: Int,
    minLines: Int,
    fontFamilyResolver: EventHandler,
    selection: Action?,
) {
    @Suppress("UNCHECKED_CAST")
    val inline = if (hasInlineContent && inlineContent != null) inlineContent as Map<String, InlineTextContent> else emptyMap()
    CompositionLocalProvider(LocalFontFamilyResolver provides fontFamilyResolver) {
        BasicText(
            text = text.text,
            modifier = modifier,
            style = style.style,
            onTextLayout = onTextLayout?.let { callback -> { result: TextLayoutResult -> callback.invoke(result); Unit } },
            overflow = overflowOf(overflow),
            softWrap = softWrap,
            maxLines = maxLines,
            minLines = minLines,
            inlineContent = inline,
        )
    }
}
