/*
 * Builds the callback that closes the context menu: invoking it writes false to the shared
 * visibility state, then clears the pane's view state.
 */
package unnamed;

/** Closing the context menu hides it and drops the selection (as MenuDismissLambda does). */
public final class MenuDismissAction implements NoArgCallback {
    public final PaneViewState viewState;
    public final ContextMenuAnchor position;
    public final MutableStateRef menuVisible;
    public final int kind;

    public MenuDismissAction(PaneViewState viewState, ContextMenuAnchor position, MutableStateRef menuVisible, int kind) {
        this.viewState = viewState;
        this.position = position;
        this.menuVisible = menuVisible;
        this.kind = kind;
    }

    @Override
    public final Object a() {
        menuVisible.setValue(Boolean.FALSE);
        viewState.clear();
        // Unit is the result that invoke hands back through NoArgCallback.
        return kotlin.Unit.INSTANCE;
    }
}
