/*
 * Builds one pager page each time AnimatedContent calls invoke with the page flag: false gives the
 * key rows, true gives the text line. The caller fills the public fields beforehand, and tracker,
 * keyText and flagState are used with !!. Drags add up in the shared PageTracker, and turnPage
 * flips flagState and then tells pageAction and onNext.
 */
package unnamed

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.foundation.gestures.detectHorizontalDragGestures
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.unit.dp
import kotlin.math.abs

/**
 * The key bar pager's page (AnimatedContent content, the page flag as its state). The first page is
 * the two fixed key rows (onBack is the button after ESC), keys going to pageFirst with the held
 * Ctrl/Alt shown; the second a line of text sent as a whole through pageSecond. A horizontal swipe
 * longer than dpPx turns the page, and onNext and pageAction learn the new page.
 */
class PageSwapContent : Function4<AnimatedContentScope, Any?, Composer, Int, Unit> {
    /**
     * Swipe threshold in pixels; a drag whose total distance is not greater than this leaves the
     * page as it is.
     */
    @JvmField var dpPx = 0f
    @JvmField var flagState: MutableState<Any?>? = null
    @JvmField var pageFirst: ContinuationInvoker? = null
    @JvmField var pageSecond: ContinuationInvoker? = null
    @JvmField var ctrlHeld = false
    @JvmField var altHeld = false
    @JvmField var onBack: ContentAction? = null
    @JvmField var pageAction: ContinuationInvoker? = null
    @JvmField var tracker: PageTracker? = null
    @JvmField var onNext: ContinuationInvoker? = null
    @JvmField var keyText: MutableState<Any?>? = null

    override fun invoke(scope: AnimatedContentScope, page: Any?, composer: Composer, changed: Int) {
        val second = page as Boolean
        composeAt(composer) { Page(second) }
    }

    private fun turnPage() {
        // The flag is inverted and written before the callbacks run, so both receive the page now
        // shown; for example false becomes true, and pageAction and onNext each get true.
        val next = !(flagState!!.value as Boolean)
        flagState!!.value = next
        pageAction?.invoke(next)
        onNext?.invoke(next)
    }

    @Composable
    private fun Page(second: Boolean) {
        val tracker = tracker!!
        // Keyed on Unit, the detector starts once and keeps the tracker captured here, while dpPx
        // is read from the field each time a drag ends.
        val swipe = Modifier.fillMaxWidth().pointerInput(Unit) {
            // Start and cancel zero the offset, so an earlier or aborted drag never adds to the
            // next one.
            detectHorizontalDragGestures(
                onDragStart = { tracker.reset() },
                onDragEnd = {
                    if (abs(tracker.offset) > dpPx) {
                        // abs makes either direction count: with dpPx 100, a drag summing to -150
                        // turns the page and one of exactly 100 does not; the offset is reset
                        // afterwards either way.
                        turnPage()
                    }
                    tracker.reset()
                },
                onDragCancel = { tracker.reset() },
            ) { _, amount -> tracker.drag(amount) }
        }
        if (!second) {
            Column(swipe) {
                val composer = UiComposer.of(currentComposer)
                VirtualKeyBarContent.KeyRow(VirtualKeyBarContent.navigationKeys, pageFirst, ctrlHeld, altHeld, onBack,
                    composer, 0)
                VirtualKeyBarContent.ModifierKeyRow(VirtualKeyBarContent.extraKeys, pageFirst, ctrlHeld, altHeld,
                    composer, 0)
            }
        } else {
            val text = keyText!!
            // Shared by the keyboard's Send action and the button: an empty line is ignored,
            // otherwise it goes to pageSecond and the field is emptied.
            val send = {
                val line = text.value as String
                if (line.isNotEmpty()) {
                    pageSecond?.invoke(line)
                    text.value = ""
                }
            }
            Row(swipe.padding(horizontal = 8.dp), verticalAlignment = Alignment.CenterVertically) {
                OutlinedTextField(
                    text.value as String, { text.value = it }, Modifier.weight(1f), singleLine = true,
                    placeholder = { Text("Text to send") },
                    keyboardOptions = KeyboardOptions(imeAction = ImeAction.Send),
                    keyboardActions = KeyboardActions(onSend = { send() }),
                )
                TextButton(onClick = send) { Text("Send") }
            }
        }
    }
}
