package unnamed;

import androidx.compose.runtime.snapshots.SnapshotStateObserver;

import kotlin.jvm.functions.Function1;

/**
 * The owner's snapshot observer and the callback run when a read state changes.
 */
public final class SnapshotObserver {
    public final SnapshotStateObserver observer;

    public final Function1 scope;

    public SnapshotObserver(SnapshotStateObserver observer, Function1 scope) {
        this.observer = observer;
        this.scope = scope;
    }
}
