/*
 * Adapters that let Java code reach Compose calls whose parameters are value classes or composable
 * lambdas. Dp values arrive as Float. Colours arrive as a Long holding Color's packed bits,
 * rebuilt with toULong and returned with toLong. Text overflow arrives as an Int code. Callbacks
 * are untyped lambdas whose results are dropped, except in onKeyEventOf. The JvmName gives Java
 * callers the class TerminalUtilsUi. ScrollIndicatorView writes the selection anchor into a
 * ScrollPos, and ContextMenuView reads its bottom to place the session menu.
 */
@file:JvmName("TerminalUtilsUi")

package unnamed

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.core.FiniteAnimationSpec
import androidx.compose.animation.core.tween
import androidx.compose.animation.slideInHorizontally
import androidx.compose.animation.slideOutHorizontally
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Surface
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.clipToBounds
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.input.key.KeyEvent
import androidx.compose.ui.input.key.onKeyEvent
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp

// Kotlin bodies for TerminalUtils' helpers whose library calls take value classes (Dp, Color,
// TextOverflow) or are composables; the Java holders hand on to these.

fun sizeOf(modifier: Modifier, size: Float): Modifier = modifier.size(size.dp)

/**
 * Each Float is taken as dp, so widthOf(m, 12f) is 12.dp.
 */
fun widthOf(modifier: Modifier, width: Float): Modifier = modifier.width(width.dp)

fun heightOf(modifier: Modifier, height: Float): Modifier = modifier.height(height.dp)

fun fillSize(modifier: Modifier): Modifier = modifier.fillMaxSize()

fun fillWidth(modifier: Modifier): Modifier = modifier.fillMaxWidth()

fun fillHeight(modifier: Modifier): Modifier = modifier.fillMaxHeight()

/**
 * The sides go in start, top, end, bottom order, so start and end follow the layout direction.
 */
fun paddingOf(modifier: Modifier, start: Float, top: Float, end: Float, bottom: Float): Modifier =
    modifier.padding(start.dp, top.dp, end.dp, bottom.dp)

/**
 * The Long is the packed Color value, and a null shape paints a plain rectangle.
 */
fun backgroundOf(modifier: Modifier, color: Long, shape: Shape?): Modifier =
    modifier.background(Color(color.toULong()), shape ?: RectangleShape)

fun alphaOf(modifier: Modifier, alpha: Float): Modifier = modifier.alpha(alpha)

fun clipOf(modifier: Modifier, shape: Shape): Modifier = modifier.clip(shape)

fun clipToBoundsOf(modifier: Modifier): Modifier = modifier.clipToBounds()

fun clickableOf(modifier: Modifier, onClick: () -> Any?): Modifier = modifier.clickable { onClick() }

/**
 * A null onLongClick installs no long-press action; onClick is the trailing lambda.
 */
@OptIn(ExperimentalFoundationApi::class)
fun combinedClickableOf(modifier: Modifier, onLongClick: (() -> Any?)?, onClick: () -> Any?): Modifier =
    modifier.combinedClickable(onLongClick = onLongClick?.let { { it() } }) { onClick() }

// The callback gets the boxed IntSize.
fun onSizeChangedOf(modifier: Modifier, onSize: (Any?) -> Any?): Modifier = modifier.onSizeChanged { onSize(it) }

// The handler gets the boxed key event and answers whether it consumed it.
fun onKeyEventOf(modifier: Modifier, handler: (Any?) -> Any?): Modifier =
    modifier.onKeyEvent { event: KeyEvent -> handler(event) == true }

/**
 * Unpacks the Color, replaces only its alpha and repacks it. For example, alpha 0.5 on opaque
 * black gives half-transparent black.
 */
fun colorWithAlpha(alpha: Float, color: Long): Long = Color(color.toULong()).copy(alpha = alpha).value.toLong()

/**
 * toArgb converts the colour to an sRGB ARGB int, the form Android graphics takes.
 */
fun colorToArgb(color: Long): Int = Color(color.toULong()).toArgb()

/**
 * Any name other than black or gray gives Transparent.
 */
fun colorOf(name: String): Long = when (name) {
    "black" -> Color.Black
    "gray" -> Color.Gray
    else -> Color.Transparent
}.value.toLong()

/**
 * tween uses its default easing and no delay.
 */
fun tweenOf(durationMillis: Int): FiniteAnimationSpec<Any?> = tween(durationMillis)

/**
 * The unchecked cast holds because generics are erased, so a spec from tweenOf works for
 * IntOffset.
 */
@Suppress("UNCHECKED_CAST")
fun slideInOf(spec: FiniteAnimationSpec<*>): EnterTransition =
    slideInHorizontally(spec as FiniteAnimationSpec<androidx.compose.ui.unit.IntOffset>)

@Suppress("UNCHECKED_CAST")
fun slideOutOf(spec: FiniteAnimationSpec<*>): ExitTransition =
    slideOutHorizontally(spec as FiniteAnimationSpec<androidx.compose.ui.unit.IntOffset>)

/**
 * The codes are 2 for ellipsis and 3 for visible; any other value, 0 and 1 included, clips.
 */
