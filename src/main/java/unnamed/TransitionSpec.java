/*
 * Marker interface that adds nothing to AnimationSpec.
 */
package unnamed;

public interface TransitionSpec extends AnimationSpec {}
