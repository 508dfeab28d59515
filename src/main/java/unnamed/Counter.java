package unnamed;

/** ValueHolder's type for the shared marker it keeps (AsyncUtils.lazyCounter, a SharedAction). */
public interface Counter {
}
