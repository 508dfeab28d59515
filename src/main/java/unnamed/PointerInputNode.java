package unnamed;

/**
 * A node that receives pointer events.
 */
public interface PointerInputNode {
    void onPointerEvent(PointList event, PointerPass pass, long bounds);

    boolean getConsumesPointer();

    boolean canScroll();
}
