/*
 * Mutable holder pairing a node with its depth, viewport bounds in the window and coordinates;
 * toString prints all four fields.
 */
package unnamed;

public final class ScrollCaptureCandidate {
   public UiNode node;
   public int depth;
   public Bounds viewportBoundsInWindow;
   public ParentNode coordinates;

   @Override
   public final String toString() {
      return "ScrollCaptureCandidate(node=" + this.node + ", depth=" + this.depth + ", viewportBoundsInWindow=" + this.viewportBoundsInWindow + ", coordinates=" + this.coordinates + ")";
   }
}
