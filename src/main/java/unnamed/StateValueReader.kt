package unnamed

/** A state reader; kinds 19 and 20 give the value of the state. */
class StateValueReader(@JvmField val kind: Int) : NoArgCallback {
    @JvmField var state: MutableStateRef? = null

    override fun a(): Any? = state!!.value
}
