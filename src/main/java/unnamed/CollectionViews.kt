package unnamed

object CollectionViews {
    // A read-only view of the set's current elements.
    @JvmStatic
    fun asSet(set: SlotSet): Set<Any?> = object : AbstractSet<Any?>() {
        override val size: Int
            get() = set.size

        override fun contains(element: Any?): Boolean = set.contains(element)

        override fun iterator(): Iterator<Any?> = set.elements.copyOf(set.size).iterator()
    }
}
