/*
 * Marker interface that adds nothing to BoundsProvider.
 */
package unnamed;

public interface SizeAware extends BoundsProvider {}
