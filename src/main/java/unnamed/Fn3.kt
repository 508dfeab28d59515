package unnamed

/** A function of 3 argument(s) under TerminalUtils' name; invoke is Function3's. */
interface Fn3 : Function3<Any?, Any?, Any?, Any?>
