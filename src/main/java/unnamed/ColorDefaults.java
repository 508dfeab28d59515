/*
 * Constants pairing four ColorRole entries (Primary, OnSurface, OnSurfaceVariant, OnPrimary) with
 * three opacity levels, 0.1, 0.38 and 1.0, all assigned once in the static initializer.
 */
package unnamed;

public abstract class ColorDefaults {
   public static final ColorRole PRIMARY_COLOR;
   public static final ColorRole ON_SURFACE_COLOR;
   public static final float FAINT_OPACITY;
   public static final ColorRole ON_SURFACE_VARIANT_COLOR;
   public static final float DISABLED_OPACITY;
   public static final float FULL_OPACITY;
   public static final ColorRole ON_PRIMARY_COLOR;

   static {
      PRIMARY_COLOR = ColorRole.Primary;
      ON_SURFACE_COLOR = ColorRole.OnSurface;
      FAINT_OPACITY = 0.1F;
      ON_SURFACE_VARIANT_COLOR = ColorRole.OnSurfaceVariant;
      DISABLED_OPACITY = 0.38F;
      FULL_OPACITY = 1.0F;
      ON_PRIMARY_COLOR = ColorRole.OnPrimary;
   }
}
