package unnamed

/**
 * RepositoryLambda's profile edits (Repository.load hands them the stored list; profiles are
 * found by name): tag 0 sets the enabled flag of profile [second] to [first], 6 removes profile
 * [first], 7 makes profile [first] the only default, any other tag puts the config in [first] in
 * place of the one with its id (appended when there is none).
 */
class ProfileEdit(private val tag: Int) : (List<Config>) -> List<Config> {
    @JvmField var first: Any? = null
    @JvmField var second: Any? = null

    override fun invoke(configs: List<Config>): List<Config> = when (tag) {
        0 -> configs.map { if (it.name == second) it.copy(enabled = first as Boolean) else it }
        6 -> configs.filter { it.name != first }
        7 -> configs.map { it.copy(isDefault = it.name == first) }
        else -> {
            val config = first as Config
            if (configs.any { it.id == config.id }) configs.map { if (it.id == config.id) config else it }
            else configs + config
        }
    }
}

typealias StateTag = ProfileEdit
typealias Lock2Request = ProfileEdit
typealias ConfigTask = ProfileEdit
