package unnamed;

/**
 * A node that reports its interaction state ("idle" when nothing is going on).
 */
public interface FocusAwareNode {
    String getInteractionState();
}
