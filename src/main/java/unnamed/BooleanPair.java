/*
 * Immutable holder for two boolean values fixed in the constructor.
 */
package unnamed;

public final class BooleanPair {
    public final boolean first;

    public final boolean second;

    public BooleanPair(boolean z, boolean z2) {
        this.first = z;
        this.second = z2;
    }
}
