package unnamed

/** A read that threw, with the version it was tried at. */
class TerminatorFailure(val error: Throwable, val version: Int) : CallResult
