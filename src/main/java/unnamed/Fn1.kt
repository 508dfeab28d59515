package unnamed

/** A function of 1 argument(s) under TerminalUtils' name; invoke is Function1's. */
interface Fn1 : Function1<Any?, Any?>
