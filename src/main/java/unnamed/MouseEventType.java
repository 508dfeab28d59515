package unnamed;

// The order gives TerminalSession.sendMouseEvent's button codes (press, release, drag, move, wheel).
public enum MouseEventType {
    PRESS,
    RELEASE,
    DRAG,
    MOVE,
    WHEEL_UP,
    WHEEL_DOWN
}
