/*
 * Copies a list, in order, into a new EntryList presized to its length.
 */
package unnamed

object EntryLists {
    @JvmStatic
    fun copyOf(list: List<*>): EntryList {
        val copy = EntryList(list.size)
        for (element in list) {
            copy.add(element)
        }
        return copy
    }
}
