package unnamed;

/** A key compared by identity only (the modifier-local key CurrentValueSource is asked about). */
public interface Sentinel {
}
