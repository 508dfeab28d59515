package unnamed

import androidx.compose.runtime.MutableState
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.intl.Locale
import androidx.compose.ui.text.intl.LocaleList
import kotlinx.coroutines.sync.Mutex

/** The mutex guarding TextClassifierHelper's cached result. */
typealias Lock2 = Mutex

/** The state holding TextClassifierHelper's last TextClassificationResult. */
typealias FlagState = MutableState<Any?>

/** The locales text is classified in (Compose's LocaleList). */
typealias LocaleSource = LocaleList

val LocaleList.locales: List<Locale>
    get() = localeList

val Locale.locale: java.util.Locale
    get() = platformLocale

/** TextRange helpers for a range packed into a long (start high, end low). */
object TextClassifierDefaults {
    private fun range(packed: Long): TextRange = TextRange((packed shr 32).toInt(), packed.toInt())

    fun equalsRange(first: Long, second: Long): Boolean = range(first) == range(second)

    fun start(packed: Long): Int = range(packed).start

    fun end(packed: Long): Int = range(packed).end
}
