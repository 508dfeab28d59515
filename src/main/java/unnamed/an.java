package unnamed;

/** R8's name for a prompt-jump target (HostContext.applyScrollEvent): u01 main, v01 split, t01 a pane. */
public abstract class an extends MathUtils {
}
