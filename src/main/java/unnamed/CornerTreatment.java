package unnamed;

/**
 * How a shape's corner is drawn (material's CornerTreatment): the base treatment adds nothing, so
 * the corner stays sharp.
 */
public abstract class CornerTreatment {
    // Adds the corner to path, scaled by interpolation (0 = no corner, 1 = full radius).
    public void addToPath(ShapePath path, float interpolation, float radius) {
    }
}
