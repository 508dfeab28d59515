/*
 * Abstract subclass of IntUtils that adds no members of its own.
 */
package unnamed;

public abstract class ModifierBase extends IntUtils {}
