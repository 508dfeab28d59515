package unnamed;

import androidx.lifecycle.LifecycleOwner;

/**
 * A lifecycle observer told of each event as the app's LifecycleEvent.
 */
public interface LifecycleObserver extends androidx.lifecycle.LifecycleObserver {
    void onStateChanged(LifecycleOwner owner, LifecycleEvent event);
}
