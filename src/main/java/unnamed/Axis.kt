package unnamed

/** The direction a drag moves along; locate finds the starting position of offset within bucket. */
interface Axis {
    fun locate(bucket: Bucket, offset: Long): Any?

    companion object {
        @JvmStatic
        fun locate(axis: Axis, bucket: Bucket, offset: Long): Any? = axis.locate(bucket, offset)
    }
}
