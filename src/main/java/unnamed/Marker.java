package unnamed;

/**
 * An identity marker: only compared with ==.
 */
public final class Marker implements Sentinel {
}
