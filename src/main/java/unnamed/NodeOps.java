package unnamed;

import java.util.ArrayList;
import java.util.List;

import androidx.compose.runtime.Applier;
import androidx.compose.runtime.changelist.OperationErrorContext;

/**
 * One recorded change-list operation of the composer: how many int and object arguments it takes,
 * and the step it performs when the list is played back. The argument and target types are nested
 * here so the operations see them by their short names.
 */
public abstract class NodeOps {
    public final int ints;
    public final int objects;
    public final int flags;

    public NodeOps(int ints, int objects, int flags) {
        this.ints = ints;
        this.objects = objects;
        this.flags = flags;
    }

    // An operation overrides the one entry point that fits its arguments; the other does nothing.
    public void apply(Params params, Modifiers modifiers, Dimensions dimensions, Renderer renderer, Flags flags) {}

    public void execute(SliceImpl slice, WsStateMachine machine, IntWrapper slots, Renderer renderer, Result result) {}

    /** The int and object arguments of one recorded operation. */
    public static final class Params {
        public final int[] intArgs;
        public final Object[] objectArgs;

        public Params(int[] intArgs, Object[] objectArgs) {
            this.intArgs = intArgs;
            this.objectArgs = objectArgs;
        }

        public int get(int index) {
            return intArgs[index];
        }

        public Object getReference(int index) {
            return objectArgs[index];
        }
    }

    /** The object arguments of an operation that takes no ints. */
    public static final class SliceImpl {
        public final Object[] objectArgs;

        public SliceImpl(Object[] objectArgs) {
            this.objectArgs = objectArgs;
        }

        public Object get(int index) {
            return objectArgs[index];
        }
    }

    /** The slot table position the operations move. */
    public static final class Dimensions {
        public int currentSlot;

        public void add(int count) {
            currentSlot += count;
        }
    }

    /** The slot writer handed to operations that leave the slots alone. */
    public static final class IntWrapper {
        public final Dimensions slots = new Dimensions();
    }

    /** The node tree the operations change (two names for the same applier). */
    public interface WsStateMachine extends Applier {}

    public interface Modifiers extends Applier {}

    /** Where an operation failed, for the error it reports. */
    public interface Result extends OperationErrorContext {}

    public interface Flags extends OperationErrorContext {}

    /** Collects side effects and the resuming scopes while the change list plays back. */
    public static final class Renderer {
        public final List commands = new ArrayList();
        public ScopeResolver resolver;
        public ArrayList scopeStack;
        public Object scope;
    }

    /** Finds the paused remembers of a recompose scope, or null. */
    public interface ScopeResolver {
        Object resolve(ReferenceKey key);
    }

    /** A recompose scope that an operation resumes. */
    public static final class ReferenceKey {}

    /** The remembers paused for one scope. */
    public static final class Resolved {
        public Object scope;
    }
}
