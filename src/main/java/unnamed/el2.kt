package unnamed

import androidx.compose.animation.core.TweenSpec

/** R8's name for a TweenSpec (TweenAndShape.M's tween); spec is the real one, used for any animated type. */
class el2(@JvmField val spec: TweenSpec<Any?>) {
    @Suppress("UNCHECKED_CAST")
    fun <T> of(): TweenSpec<T> = spec as TweenSpec<T>
}
