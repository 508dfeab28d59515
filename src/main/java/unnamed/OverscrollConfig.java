/*
 * Holds a packed glow color and a padding, compares colors with FloatMath.sameColor and padding
 * with equals, and prints the color through FloatMath.colorToString.
 */
package unnamed;

public final class OverscrollConfig {
    public long glowColor;
    public Padding drawPadding;

    @Override
    public String toString() {
        return "OverscrollConfiguration(glowColor=" + FloatMath.colorToString(glowColor) + ", drawPadding=" + drawPadding + ")";
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || OverscrollConfig.class != o.getClass()) return false;
        OverscrollConfig that = (OverscrollConfig) o;
        // drawPadding must be non-null on this side, otherwise equals and hashCode throw.
        return FloatMath.sameColor(glowColor, that.glowColor) && drawPadding.equals(that.drawPadding);
    }

    @Override
    public int hashCode() {
        int unspecified = FloatMath.unspecified;
        int result = Long.hashCode(glowColor);
        result = 31 * result + drawPadding.hashCode();
        return result;
    }
}
