/*
 * Exposes Compose's layout node constructor as a no-argument Kotlin function that returns the node
 * it builds.
 */
package unnamed;

import androidx.compose.ui.node.ComposeUiNode;

import kotlin.jvm.functions.Function0;

/** The layout node factory (ComposeUiNode.Constructor). */
public final class NodeFactory implements Function0 {
    @Override
    public Object invoke() {
        return ComposeUiNode.Companion.getConstructor().invoke();
    }
}
