package unnamed

import androidx.datastore.preferences.core.booleanPreferencesKey
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map

/**
 * The view model's background collectors (MainActivityAction case 8 launches tags 2-10, then 0 and
 * 1): each feeds one source into EditorStateUpdater with the mode that applies it.
 */
class ViewModelTask(
    private val viewModel: HostContext,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    private val tag: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val vm = viewModel
        val settings = vm.settings
        when (tag) {
            // The stored profiles; the default one starts when no session is open.
            0 -> collect(vm.sessionRepository.builder!!, 0)
            // The open sessions, for the notification.
            1 -> collect(vm.state.map { (it as SessionState).entries }.distinctUntilChanged(), 9)
            2 -> collect(vm.app.commandFlow, 1)
            3 -> collect(vm.app.eventFlow, 2)
            // Which settings feed modes 3-8 is not in the first commit: TERM is the settings page's
            // key; the others are named after the view-model field each mode sets.
            4 -> collect(settings.observe(SettingKeys.termType, "xterm-256color"), 3)
            5 -> collect(settings.observe(UTF8, true), 4)
            6 -> collect(settings.observe(LOG_OUTPUT, false), 5)
            7 -> collect(settings.observe(CLIPBOARD_READ, false), 6)
            8 -> collect(settings.observe(SettingKeys.seccomp, false), 7)
            9 -> collect(settings.observe(DEBUG, false), 8)
            // Tag 10's source is not in the first commit (open question); it collects nothing.
            else -> Unit
        }
    }

    private suspend fun collect(flow: Flow<Any?>, mode: Int) {
        val updater = EditorStateUpdater(mode)
        updater.viewModel = viewModel
        flow.collect(updater)
    }

    companion object {
        // The session settings the view model follows (the settings pages write them).
        @JvmField val UTF8 = booleanPreferencesKey("utf8")
        @JvmField val LOG_OUTPUT = booleanPreferencesKey("log_output")
        @JvmField val CLIPBOARD_READ = booleanPreferencesKey("clipboard_read")
        @JvmField val DEBUG = booleanPreferencesKey("debug")
    }
}
