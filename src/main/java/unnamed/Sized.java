/*
 * An Element that reports its size as an int.
 */
package unnamed;

public interface Sized extends Element {

   public int size();
}
