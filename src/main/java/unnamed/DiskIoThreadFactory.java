/*
 * Creates plain threads for the runnables it is given and names each one with a fixed prefix plus
 * the next value of the shared counter, so successive threads from one counter get distinct,
 * increasing suffixes.
 */
package unnamed;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

public final class DiskIoThreadFactory implements ThreadFactory {
    /**
     * Must be set before the first newThread call. getAndIncrement means the first thread takes
     * the counter's current value, e.g. 0 gives the name with suffix 0 and leaves 1 for the next
     * thread.
     */
    public AtomicInteger threadCounter;

    @Override
    public final Thread newThread(Runnable runnable) {
        Thread thread = new Thread(runnable);
        StringBuilder builder = new StringBuilder();
        builder.append("arch_disk_io_");
        builder.append(threadCounter.getAndIncrement());
        thread.setName(builder.toString());
        return thread;
    }
}
