/*
 * Node operation that looks up the first reference parameter through the renderer's resolver. When
 * something resolves, it pushes the current scope onto renderer.scopeStack and switches to the
 * resolved scope.
 */
package unnamed;

import java.util.ArrayList;

public final class ReferenceResolutionRule extends NodeOps {
    public static final ReferenceResolutionRule INSTANCE = new ReferenceResolutionRule(0, 1, 1);

    @Override
    public final void apply(Params params, Modifiers modifiers, Dimensions dimensions, Renderer renderer, Flags flags) {
        ReferenceKey key = (ReferenceKey) params.getReference(0);
        // A missing resolver or a null result leaves the renderer unchanged.
        Resolved resolved = renderer.resolver != null ? (Resolved) renderer.resolver.resolve(key) : null;
        if (resolved != null) {
            ArrayList stack = renderer.scopeStack;
            // The scope stack is created on first use.
            if (stack == null) {
                stack = new ArrayList();
                renderer.scopeStack = stack;
            }
            stack.add(renderer.scope);
            renderer.scope = resolved.scope;
        }
    }

    public ReferenceResolutionRule(int first, int second, int third) {
        super(first, second, third);
    }
}
