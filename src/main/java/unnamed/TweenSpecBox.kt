package unnamed

import androidx.compose.animation.core.TweenSpec

/** A TweenSpec (TweenAndShape.M's tween) held for Java callers; spec is the real one, used for any animated type. */
class TweenSpecBox(@JvmField val spec: TweenSpec<Any?>) {
    @Suppress("UNCHECKED_CAST")
    fun <T> of(): TweenSpec<T> = spec as TweenSpec<T>
}
