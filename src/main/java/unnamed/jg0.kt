package unnamed

/** R8's name for a three-argument function; TerminalUtils takes it as Fn3. */
interface jg0 : Fn3
