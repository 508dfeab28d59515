/*
 * Adapts an ActivityResultLauncher to the ResultLauncher type. Launch, unregister and getContract
 * are each handed on unchanged to the launcher it holds.
 */
package unnamed;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContract;
import androidx.core.app.ActivityOptionsCompat;

/**
 * A remembered activity-result launcher (ManagedActivityResultLauncher).
 */
public final class Launcher extends ResultLauncher {
    private final ActivityResultLauncher launcher;

    public Launcher(ActivityResultLauncher launcher) {
        this.launcher = launcher;
    }

    @Override
    public void launch(Object input, ActivityOptionsCompat options) {
        launcher.launch(input, options);
    }

    @Override
    public void unregister() {
        // Once this runs, the held launcher is detached from its registry and can no longer
        // launch.
        launcher.unregister();
    }

    @Override
    public ActivityResultContract getContract() {
        return launcher.getContract();
    }
}
