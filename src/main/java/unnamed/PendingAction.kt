package unnamed

/** Work that runs once its dispatcher has been passed (runAfterDispatch). */
fun interface PendingAction {
    fun execute()
}
