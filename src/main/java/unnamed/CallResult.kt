package unnamed

/** What a guarded read of a CallOwner gives: a KeyedValue, or a TerminatorFailure. */
interface CallResult
