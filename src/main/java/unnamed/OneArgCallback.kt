package unnamed

/** A one-argument function: l is invoke. */
interface OneArgCallback : Fn1 {
    fun l(p1: Any?): Any?

    override fun invoke(p1: Any?): Any? = l(p1)
}
