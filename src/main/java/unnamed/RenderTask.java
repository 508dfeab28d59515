package unnamed;

/**
 * Runs on the sixel executor: decodes one chunk of sixel data into its state (tag 4).
 */
public final class RenderTask implements Runnable {
    public final int tag;
    public DcsState state;
    public String data;

    public RenderTask(int tag) {
        this.tag = tag;
    }

    @Override
    public void run() {
        state.decode(data);
    }
}
