package unnamed

/** R8's merge of array helpers: P fills an array with one value. */
object se {
    @JvmStatic
    fun P(array: Array<Any?>, value: Any?) {
        array.fill(value)
    }
}
