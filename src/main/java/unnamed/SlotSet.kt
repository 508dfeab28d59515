package unnamed

/**
 * A set laid out as androidx.collection's ScatterSet, which the copied recomposer code scans
 * directly: elements holds the slots and metadata one byte per slot, eight to a word (below 0x80:
 * taken, 0x80: empty), with one more word after the scanned ones. The capacity is 7, 15, 31, ...,
 * so every scanned word but the last holds eight slots; slots fill in order.
 */
class SlotSet {
    @JvmField var elements: Array<Any?> = arrayOfNulls(7)
    @JvmField var metadata: LongArray = emptyMetadata(7)
    var size: Int = 0
        private set

    operator fun contains(element: Any?): Boolean {
        for (index in 0 until size) {
            if (elements[index] == element) return true
        }
        return false
    }

    fun add(element: Any?): Boolean {
        if (contains(element)) return false
        if (size == elements.size) {
            val capacity = elements.size * 2 + 1
            elements = elements.copyOf(capacity)
            metadata = emptyMetadata(capacity)
            for (index in 0 until size) markTaken(index)
        }
        elements[size] = element
        markTaken(size)
        size++
        return true
    }

    fun clear() {
        elements.fill(null)
        metadata = emptyMetadata(elements.size)
        size = 0
    }

    private fun markTaken(index: Int) {
        metadata[index shr 3] = metadata[index shr 3] and (0xFFL shl ((index and 7) shl 3)).inv()
    }

    private companion object {
        fun emptyMetadata(capacity: Int) = LongArray((capacity + 1) / 8 + 1) { -0x7f7f7f7f7f7f7f80L }
    }
}
