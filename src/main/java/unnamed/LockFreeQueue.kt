package unnamed

/** AsyncUtils.lockFreeQueue: the shared marker for an unclaimed queue slot. */
class LockFreeQueue
