package unnamed

/**
 * The input page's dialog buttons (kinds 5 and 6): open the second dialog, resp. the TERM dialog,
 * by setting their flag. (Kind 17, a gesture callback of ActivityPointerHandler, comes with the
 * main screen.)
 */
class ResourceHolder(private val kind: Int) : ContentAction {
    @JvmField var state: WritableState? = null

    override fun invoke(): Any? {
        // Kind 17 hands out the state's value (the main terminal's cell size).
        if (kind == 17) return state!!.value
        if (kind != 5 && kind != 6) throw IllegalStateException("ResourceHolder kind $kind")
        state!!.value = true
        return Unit
    }
}
