package unnamed

/** R8's name for a one-argument function: l is invoke. */
interface dg0 : Fn1 {
    fun l(p1: Any?): Any?

    override fun invoke(p1: Any?): Any? = l(p1)
}
