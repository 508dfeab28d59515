/*
 * Publishes a shared INSTANCE of zero outsets on all four sides. Its equals, hashCode and toString
 * are computed from zero literals, not from fields.
 */
package unnamed;

import java.lang.invoke.VarHandle;

// Outsets of zero on every side; the checks and comparisons below run on those constant values.
public final class LayerOutsets {
    public static final LayerOutsets INSTANCE;

    static {
        LayerOutsets outsets = new LayerOutsets();
        // Each comparison is 0 against 0, so the requirement message is reached only if
        // FloatToValue.compare reports zero as less than itself.
        if (FloatToValue.compare(0.0f, 0.0f) < 0 
                || FloatToValue.compare(0.0f, 0.0f) < 0 
                || FloatToValue.compare(0.0f, 0.0f) < 0 
                || FloatToValue.compare(0.0f, 0.0f) < 0) {
            Preconditions.require("Layer outsets must be non-negative");
        }
        // The fence keeps the construction writes ordered before the store that publishes
        // INSTANCE.
        VarHandle.storeStoreFence();
        INSTANCE = outsets;
    }

    @Override
    public boolean equals(Object other) {
        // Any two LayerOutsets instances are equal as long as approxEquals(0, 0) holds.
        return this == other || (other instanceof LayerOutsets 
                && FloatToValue.approxEquals(0.0f, 0.0f)
                && FloatToValue.approxEquals(0.0f, 0.0f)
                && FloatToValue.approxEquals(0.0f, 0.0f)
                && FloatToValue.approxEquals(0.0f, 0.0f));
    }

    @Override
    public int hashCode() {
        // Every instance gets the same hash, which agrees with equals; it is folded from four zero
        // hashes with multiplier 31.
        int result = DataClassSupport.combineHash(0.0f,
                DataClassSupport.combineHash(0.0f, Float.hashCode(0.0f) * 31, 31), 31);
        return Float.hashCode(0.0f) + result;
    }

    @Override
    public String toString() {
        String left = FloatToValue.toText(0.0f);
        String top = FloatToValue.toText(0.0f);
        String right = FloatToValue.toText(0.0f);
        String bottom = FloatToValue.toText(0.0f);
        return DataClassSupport.newBuilder("LayerOutsets(left=", left, ", top=", top, ", right=")
                .append(right).append(", bottom=").append(bottom)
                .append(")").toString();
    }
}
