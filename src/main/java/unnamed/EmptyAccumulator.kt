package unnamed

/** AsyncUtils.emptyAccumulator: the shared marker for "nothing accumulated yet". */
class EmptyAccumulator
