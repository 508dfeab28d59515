package unnamed

/** A function of 4 argument(s) under TerminalUtils' name; invoke is Function4's. */
interface Fn4 : Function4<Any?, Any?, Any?, Any?, Any?>
