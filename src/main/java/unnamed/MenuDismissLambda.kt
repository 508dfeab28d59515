package unnamed

/** Closing the context menu hides it and drops the selection. */
class MenuDismissLambda(
    private val viewState: TerminalViewState,
    private val position: ScrollPos,
    private val menuVisible: MutState,
    kind: Int,
) : Fn0 {
    override fun invoke(): Any? {
        menuVisible.value = false
        viewState.clear()
        return Unit
    }
}
