package unnamed;

import kotlin.jvm.functions.Function1;

/**
 * Visits ancestors found by key: records the first in the holder and stops the walk.
 */
public final class ResultAction implements Function1<Object, Object> {
    public final int kind;

    public ResultHolder holder;

    public ResultAction(int kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke(Object node) {
        holder.measured.result = node;
        return Boolean.FALSE;
    }
}
