package unnamed;

import kotlin.jvm.functions.Function0;

/**
 * What the session menu shows for one session and what its items do. splitTarget is the session a
 * split screen would pair it with (null: no other session, so no split item); splitOpen says whether
 * this session is shown split now. The callers build it as MenuActions, where the split target is
 * the split toggle itself.
 */
public class SessionMenuState {
    public final boolean wakeLock;
    public final Object splitTarget;
    public final boolean splitOpen;
    public final Function0 onClone;
    public final Function0 onToggleWakeLock;
    public final Function0 onToggleSplit;
    public final Function0 onSaveOutput;

    public SessionMenuState(boolean wakeLock, Object splitTarget, boolean splitOpen, Function0 onClone,
            Function0 onToggleWakeLock, Function0 onToggleSplit, Function0 onSaveOutput) {
        this.wakeLock = wakeLock;
        this.splitTarget = splitTarget;
        this.splitOpen = splitOpen;
        this.onClone = onClone;
        this.onToggleWakeLock = onToggleWakeLock;
        this.onToggleSplit = onToggleSplit;
        this.onSaveOutput = onSaveOutput;
    }
}
