/*
 * Classifies text at a packed offset with a TextClassifier and keeps the latest result, with
 * drawables for its action icons, in resultState. classifyWithCache checks the stored result under
 * the mutex and returns early when that result already covers the same text and range. Otherwise
 * it classifies, builds a result through createResult and stores it under the lock again.
 * buildLocaleList supplies the request's locales. The mutex and resultState must be set before any
 * call.
 */
package unnamed

import android.app.RemoteAction
import android.content.Context
import android.graphics.drawable.Drawable
import android.os.LocaleList
import android.view.textclassifier.TextClassification
import android.view.textclassifier.TextClassifier
import java.util.Locale
import kotlin.coroutines.CoroutineContext

class TextClassifierHelper {

    var textClassifier: TextClassifier? = null

    var context: Context? = null

    var classifierProvider: ClassifierProvider? = null

    var localeSource: LocaleSource? = null

    lateinit var mutex: Lock2

    lateinit var resultState: FlagState

    var scope: CoroutineContext? = null

    var cache: Any? = null

    suspend fun classifyWithCache(text: CharSequence, offset: Long, classifier: TextClassifier) {
        val lock = mutex
        val state = resultState
        lock.lock()
        try {
            val value = state.value as TextClassificationResult?
            if (value != null && TextClassifierDefaults.equalsRange(offset, value.selection) && text == value.text) {
                return
            }
        } finally {
            lock.unlock(null)
        }
        // The classification call runs with the lock released; only the read and the write of the
        // state are guarded.
        val res = createResult(
            text, offset, classifier.classifyText(
                TextClassification.Request.Builder(
                    text,
                    TextClassifierDefaults.start(offset),
                    TextClassifierDefaults.end(offset)
                ).setDefaultLocales(buildLocaleList()).build()
            )
        )
        lock.lock()
        try {
            state.value = res
        } finally {
            lock.unlock(null)
        }
    }


    fun createResult(text: CharSequence, offset: Long, classification: TextClassification): TextClassificationResult {
        val size = classification.actions.size
        val list = ArrayList<Drawable?>(size)
        for (i in 0 until size) {
            val action: RemoteAction = classification.actions[i]
            var shown: RemoteAction? = action
            var drawable: Drawable? = null
            // The first action always keeps its icon, and later actions keep theirs only when
            // shouldShowIcon is true. For example, with three actions where only the last shows
            // icons, index 1 gets a null slot. The list has one slot per action, so its indices
            // line up with classification.actions.
            if (i != 0 && !action.shouldShowIcon()) {
                shown = null
            }
            if (shown != null) {
                val icon = shown.icon
                if (icon != null) {
                    drawable = icon.loadDrawable(context)
                }
            }
            list.add(drawable)
        }
        val classificationResult = TextClassificationResult()
        classificationResult.text = text
        classificationResult.selection = offset
        classificationResult.classification = classification
        classificationResult.icons = list
        return classificationResult
    }

    fun buildLocaleList(): LocaleList {
        val source = localeSource
        if (source != null) {
            // With a locale source, each entry becomes a locale in the same order. Without one,
            // only the first locale from ResultTask's instance is used.
            val list = ArrayList<Locale>(CollectionUtils.size(source))
            for (item in source.locales) {
                list.add(item.locale)
            }
            val locales = list.toTypedArray()
            return LocaleList(*locales)
        }
        return LocaleList(ResultTask.instance.locales().locales[0].locale)
    }

}
