package unnamed

/** A no-argument function: a is invoke. */
interface NoArgCallback : Fn0 {
    fun a(): Any?

    override fun invoke(): Any? = a()
}
