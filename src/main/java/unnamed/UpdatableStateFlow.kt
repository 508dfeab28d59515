package unnamed

import kotlinx.coroutines.flow.MutableStateFlow

/** The view model's MutableStateFlow; i(expected, value) sets it (StateHolder.updateState). */
interface UpdatableStateFlow : MutableStateFlow<Any?> {
    fun i(expected: Any?, value: Any?): Boolean
}
