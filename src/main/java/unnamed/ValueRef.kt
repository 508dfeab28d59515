package unnamed

/** A float a running animation writes and its creator reads back (kotlin's FloatRef, named by the code). */
class ValueRef {
    @JvmField var value: Float = 0f
}
