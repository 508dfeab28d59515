package unnamed;

public final class ErrorLog {
    // A failed argument check of the Kotlin library (require)
    public static void report(String message) {
        throw new IllegalArgumentException(message);
    }

    // next() of an iterator that has no element left
    public static void noSuchElement() {
        throw new java.util.NoSuchElementException();
    }
}
