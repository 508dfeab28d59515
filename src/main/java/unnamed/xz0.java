package unnamed;

/** Keyed on the session: drops the old selection (ViewStateEffect, as LaunchedEffect's block). */
public final class xz0 implements TwoArgCallback {
    public final ViewStateEffect effect;

    public xz0(PaneViewState viewState, Object continuation, int kind) {
        this.effect = new ViewStateEffect(viewState, continuation, kind);
    }

    @Override
    public final Object g(Object scope, Object continuation) {
        return effect.invoke(scope, continuation);
    }
}
