package unnamed

/** What a ScopedRunner works on; its tasks are handed it with each run. */
interface RunnerState
