/*
 * Recomputes a text grid after a font change. After an optional 90 ms delay it records the time,
 * passes the font to the view model, clears the error state and measures a paint at the scaled
 * text size. From the width of "M" and the font spacing it works out how many columns and rows fit
 * the packed pixel size. It then stores those counts, resizes the view model, and scrolls when the
 * offset drifts a whole line from targetSpacing.
 */
package unnamed

import android.graphics.Paint
import android.graphics.Typeface
import com.weldenex.app.ui.MainActivity

class TextGridLambda(private val skipDelay: Boolean, private val activity: MainActivity, private val fontName: String, private val textSize: Float, private val offset: Float, private val targetSpacing: Int, private val callback: CallbackHolder, private val lastNanos: ValueState, private val errorState: ValueState, private val typeface: Typeface?, private val scaleX: Float, private val scaleY: Float, private val sizeState: ValueState, private val columnsState: ValueState, private val rowsState: ValueState) {

    suspend fun invoke() {
        if (!skipDelay) {
            kotlinx.coroutines.delay(90L)
        }
        val nanoTime = System.nanoTime()
        @Suppress("UNUSED_VARIABLE")
        val zero = MainActivity.ZERO_VALUE
        lastNanos.value = nanoTime
        val viewModel = activity.getViewModel()
        viewModel.setFontName(fontName, textSize)
        errorState.value = null
        val paint = Paint()
        paint.typeface = typeface
        paint.textSize = textSize * scaleX * scaleY
        val measureText = paint.measureText("M")
        val fontSpacing = paint.fontSpacing
        val size = sizeState.value as PixelSize?
        if (measureText > 0.0f && fontSpacing > 0.0f && size != null) {
            // The width is in the high 32 bits and the height in the low 32 bits. For example,
            // width 1080 and height 1920 pack as 1080 shl 32 or 1920.
            val packed = size.value
            val width = (packed shr 32).toInt()
            // With a width of 1080 and an "M" of 20 px, 54.0 goes to Colors.clamp together with
            // the previous column count.
            val columns = Colors.clamp(width / measureText, columnsState.value as Int)
            val height = (packed and 4294967295L).toInt()
            val rows = Colors.clamp(height / fontSpacing, rowsState.value as Int)
            columnsState.value = columns
            rowsState.value = rows
            activity.getViewModel().resize(columns, rows, width, height)
            val drift = offset / fontSpacing - targetSpacing
            // Drift is counted in lines. An offset of 90 with spacing 30 and target 2 gives 1.0,
            // which scrolls by -1 and then runs the callback; smaller drifts are left alone.
            if (Math.abs(drift) >= 1.0f) {
                activity.getViewModel().scroll(-drift)
                callback.invoke()
            }
        }
    }

}
