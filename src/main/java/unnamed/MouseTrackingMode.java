package unnamed;

/**
 * Mouse tracking modes (DEC private modes 9, 1000, 1002, 1003). The emulator stores one of them in
 * cellStore; callers also name the type CellBuffer or MouseMode.
 */
public enum MouseTrackingMode implements CellBuffer, MouseMode {
    NONE,
    X10,
    NORMAL,
    BUTTON_EVENT,
    ANY_EVENT
}
