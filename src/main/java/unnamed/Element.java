package unnamed;

/**
 * Marker super-interface of Sized; size() is the only member its users call.
 */
public interface Element {}
