package unnamed

/** A function of 0 argument(s) under TerminalUtils' name; invoke is Function0's. */
interface Fn0 : Function0<Any?>
