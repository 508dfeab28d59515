package unnamed;

import java.util.concurrent.Callable;

/**
 * Runs on the sixel executor after the chunks sent before it: decodes the last data and returns the
 * finished image.
 */
public final class ExecutionTask implements Callable {
    public DcsState state;
    public String data;

    @Override
    public Object call() {
        state.decode(data);
        return state.toImage();
    }
}
