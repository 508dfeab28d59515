package unnamed

/** A function of no arguments (Kotlin's Function0), as TerminalUtils calls it. */
interface Fn0 : Function0<Any?>
