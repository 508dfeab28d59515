package unnamed;

import kotlinx.coroutines.flow.FlowCollector;

/**
 * The collector a StateMachine emits to.
 */
public interface Collector extends FlowCollector {}
