package unnamed

/** R8's name for a four-argument function; TerminalUtils takes it as Fn4. */
interface kg0 : Fn4
