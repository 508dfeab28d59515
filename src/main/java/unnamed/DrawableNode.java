/*
 * Singleton node operation: execute appends the ContentAction held at index 0 of the slice to the
 * renderer's command list and touches none of its other arguments.
 */
package unnamed;

public final class DrawableNode extends NodeOps {
   public static final DrawableNode INSTANCE = new DrawableNode(0, 1, 1);

   @Override
   public final void execute(SliceImpl slice, WsStateMachine machine, IntWrapper slots, Renderer renderer, Result result) {
      ContentAction action = (ContentAction)slice.get(0);
      renderer.commands.add(action);
   }

   public DrawableNode(int firstCount, int secondCount, int thirdCount) {
      super(firstCount, secondCount, thirdCount);
   }
}
