package unnamed;

/**
 * A running session as the notification lists it.
 */
public final class SessionItem {
    public String id;
    public String title;
    // Whether the session asks to keep the CPU awake.
    public boolean pinned;
}
