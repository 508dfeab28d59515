package unnamed;

/**
 * Another name for MouseTrackingMode, with the same constants.
 */
public interface MouseMode {
    MouseTrackingMode NONE = MouseTrackingMode.NONE;
    MouseTrackingMode X10 = MouseTrackingMode.X10;
    MouseTrackingMode NORMAL = MouseTrackingMode.NORMAL;
    MouseTrackingMode BUTTON_EVENT = MouseTrackingMode.BUTTON_EVENT;
    MouseTrackingMode ANY_EVENT = MouseTrackingMode.ANY_EVENT;

    int ordinal();
}
