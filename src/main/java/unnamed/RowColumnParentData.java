/*
 * Value holder for a layout child's weight, fill flag and cross-axis alignment, compared and
 * hashed by all three fields.
 */
package unnamed;

/**
 * Parent data associated with children.
 */
public final class RowColumnParentData {
    public float weight = 0.0F;
    public boolean fill = true;
    public ListFactory crossAxisAlignment = null;

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof RowColumnParentData)) {
            return false;
        }
        RowColumnParentData other = (RowColumnParentData) o;
        // Float.compare treats NaN as equal to NaN and tells 0.0 from -0.0, unlike ==, so equals
        // stays consistent with Float.hashCode.
        if (Float.compare(weight, other.weight) != 0) {
            return false;
        }
        if (fill != other.fill) {
            return false;
        }
        if (!CellUtil.safeEquals(crossAxisAlignment, other.crossAxisAlignment)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Folds weight, then fill, then alignment with multiplier 31. A null alignment adds 0, so
        // two instances with null alignment and equal other fields hash the same, as equals
        // requires.
        int result = HashCodes.combine(Float.hashCode(this.weight) * 31, 31, fill);
        ListFactory crossAxisAlignment = this.crossAxisAlignment;
        return (result + (crossAxisAlignment == null ? 0 : crossAxisAlignment.hashCode())) * 31;
    }

    @Override
    public final String toString() {
        // flowLayoutData is printed as a fixed null; the class has no such field.
        return "RowColumnParentData(weight=" + weight + ", fill=" + fill + ", crossAxisAlignment=" + crossAxisAlignment
                + ", flowLayoutData=null)";
    }
}
