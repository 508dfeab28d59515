package unnamed

/** A two-argument function: g is invoke. */
interface TwoArgCallback : Fn2 {
    fun g(p1: Any?, p2: Any?): Any?

    override fun invoke(p1: Any?, p2: Any?): Any? = g(p1, p2)
}
