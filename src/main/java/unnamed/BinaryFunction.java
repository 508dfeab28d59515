package unnamed;

/**
 * A composable's restart lambda (composer, changed flags): Kotlin's Function2, with BiFunction's
 * invoke/apply pair so implementers may override either.
 */
public interface BinaryFunction extends BiFunction {
}
