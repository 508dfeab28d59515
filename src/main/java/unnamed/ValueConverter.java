/*
 * Single-argument converter whose variant, fixed at construction, picks the conversion that
 * convert applies; the static constants cover variants 0 to 13. Some variants pass the input
 * through and some ignore it and return a constant. The rest repack offsets, colours and sizes,
 * format map entries, or look up a view's parent.
 */
package unnamed;

import android.view.View;
import android.view.ViewParent;

import java.util.Map;

import kotlin.Unit;

public final class ValueConverter extends ArityFunction implements ContinuationInvoker {
   public static final ValueConverter IDENTITY = new ValueConverter(1, 0);
   public static final ValueConverter UNIT = new ValueConverter(1, 1);
   public static final ValueConverter BOOLEAN = new ValueConverter(1, 2);
   public static final ValueConverter EDGE_INSETS = new ValueConverter(1, 3);
   public static final ValueConverter OFFSET_PACKED = new ValueConverter(1, 4);
   public static final ValueConverter OFFSET_UNPACKED = new ValueConverter(1, 5);
   public static final ValueConverter CONSTRAINTS = new ValueConverter(1, 6);
   public static final ValueConverter FLOAT_BOX = new ValueConverter(1, 7);
   public static final ValueConverter LONG_BOX = new ValueConverter(1, 8);
   public static final ValueConverter EMPTY_TINT = new ValueConverter(1, 9);
   public static final ValueConverter UNIT_VALUE = new ValueConverter(1, 10);
   public static final ValueConverter MAP_ENTRY_STRING = new ValueConverter(1, 11);
   public static final ValueConverter CONTEXT = new ValueConverter(1, 12);
   public static final ValueConverter PARENT_VIEW = new ValueConverter(1, 13);
   public final int variant;

   public ValueConverter(int arity, int variant) {
      super(arity);
      this.variant = variant;
   }

   @Override
   public final Object convert(Object value) {
      // The variant given at construction selects the conversion.
      switch (this.variant) {
         case 0:
            // Variants 0 and 2 both return the input unchanged, and variant 1 returns null.
            return value;
         case 1:
            return null;
         case 2:
            return value;
         case 3: {
            // The colour is first converted to ColorSpaceList.INTERPOLATION_SPACE; the Vector4
            // then takes alpha first, then red, green and blue.
            long color = ColorValue.convert(((ColorValue)value).value, ColorSpaceList.INTERPOLATION_SPACE);
            float red = ColorValue.red(color);
            float green = ColorValue.green(color);
            float blue = ColorValue.blue(color);
            float alpha = ColorValue.alpha(color);
            return new Vector4(alpha, red, green, blue);
         }
         case 4: {
            long packed = ((PackedOffset)value).packedValue;
            // The upper 32 bits hold the first float's raw bits and the lower 32 the second's.
            // Variant 5 packs them back the same way, masking the low half so a negative float's
            // sign cannot spill into the high half.
            return new Vector2(Float.intBitsToFloat((int)(packed >> 32)),
                  Float.intBitsToFloat((int)(packed & 0xFFFFFFFFL)));
         }
         case 5: {
            Vector2 vector = (Vector2)value;
            float first = vector.first;
            float second = vector.second;
            long high = Float.floatToRawIntBits(first);
            return PackedOffset.box(Float.floatToRawIntBits(second) & 0xFFFFFFFFL | high << 32);
         }
         case 6:
            // Variants 6, 7, 9, 10 and 12 ignore the input and return a fixed value.
            return AnimationSpecs.spring(0.0F, 0.0F, null, 7);
         case 7:
            return PixelOffset.box(0L);
         case 8:
            // Reads the unboxed value and boxes it again through PixelSize.box.
            return PixelSize.box(((PixelSize)value).value);
         case 9:
            return EmptyValue.INSTANCE;
         case 10:
            return Unit.INSTANCE;
         case 11: {
            Map.Entry entry = (Map.Entry)value;
            Object entryValue = entry.getValue();
            String text;
            // Byte arrays are listed element by element in brackets, so key name size with bytes 1
            // and -2 gives "  size = [1, -2]"; other values use String.valueOf.
            if (entryValue instanceof byte[]) {
               byte[] bytes = (byte[])entryValue;
               StringBuilder builder = new StringBuilder();
               builder.append("[");
               int length = bytes.length;
               int count = 0;

               for (int index = 0; index < length; index++) {
                  byte element = bytes[index];
                  if (++count > 1) {
                     builder.append(", ");
                  }

                  builder.append(String.valueOf(element));
               }

               builder.append("]");
               text = builder.toString();
            } else {
               text = String.valueOf(entry.getValue());
            }

            return "  " + ((StyleKey)entry.getKey()).name + " = " + text;
         }
         case 12:
            return EmptyList.d;
         case 13: {
            ViewParent parent = ((View)value).getParent();
            // Returns the parent only when it is itself a View; any other parent, or none, gives
            // null.
            return parent instanceof View ? (View)parent : null;
         }
         case 14:
            // Keeps the low 32 bits of the size and clears the high 32, so a value with high half
            // 10 and low half 20 becomes 20.
            return PixelSize.box((int)(((PixelSize)value).value & 0xFFFFFFFFL) & 0xFFFFFFFFL | (long)0 << 32);
         default:
            return PixelSize.box((int)(((PixelSize)value).value & 0xFFFFFFFFL) & 0xFFFFFFFFL | (long)0 << 32);
      }
   }
}
