/*
 * Builds one of four request objects from the config and passes it to the repository's load. Modes
 * 1 and 2 send a StateTag that holds only the config name. Mode 0 sends a Lock2Request with the
 * name and the negated enabled flag. Any other mode sends a ConfigTask that carries the whole
 * config.
 */
package unnamed

class RepositoryLambda(private val repository: Repository, private val config: Config, private val mode: Int) {

    suspend fun invoke() {
        when (mode) {
            2 -> {
                val name = config.name
                val tag = StateTag(7)
                tag.first = name
                repository.load(tag)
            }
            0 -> {
                val name = config.name
                val disabled = !config.enabled
                val request = Lock2Request(0)
                request.second = name
                request.first = disabled
                repository.load(request)
            }
            1 -> {
                val name = config.name
                val tag = StateTag(6)
                tag.first = name
                repository.load(tag)
            }
            else -> {
                val task = ConfigTask(11)
                task.first = config
                repository.load(task)
            }
        }
    }

}
