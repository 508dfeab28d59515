/*
 * Tests TerminalRenderer under Robolectric with native graphics by drawing a hand-built GridBuffer
 * into a 400x200 bitmap. screen() fills the buffer, renderer() attaches it with a fixed palette,
 * font and blink state, and draw() runs the renderer once inside a CanvasDrawScope. The first test
 * then reads pixels and the placement's remembered cell size. The second redraws with other cursor
 * shapes and a scroll offset, and passes as long as no draw throws.
 */
package unnamed

import android.app.Application
import android.graphics.Bitmap
import android.graphics.Typeface
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Canvas
import androidx.compose.ui.graphics.drawscope.CanvasDrawScope
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.LayoutDirection
import java.util.concurrent.locks.ReentrantLock
import kotlin.Unit
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/** TerminalRenderer draws a GridBuffer (text, attributes, images, cursor) onto an Android canvas. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class TerminalRendererTest {
    private companion object {
        // As putCharacters prints: every value given, the wide-trailer flag left at its default
        const val PRINTED = 131072
    }

    /**
     * Only bold, underline, inverse, curly and wide can be chosen here; the other six flags stay
     * false and the three object fields stay null.
     */
    private fun cell(text: String?, fg: Int, bg: Int, mask: Int, bold: Boolean = false, underline: Boolean = false,
                     inverse: Boolean = false, curly: Boolean = false, wide: Boolean = false) =
        TerminalCell(text, fg, bg, bold, underline, inverse, false, false, false, false, false, false, curly, null,
            null, null, wide, false, mask)

    private fun screen(): GridBuffer {
        val screen = GridBuffer()
        screen.columns = 20
        screen.rows = 5
        screen.lock = ReentrantLock()
        screen.pendingRedraw = true
        screen.savedCursorShape = CursorShape.BLOCK
        // Blank cells carry a different mask from the PRINTED cells written below.
        screen.cells = Array(5) { Array<TerminalCell>(20) { cell(null, 0, 0, 524287) } }
        screen.scrollback = IntStack()
        screen.placements = ArrayList<Any?>()
        screen.segmentsByRow = HashMap<Any?, Any?>()
        screen.segmentStates = HashMap<Any?, Any?>()
        screen.attachments = HashMap<Any?, Any?>()
        screen.entries = LinkedHashMap<Any?, Any?>()
        screen.lineWidths = HashMap<Any?, Any?>()
        screen.cellSizes = HashMap<Any?, Any?>()
        screen.sizeOverrides = HashMap<Any?, Any?>()
        screen.markers = HashMap<Any?, Any?>()
        "hello".forEachIndexed { i, c -> screen.setCell(0, i, cell(c.toString(), 15, 0, PRINTED, bold = i == 0, underline = i == 1, curly = i == 1)) }
        screen.setCell(1, 0, cell("x", 1, 4, PRINTED, inverse = true))
        // This wide cell takes a foreground outside the 16-entry palette.
        screen.setCell(1, 2, cell("\u4e2d", 0x1ff8000, 0, PRINTED, wide = true))
        screen.setCell(1, 3, TerminalCell(null, 0, 0, false, false, false, false, false, false, false, false, false, false,
            null, null, null, false, false, 393211))
        screen.addPlacement(ExecutionResult(2, 2, IntArray(4) { -1 }), 2, 1, 1)
        val image = RasterImage(7, 4, 4, IntArray(16) { 0xff00ff00.toInt() })
        // The same RasterImage is held under id 7 and in an entry whose key puts 7 in the upper 32
        // bits, so 7L shl 32 = 30064771072.
        screen.attachments[7] = image
        screen.entries[7L shl 32] = LineEntry(7, 0, 3, 4, 0, image, 0, 0, 0, 0, 0, 0, 2, 1, 1)
        // One scrollback row gives scrollOffset = 1 in the second test a line to show.
        screen.scrollback.addLast(Array<TerminalCell>(20) { cell("h", 15, 0, PRINTED) })
        screen.cursorRow = 0
        // Column 5 is just past "hello", which fills columns 0 to 4.
        screen.cursorColumn = 5
        return screen
    }

    private fun draw(renderer: TerminalRenderer): Bitmap {
        val bitmap = Bitmap.createBitmap(400, 200, Bitmap.Config.ARGB_8888)
        val result = arrayOfNulls<Any>(1)
        // With Density(1f), one unit in the draw scope is one bitmap pixel.
        CanvasDrawScope().draw(Density(1f), LayoutDirection.Ltr, Canvas(android.graphics.Canvas(bitmap)), Size(400f, 200f)) {
            result[0] = renderer.invoke(this)
        }
        // The renderer is invoked as a function of the draw scope and must return Unit.
        assertSame(Unit, result[0])
        return bitmap
    }

    private fun renderer(screen: GridBuffer) = TerminalRenderer().also {
        it.screen = screen
        // Entry i is opaque black plus i * 0x101010, so entry 1 is 0xff101010, the colour the
        // inverse cell is checked against.
        it.palette = TerminalColors(IntArray(16) { i -> 0xff000000.toInt() or i * 0x101010 }, 0xffe6e6e6.toInt(),
            0xff000000.toInt(), null, null)
        it.typeface = Typeface.MONOSPACE
        it.textScale = 14f
        it.alpha = 1f
        // Row 0 is selected from code point 1 to 3.
        it.selections = hashMapOf<Any?, Any?>(0 to CodePointRange(1, 3))
        it.background = 0x4000ff00
        it.cellWidth = 8f
        it.cellHeight = 16f
        it.blinkRate = mutableStateOf(500)
        it.blinkEnabled = mutableStateOf(true)
        it.highlight = mutableStateOf(null)
    }

    @Test
    fun drawsTheScreenWithImagesAndCursor() {
        val screen = screen()
        val renderer = renderer(screen)
        renderer.cursor = SelectionRange(2, 12, 2, 14)
        val bitmap = draw(renderer)
        val paint = android.graphics.Paint().also { it.typeface = Typeface.MONOSPACE; it.textSize = 14f }
        // Pixel positions come from the font's own metrics at size 14, not from the renderer's
        // cellWidth of 8 and cellHeight of 16.
        val charWidth = paint.measureText("M")
        val lineHeight = paint.fontSpacing
        // The kitty image (green) covers columns 4-5 of row 3; the inverse cell at row 1 is filled
        // with its foreground colour (palette 1)
        assertEquals(0xff00ff00.toInt(), bitmap.getPixel((4.5f * charWidth).toInt(), (3.5f * lineHeight).toInt()))
        // (0.5, 1.5) in cell units is the middle of column 0, row 1.
        assertEquals(0xff101010.toInt(), bitmap.getPixel((0.5f * charWidth).toInt(), (1.5f * lineHeight).toInt()))
        // The inline image remembers the cell size it was first drawn with
        assertEquals(charWidth, (screen.placements[0] as Placement).cellWidth, 0.01f)
    }

    @Test
    fun drawsScrolledBackWithOtherCursorShapes() {
        val screen = screen()
        screen.savedCursorShape = CursorShape.BAR
        // wrapPending is drawn together with the BAR cursor shape.
        screen.wrapPending = true
        val renderer = renderer(screen)
        // The first draw is scrolled back one row, and the second draw is back at the live screen
        // with an UNDERLINE cursor.
        renderer.scrollOffset = 1
        draw(renderer)
        renderer.scrollOffset = 0
        screen.savedCursorShape = CursorShape.UNDERLINE
        draw(renderer)
    }
}
