package unnamed;

/**
 * Marker super-interface of SizeAware; its users need no members from it.
 */
public interface BoundsProvider {}
