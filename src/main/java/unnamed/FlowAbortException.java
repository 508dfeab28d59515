/*
 * Cancellation signal that stops a flow early and carries the collector it was built with.
 */
package unnamed;

import kotlinx.coroutines.flow.FlowCollector;
import java.util.concurrent.CancellationException;

public final class FlowAbortException extends CancellationException {
	public final transient Object owner;

	public FlowAbortException(FlowCollector owner) {
		super("Flow was aborted, no more elements needed");
		this.owner = owner;
	}

	@Override
	public final Throwable fillInStackTrace() {
		// Skipping stack capture makes creating and throwing it cheap; the trace is always empty.
		this.setStackTrace(new StackTraceElement[0]);
		return (Throwable)this;
	}
}
