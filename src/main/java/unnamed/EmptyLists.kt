package unnamed

object EmptyLists {
    // Shared and never added to.
    @JvmField val EMPTY = EntryList(0)
}
