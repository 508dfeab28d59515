package unnamed

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

internal suspend fun writeKey(host: HostContext, config: Config) {
    val command = KeyCommand(6)
    command.key = config.key
    host.commands.submit(command)
}

internal suspend fun writeFlag(host: HostContext, config: Config) {
    val command = FlagCommand(0)
    command.key = config.key
    // The command carries the inverse of config.disabled.
    command.enabled = !config.disabled
    host.commands.submit(command)
}

/**
 * The block MainActivityAction 17 and 18 launch in the view model's scope for a drawer profile:
 * kind 0 is this file's first request (writeKey), any other kind its second (writeFlag).
 */
class PreferenceKeyWriter(
    private val host: HostContext,
    private val config: Config,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    private val kind: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        if (kind == 0) writeKey(host, config) else writeFlag(host, config)
    }
}
