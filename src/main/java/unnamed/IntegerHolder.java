/*
 * Mutable box for one Integer that may be null.
 */
package unnamed;

public final class IntegerHolder {
   public Integer value;
}
