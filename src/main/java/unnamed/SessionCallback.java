/*
 * Reacts to a session's exit by rebuilding the host state's entry list with the matching entry
 * flagged exited, writing that list back as a new state, and then notifying the host of the
 * change.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;

/**
 * A session's exit listener (tag 21): marks its entry exited, so the drawer shows it ended and
 * Enter closes it.
 */
public final class SessionCallback implements ExitListener {
    public final int tag;
    public HostContext host;
    public String sessionId;

    public SessionCallback(int tag) {
        this.tag = tag;
    }

    @Override
    public final Unit invoke() {
        StateHolder holder = host.state;
        SessionState value = (SessionState) holder.getValue();
        List entries = new ArrayList(value.entries.size());
        for (Object element : value.entries) {
            SessionEntry e = (SessionEntry) element;
            entries.add(e.id.equals(sessionId) && !e.exited
                    ? new SessionEntry(e.id, e.configId, e.displayTitle, e.title, true, e.pinned) : e);
        }
        // Mask 65533 has every bit set but bit 1 (value 2), so only entries comes from the new
        // list and the other fifteen properties carry over.
        holder.updateState(null, SessionState.copy$default(value, null, entries, null, false, 0, 0, null, 0, 0, null,
                null, 0.0f, false, null, null, null, 65533));
        host.notifyChanged();
        return Unit.INSTANCE;
    }
}
