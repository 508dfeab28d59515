/*
 * Runs one deferred action on the host field, picked by the action code set at construction. Code
 * 0 invalidates the options menu, and any other code runs the host's pending transactions. host
 * must be assigned before run, because neither branch checks it for null.
 */
package unnamed;

public final class DelayedHostRunnable implements Runnable {
    public HostActivity host;
    public final int action;

    public DelayedHostRunnable(int action) {
        this.action = action;
    }

    @Override
    public final void run() {
        int action = this.action;
        HostActivity host = this.host;
        switch (action) {
            case 0:
                host.invalidateOptionsMenu();
                return;
            default:
                try {
                    HostActivity.executePendingTransactions(host);
                } catch (IllegalStateException exception) {
                    // Only these two exact messages are swallowed, so running after state save, or
                    // after the host callback is gone, does nothing. Any other
                    // IllegalStateException or NullPointerException is rethrown.
                    if (!CellUtil.safeEquals(exception.getMessage(), "Can not perform this action after onSaveInstanceState")) {
                        throw exception;
                    }
                } catch (NullPointerException exception) {
                    if (!CellUtil.safeEquals(exception.getMessage(), "Attempt to invoke virtual method 'android.os.Handler android.app.FragmentHostCallback.getHandler()' on a null object reference")) {
                        throw exception;
                    }
                }
                return;
        }
    }
}
