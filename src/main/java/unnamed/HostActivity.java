package unnamed;

import androidx.activity.ComponentActivity;

/**
 * The activity that DelayedHostRunnable posts its menu and transaction work to.
 */
public class HostActivity extends ComponentActivity {

    // The framework fragment manager of the activity runs the queued transactions.
    public static void executePendingTransactions(HostActivity host) {
        host.getFragmentManager().executePendingTransactions();
    }
}
