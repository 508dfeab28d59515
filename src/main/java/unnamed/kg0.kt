package unnamed

/** A four-argument function; TerminalUtils takes it as Fn4. */
interface kg0 : Fn4
