package unnamed

/**
 * PreferenceKeyWriter's profile commands, handed to the repository (HostContext.commands) and
 * applied to the stored list; profiles are found by key (id): tag 0 sets the profile's enabled flag
 * to [enabled], 6 removes it.
 */
class ProfileCommand(private val tag: Int) : (List<Config>) -> List<Config> {
    @JvmField var key: String? = null
    @JvmField var enabled: Boolean = true

    override fun invoke(configs: List<Config>): List<Config> = when (tag) {
        0 -> configs.map { if (it.key == key) it.copy(enabled = enabled) else it }
        else -> configs.filter { it.key != key }
    }
}

typealias KeyCommand = ProfileCommand
typealias FlagCommand = ProfileCommand
