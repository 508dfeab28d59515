package unnamed

/** R8's name for a no-argument function: a is invoke. */
interface sf0 : Fn0 {
    fun a(): Any?

    override fun invoke(): Any? = a()
}
