package unnamed;

import java.util.Objects;

/**
 * One open session as the drawer lists it. title is the profile's name; displayTitle adds " (n)"
 * when a profile runs more than once. pinned is the session's wake-lock flag.
 */
public final class SessionEntry extends SessionEntryFields {
    public final String id;
    public final String configId;
    public final String displayTitle;
    public final String title;
    public final boolean exited;
    public final boolean pinned;

    public SessionEntry(String id, String configId, String displayTitle, String title, boolean exited,
            boolean pinned) {
        super(id, configId, displayTitle, title, exited, pinned);
        this.id = id;
        this.configId = configId;
        this.displayTitle = displayTitle;
        this.title = title;
        this.exited = exited;
        this.pinned = pinned;
    }

    // Bit i of mask set keeps property i; the callers change either displayTitle (2) or pinned (5).
    public static SessionEntry copy$default(SessionEntry entry, String displayTitle, boolean pinned, int mask) {
        return new SessionEntry(entry.id, entry.configId, (mask & 4) != 0 ? entry.displayTitle : displayTitle,
                entry.title, entry.exited, (mask & 32) != 0 ? entry.pinned : pinned);
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof SessionEntry)) {
            return false;
        }
        SessionEntry o = (SessionEntry) other;
        return exited == o.exited && pinned == o.pinned && Objects.equals(id, o.id)
                && Objects.equals(configId, o.configId) && Objects.equals(displayTitle, o.displayTitle)
                && Objects.equals(title, o.title);
    }

    @Override
    public int hashCode() {
        return Objects.hash(id, configId, displayTitle, title, exited, pinned);
    }

    @Override
    public String toString() {
        return "SessionEntry(" + id + ", " + displayTitle + (exited ? ", exited" : "") + ")";
    }
}
