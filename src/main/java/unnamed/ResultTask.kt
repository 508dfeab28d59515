package unnamed

import androidx.compose.ui.text.intl.LocaleList

/** The locales of the device, as Compose reads them. */
object ResultTask {
    val instance: ResultTask
        get() = this

    fun locales(): LocaleList = LocaleList.current
}
