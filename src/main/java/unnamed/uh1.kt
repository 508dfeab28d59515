package unnamed

/** R8's merged state reader; kinds 19 and 20 give the value of the state e. */
class uh1(@JvmField val kind: Int) : sf0 {
    @JvmField var e: v71? = null

    override fun a(): Any? = e!!.value
}
