package unnamed;

import kotlin.jvm.internal.markers.KMappedMarker;

/**
 * Marks a collection or iterator as read-only for Kotlin (it maps to a read-only Kotlin type).
 */
public interface ReadOnlyMarker extends KMappedMarker {}
