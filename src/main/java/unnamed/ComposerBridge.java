package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocal;
import androidx.compose.runtime.ScopeUpdateScope;

import kotlin.coroutines.CoroutineContext;

/**
 * The Composer as the code calls it. Composer is sealed in Compose 1.10, so this hands on to the real one
 * (c) instead of being it. S and T are the inserting flag and the composite key hash, which the
 * code reads as fields; every call refreshes them.
 */
public final class ComposerBridge {
    public final Composer c;
    public boolean S;
    public long T;

    // The composition's apply context, where remembered effects (LaunchedEffectTask) launch
    public final CoroutineContext R;

    public ComposerBridge(Composer c) {
        this.c = c;
        R = c.getApplyCoroutineContext();
        sync();
    }

    // The composer the runtime hands to a lambda, wrapped once.
    public static ComposerBridge of(Object composer) {
        return composer instanceof ComposerBridge ? (ComposerBridge) composer : new ComposerBridge((Composer) composer);
    }

    public ComposerBridge sync() {
        S = c.getInserting();
        T = c.getCompositeKeyHashCode();
        return this;
    }

    // The slot table's empty marker comes back as SlotMarkers.a, the marker the code compares with.
    public Object O() {
        Object value = c.rememberedValue();
        sync();
        return value == Composer.Companion.getEmpty() ? SlotMarkers.a : value;
    }

    public void l0(Object value) {
        c.updateRememberedValue(value);
        sync();
    }

    public boolean f(Object value) {
        boolean changed = c.changed(value);
        sync();
        return changed;
    }

    public boolean h(Object value) {
        boolean changed = c.changedInstance(value);
        sync();
        return changed;
    }

    public boolean d(int value) {
        boolean changed = c.changed(value);
        sync();
        return changed;
    }

    public boolean c(float value) {
        boolean changed = c.changed(value);
        sync();
        return changed;
    }

    public boolean g(boolean value) {
        boolean changed = c.changed(value);
        sync();
        return changed;
    }

    // The code passes the flags first; the real shouldExecute takes them second.
    public boolean R(int flags, boolean parametersChanged) {
        return c.shouldExecute(parametersChanged, flags);
    }

    public Object j(CompositionLocal local) {
        Object value = c.consume(local);
        sync();
        return value;
    }

    public Object j(WrappedLocal local) {
        return local.wrap(j(local.local));
    }

    public CompositionLocalsMap l() {
        return new CompositionLocalsMap(c.getCurrentCompositionLocalMap());
    }

    public CompositionLocalsMap y() {
        return l();
    }

    public boolean C() {
        return c.getInserting();
    }

    public void e0() {
        c.startReusableNode();
        sync();
    }

    public void k(LayoutNodeFactory factory) {
        c.createNode(factory.factory);
        sync();
    }

    public void o0() {
        c.useNode();
        sync();
    }

    public void c0(int key) {
        c.startRestartGroup(key);
        sync();
    }

    public void a0(int key) {
        c.startReplaceGroup(key);
        sync();
    }

    public void s() {
        c.endReplaceGroup();
        sync();
    }

    public void r() {
        c.endNode();
        sync();
    }

    // true closes a node, false a replace group.
    public void p(boolean node) {
        if (node) {
            c.endNode();
        } else {
            c.endReplaceGroup();
        }
        sync();
    }

    public void U() {
        c.skipToGroupEnd();
        sync();
    }

    public RecomposeScopeRef t() {
        ScopeUpdateScope scope = c.endRestartGroup();
        sync();
        return scope == null ? null : new RecomposeScopeRef(scope);
    }
}
