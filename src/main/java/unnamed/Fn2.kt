package unnamed

/** A function of 2 argument(s) under TerminalUtils' name; invoke is Function2's. */
interface Fn2 : Function2<Any?, Any?, Any?>
