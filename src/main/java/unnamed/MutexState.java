package unnamed;

import java.util.ArrayList;

/**
 * The latch of a pausable frame clock: continuations wait in current while it is closed; opening
 * swaps current with the empty spare list and resumes the ones taken out.
 */
public final class MutexState {
    public final Object lock = new Object();

    // True while the latch is open.
    public boolean processing;

    public Object current = new ArrayList<Continuation>();

    public Object spare = new ArrayList<Continuation>();
}
