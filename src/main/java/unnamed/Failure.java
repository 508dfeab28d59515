package unnamed;

/** A caught throw kept as a value (kotlin's Result failure, as runCatching gives it). */
public final class Failure {
    public final Throwable exception;

    public Failure(Throwable exception) {
        this.exception = exception;
    }
}
