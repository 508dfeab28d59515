/*
 * Two Tab renderings for Java callers. The first converts packed colour longs and Java lambdas
 * into the arguments of material3's Tab. The second animates LocalContentColor between an active
 * and an inactive colour as selected changes, and provides that colour to its content. Packed
 * longs become Color through toULong, which keeps their bits unchanged.
 */
@file:JvmName("CompositionUtil")

package unnamed

import androidx.compose.animation.animateColor
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.tween
import androidx.compose.animation.core.updateTransition
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.Tab
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.getValue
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
    // The content cast only works for a lambda that takes the column scope as its receiver.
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

/**
 * material3's private TabTransition (StateInvoker restarts it): the content colour fades between
 * the two packed colours as selected changes.
 */
@Composable
fun render(activeColor: Long, inactiveColor: Long, selected: Boolean, content: Function2<Composer, Int, Unit>) {
    // The transition remembers its previous target, so a change of selected animates from the
    // current colour instead of jumping.
    val transition = updateTransition(selected)
    // Turning selected on waits 100 ms and then fades linearly over 150 ms, finishing 250 ms after
    // the change. Turning it off fades linearly over 100 ms with no delay.
    val color by transition.animateColor(
        transitionSpec = {
            if (false isTransitioningTo true) {
                tween(durationMillis = 150, delayMillis = 100, easing = LinearEasing)
            } else {
                tween(durationMillis = 100, easing = LinearEasing)
            }
        }
    ) { if (it) Color(activeColor.toULong()) else Color(inactiveColor.toULong()) }
    @Suppress("UNCHECKED_CAST")
    CompositionLocalProvider(LocalContentColor provides color, content = content as @Composable () -> Unit)
}
