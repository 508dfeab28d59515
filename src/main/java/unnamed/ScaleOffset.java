package unnamed;

public final class ScaleOffset {
   public float scale;
   public float offset;

   @Override
   public final boolean equals(Object other) {
      if (this != other) {
         if (other != null && other instanceof ScaleOffset) {
            ScaleOffset that = (ScaleOffset) other;
            // Only scale and offset can make two instances unequal, because every other term
            // compares the constant 0.0F with itself.
            if (FloatToValue.floatsEqual(0.0F, 0.0F) && FloatToValue.floatsEqual(0.0F, 0.0F) && FloatToValue.floatsEqual(0.0F, 0.0F) && FloatToValue.floatsEqual(this.scale, that.scale) && FloatToValue.floatsEqual(this.offset, that.offset)) {
               return true;
            }
         }
         return false;
      }
      return true;
   }

   @Override
   public final int hashCode() {
      // The hash depends only on scale and offset, matching equals; other terms hash constants.
      int result = FormatKt.combineHash(0.0F, FormatKt.combineHash(0.0F, Float.hashCode(0.0F) * 31, 31), 31);
      int combined = FormatKt.combineHash(this.scale, result, 31);
      return Float.hashCode(this.offset) + combined;
   }
}
