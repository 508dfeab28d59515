package unnamed

/** The state an exclusive task works on (ExclusiveTaskJob). */
interface TaskLock
