/*
 * Holds the arrangement constants the layouts share and the icon contents of the pane buttons.
 * Unlike AppIcons, the close and add vectors are drawn step by step with PathBuilder calls and
 * built lazily. The first composition of an icon lambda, or the first call to closeIcon(), builds
 * the vector it needs.
 */
package unnamed

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable

/** Arrangement constants and the icon contents of the pane buttons. */
object Arrangements {
    @JvmField val top = VerticalArrangement(Arrangement.Top)
    /**
     * The same instance as top, so an identity comparison between the two holds.
     */
    @JvmField val TOP = top

    /** Arrangement.spacedBy(space.dp) (mangled for Java). */
    @JvmStatic fun spacedBy(space: Float): Arrangement.HorizontalOrVertical =
        Arrangement.spacedBy(androidx.compose.ui.unit.Dp(space))
    @JvmField val start: Arrangement.Horizontal = Arrangement.Start
    @JvmField val end: Arrangement.Horizontal = Arrangement.End
    @JvmField val spaceBetween: Arrangement.Horizontal = Arrangement.SpaceBetween

    /**
     * Kotlin's lazy is synchronised by default, so concurrent first reads build this vector once;
     * closeIcon, closeButtonIcon and closeIcon() then share that one instance.
     */
    private val closeVector: VectorIcon by lazy {
        val builder = VectorIconBuilder("Filled.Close", 24f, 24f, 24f, 24f, 0L, 0, false, 96)
        val path = PathBuilder(1)
        path.moveTo(19f, 6.41f)
        path.lineTo(17.59f, 5f)
        path.lineTo(12f, 10.59f)
        path.lineTo(6.41f, 5f)
        path.lineTo(5f, 6.41f)
        path.lineTo(10.59f, 12f)
        path.lineTo(5f, 17.59f)
        path.lineTo(6.41f, 19f)
        path.lineTo(12f, 13.41f)
        path.lineTo(17.59f, 19f)
        path.lineTo(19f, 17.59f)
        path.lineTo(13.41f, 12f)
        path.close()
        VectorIconBuilder.addPath(builder, path.nodes, 0, SolidBrush(Colors.black))
        builder.build()
    }

    // The header's add-pane and close-panes buttons, and a pane's close button.
    private val addVector: VectorIcon by lazy {
        val builder = VectorIconBuilder("Filled.Add", 24f, 24f, 24f, 24f, 0L, 0, false, 96)
        val path = PathBuilder(1)
        // Starting at (19, 13), the relative steps go left 6, down 6, left 2, up 6, out to x 5, up
        // 2 and right 6; the mirror-image steps after that return to the start, so each bar of the
        // cross is 2 units thick and spans 5 to 19.
        path.moveTo(19f, 13f)
        path.horizontalLineToRelative(-6f)
        path.verticalLineToRelative(6f)
        path.horizontalLineToRelative(-2f)
        path.verticalLineToRelative(-6f)
        path.horizontalLineTo(5f)
        path.verticalLineToRelative(-2f)
        path.horizontalLineToRelative(6f)
        // An absolute vertical step to y 5, unlike the relative steps around it; it is added to
        // the node list directly.
        path.nodes.add(VerticalLineToNode(5f))
        path.horizontalLineToRelative(2f)
        path.verticalLineToRelative(6f)
        path.horizontalLineToRelative(6f)
        path.verticalLineToRelative(2f)
        path.close()
        VectorIconBuilder.addPath(builder, path.nodes, 0, SolidBrush(Colors.black))
        builder.build()
    }

    /**
     * A null content description makes the icon decorative, so accessibility services skip it.
     */
    @JvmField val addIcon: @Composable () -> Unit = { Icon(addVector.vector, null) }
    @JvmField val closeIcon: @Composable () -> Unit = { Icon(closeVector.vector, null) }
    @JvmField val closeButtonIcon: @Composable () -> Unit = { Icon(closeVector.vector, null) }

    /**
     * Reading the lazy property here builds the vector on the first call if no icon lambda has
     * built it yet.
     */
    @JvmStatic
    fun closeIcon(): VectorIcon = closeVector
}
