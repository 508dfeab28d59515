package unnamed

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
