package unnamed;

/**
 * The delayed refresh of HostContext.startOrRefresh: waits out the minimum interval since the last
 * refresh (a second during synchronized output, DECSET 2026, unless it ends sooner), refreshes, and
 * lets the next one be scheduled.
 */
public final class StartRunnable implements Runnable {
    public boolean isResize;
    public HostContext host;
    public TerminalSession session;

    @Override
    public final void run() {
        try {
            long interval = host.minRefreshIntervalNanos;
            TerminalEmulator emulator = session.emulator;
            while (true) {
                long now = System.nanoTime();
                boolean synchronizedOutput = !isResize && emulator != null && emulator.running
                        && now - emulator.frameTimestamp < 1000000000L;
                long wait = synchronizedOutput ? 1000000000L - (now - emulator.frameTimestamp)
                        : host.lastRefreshNanos + interval - now;
                if (wait <= 0) {
                    break;
                }
                Thread.sleep(Math.min(wait / 1000000L + 1, 16L));
            }
            host.lastRefreshNanos = System.nanoTime();
            // Changes after this point schedule a refresh of their own.
            host.starting.set(false);
            session.handler.post(host::notifyChanged);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        } finally {
            host.starting.set(false);
        }
    }
}
