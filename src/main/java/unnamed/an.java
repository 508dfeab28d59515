package unnamed;

/** R8's name for a prompt-jump target (HostContext.applyScrollEvent): u01 main, v01 split, t01 a pane. */
public abstract class an extends MathUtils {
    // kotlin's maxOf(a, b) (R8 merged it here)
    public static Comparable r(Comparable first, Comparable second) {
        return first.compareTo(second) >= 0 ? first : second;
    }
}
