package unnamed

import androidx.compose.foundation.Indication
import androidx.compose.foundation.interaction.InteractionSource
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.selection.selectable
import androidx.compose.ui.Modifier

/**
 * A selectable item's click handling (foundation's SelectableElement, whose constructor is not
 * public): the selectable modifier with the given source, no indication of its own, the role and
 * the click callback.
 */
class ClickElement(
    selected: Boolean,
    source: InteractionSource?,
    indication: Indication?,
    enabled: Boolean,
    role: ChangeHandler?,
    onClick: ContentAction,
) : Modifier by Modifier.selectable(
    selected = selected,
    interactionSource = source as MutableInteractionSource?,
    indication = indication,
    enabled = enabled,
    role = role?.role,
    onClick = { onClick.invoke() },
)
