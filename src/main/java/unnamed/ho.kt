package unnamed

import kotlin.reflect.KClass

/** A KClass (KotlinClasses.a's result); k is the real one the lifecycle API needs. */
@Suppress("UNCHECKED_CAST")
class ho(@JvmField val k: KClass<*>) : KClass<Any> by (k as KClass<Any>) {
    override fun equals(other: Any?): Boolean = other is ho && other.k == k || other == k

    override fun hashCode(): Int = k.hashCode()
}
