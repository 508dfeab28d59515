/*
 * Long source that computes its value with source.resolve(flag) on every call.
 */
package unnamed;

public final class LazyLongSource implements LongSource {
    public LongSourceState source;
    public boolean flag;

    @Override
    public final long value() {
        return source.resolve(flag);
    }
}
