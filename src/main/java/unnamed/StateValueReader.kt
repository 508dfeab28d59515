package unnamed

/** A state reader; kinds 19 and 20 give the value of the state. */
class StateValueReader(@JvmField val kind: Int) : sf0 {
    @JvmField var state: v71? = null

    override fun a(): Any? = state!!.value
}
