package unnamed

/** A growable list read as androidx.collection's ObjectList is: items (the array) and size. */
class EntryList(initialCapacity: Int) {
    @JvmField var items: Array<Any?> = arrayOfNulls(maxOf(initialCapacity, 1))
    @JvmField var size: Int = 0

    fun add(element: Any?) {
        if (size == items.size) {
            items = items.copyOf(size * 2)
        }
        items[size++] = element
    }
}