fun overflowOf(overflow: Int): TextOverflow = when (overflow) {
    2 -> TextOverflow.Ellipsis
    3 -> TextOverflow.Visible
    else -> TextOverflow.Clip
}

@Composable
fun TextView(text: String, modifier: Modifier, color: Long, overflow: Int, softWrap: Boolean, maxLines: Int,
        minLines: Int, style: TextStyle?) {
    // With no style, Text keeps its default style. Otherwise the given style is the base, and the
    // colour and other arguments override it.
    if (style == null) {
        Text(text, modifier, Color(color.toULong()), overflow = overflowOf(overflow), softWrap = softWrap,
            maxLines = maxLines, minLines = minLines)
    } else {
        Text(text, modifier, Color(color.toULong()), overflow = overflowOf(overflow), softWrap = softWrap,
            maxLines = maxLines, minLines = minLines, style = style)
    }
}

@Composable
fun IconButtonView(onClick: () -> Any?, modifier: Modifier, content: @Composable () -> Unit) {
    // The button's click forwards to onClick, and its result is dropped.
    IconButton(onClick = { onClick() }, modifier = modifier, content = content)
}

@Composable
fun DividerView(color: Long) {
    HorizontalDivider(color = Color(color.toULong()))
}

@Composable
fun IconView(icon: ImageVector, description: String?, modifier: Modifier, tint: Long) {
    Icon(icon, description, modifier, Color(tint.toULong()))
}

@Composable
fun ImageView(image: ImageBitmap, modifier: Modifier) {
    // Crop scales the image to fill the bounds and cuts off the overflow; no content description
    // is given.
    Image(image, null, modifier, contentScale = ContentScale.Crop)
}

@Composable
fun SpacerView(modifier: Modifier) {
    Spacer(modifier)
}

@Composable
fun BoxView(modifier: Modifier) {
    Box(modifier)
}

@Composable
fun SurfaceView(modifier: Modifier, content: @Composable () -> Unit) {
    Surface(modifier = modifier, content = content)
}

@Composable
fun ScaffoldView(topBar: @Composable () -> Unit, content: @Composable (PaddingValues) -> Unit) {
    Scaffold(topBar = topBar, content = content)
}

@Composable
fun AnimatedVisibilityView(visible: Boolean, enter: EnterTransition, exit: ExitTransition,
        content: @Composable AnimatedVisibilityScope.() -> Unit) {
    // enter and exit run when visible changes, and the content stays composed until the exit
    // finishes.
    AnimatedVisibility(visible, enter = enter, exit = exit, content = content)
}

@Composable
fun TextFieldView(value: TextFieldValue, onValueChange: (TextFieldValue) -> Any?, modifier: Modifier,
        options: KeyboardOptions) {
    // BasicTextField draws no decoration. Each new value is handed on, and the callback's result
    // is dropped.
    BasicTextField(value, { onValueChange(it) }, modifier, keyboardOptions = options)
}

@Composable
fun SwitchView(checked: Boolean, onCheckedChange: (Boolean) -> Any?) {
    Switch(checked, { onCheckedChange(it) })
}

// Keeps the anchor of the selection's menu (row, top, bottom) current; it draws nothing.
@Composable
fun ScrollIndicatorView(position: ScrollPos, row: Int, atBottom: Boolean, top: Float, bottom: Float, rowHeight: Float) {
    // Each recomposition overwrites row, top and bottom with the latest values, and
    // ContextMenuView reads them.
    position.row.intValue = row
    position.top.floatValue = top
    position.bottom.floatValue = bottom
}

// The session menu (SessionContent 0: clone, wake lock, split, save output) in a drop-down below
// the anchor; each item and a tap outside close it through onDismiss.
@Composable
fun ContextMenuView(shown: Boolean, actions: MenuActions, onDismiss: () -> Any?, position: ScrollPos?) {
    // The anchor's bottom is in pixels, and LocalDensity turns it into the dp the menu offset
    // needs. With no position, the menu sits at offset 0.
    val density = androidx.compose.ui.platform.LocalDensity.current
    val offsetY = with(density) { (position?.bottom?.floatValue ?: 0f).toDp() }
    androidx.compose.material3.DropdownMenu(
        expanded = shown,
        onDismissRequest = { onDismiss() },
        offset = androidx.compose.ui.unit.DpOffset(0.dp, offsetY),
    ) {
        // The menu content is built anew on each composition. It runs inline with the current
        // composer and 0 as changed flags.
        val menu = SessionContent(0)
        menu.session = actions
        menu.action = ContentAction { onDismiss() }
        menu.invoke(UiComposer.of(androidx.compose.runtime.currentComposer), 0)
    }
}

// An icon in the surrounding content colour (inside an IconButton), or in tint when tint is set.
@Composable
fun IconContent(icon: VectorIcon, tint: Long) {
    if (tint == 0L) Icon(icon.vector, null) else Icon(icon.vector, null, tint = Color(tint.toULong()))
}

@OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)
@Composable
fun BackTopBar(onBack: () -> Any?, backIcon: VectorIcon) {
    // There is no title; the navigation slot holds an icon button that calls onBack.
    androidx.compose.material3.TopAppBar(
        title = {},
        navigationIcon = { IconButton(onClick = { onBack() }) { Icon(backIcon.vector, null) } },
    )
}
