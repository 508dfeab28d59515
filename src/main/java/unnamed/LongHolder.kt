package unnamed

/** A long a lambda writes and its creator reads back (kotlin's LongRef, named by the code). */
class LongHolder {
    @JvmField var value: Long = 0L
}
