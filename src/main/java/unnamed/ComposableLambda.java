/*
 * Adapts a two-argument composition call into a call on the stored ComposableContent, passing the
 * stored key and arg along with the Composer. caseIndex 0 runs the content only when the incoming
 * change flags pass composer.shouldExecute, and otherwise skips the group. Every other index
 * always runs it, with fixed flags.
 */
package unnamed;

import androidx.compose.runtime.Composer;

import kotlin.Unit;

public final class ComposableLambda implements BiFunction {

    public final int caseIndex;
    public Object arg;
    public int key;
    public ComposableContent content;

    public ComposableLambda(int id) {
        this.caseIndex = id;
    }

    @Override
    public Object invoke(Object arg0, Object arg1) {
        Unit unit = Unit.INSTANCE;
        switch (this.caseIndex) {
            case 0: {
                ComposableContent wrapper = this.content;
                int value = this.key;
                Object parent = this.arg;
                Composer composer = (Composer) arg0;
                int changed = (Integer) arg1;
                // For changed = 2 the arguments are false and 0, and for changed = 3 they are true
                // and 1.
                if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                    wrapper.invoke(value, parent, composer, 0);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            default: {
                ComposableContent wrapper = this.content;
                int value = this.key;
                Object parent = this.arg;
                Composer composer = (Composer) arg0;
                ((Integer) arg1).getClass();
                // Once the second argument has been cast and null-checked it is not used again.
                // The content always gets the flags from ListFactory.changedFlags(1).
                int flags = ListFactory.changedFlags(1);
                wrapper.invoke(value, parent, composer, flags);
                return unit;
            }
        }
    }
}
