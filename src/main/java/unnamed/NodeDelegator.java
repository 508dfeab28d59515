package unnamed;

import android.view.View;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * A modifier node that delegates to other nodes it installs, as the copied clickable node uses
 * it: its parent in the node tree, the view and coroutine scope it is attached with, the values
 * provided to it by key, and whether its semantics need to be read again.
 */
public abstract class NodeDelegator {
    public NodeDelegator parent;

    public View view;

    public ScopeWithContext scope;

    public DensityScope density;

    // Values provided to this node (currentValueOf), by key.
    public final Map<Object, Object> locals = new HashMap<>();

    // The key ancestors are matched by in Modifiers.dispatch.
    public Object traverseKey;

    public final ArrayList<Object> delegates = new ArrayList<>();

    public boolean semanticsDirty;

    public abstract void onAttach();

    public abstract void onDetach();

    public ScopeWithContext getCoroutineScope() {
        return scope;
    }

    public void installNode(Object node) {
        delegates.add(node);
    }

    public void uninstallNode(Object node) {
        delegates.remove(node);
    }
}
