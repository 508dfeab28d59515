package unnamed;

/** A prompt-jump target (HostContext.applyScrollEvent): MainJumpTarget main, SplitJumpTarget split, PaneJumpTarget a pane. */
public abstract class PromptJumpTarget extends MathUtils {
    // kotlin's maxOf(a, b)
    public static Comparable r(Comparable first, Comparable second) {
        return first.compareTo(second) >= 0 ? first : second;
    }
}
