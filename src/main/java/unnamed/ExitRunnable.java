package unnamed;

// Runs an exit listener on the thread it is posted to (tag 15).
public final class ExitRunnable implements Runnable {
    public final int tag;
    public ExitListener target;

    public ExitRunnable(int tag) {
        this.tag = tag;
    }

    @Override
    public final void run() {
        target.invoke();
    }
}
