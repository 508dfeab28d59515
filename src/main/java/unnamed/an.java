package unnamed;

/** R8's name for a prompt-jump target (HostContext.applyScrollEvent): MainJumpTarget main, SplitJumpTarget split, PaneJumpTarget a pane. */
public abstract class an extends MathUtils {
    // kotlin's maxOf(a, b) (R8 merged it here)
    public static Comparable r(Comparable first, Comparable second) {
        return first.compareTo(second) >= 0 ? first : second;
    }
}
