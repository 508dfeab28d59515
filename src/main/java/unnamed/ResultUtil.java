package unnamed;

/** runCatching's failure side, as KeySequenceHandler builds it. */
public final class ResultUtil {
    private ResultUtil() {
    }

    public static Object toFailure(Throwable thrown) {
        return new Failure(thrown);
    }
}
