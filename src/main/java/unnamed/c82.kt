package unnamed

import kotlinx.coroutines.flow.MutableStateFlow

/** R8's name for the view model's MutableStateFlow; i(expected, value) sets it (StateHolder.updateState). */
interface c82 : MutableStateFlow<Any?> {
    fun i(expected: Any?, value: Any?): Boolean
}
