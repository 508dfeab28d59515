/*
 * Layout measure function that measures the child against the given constraints and reports a size
 * packed as width in the upper 32 bits and height in the lower 32. During lookahead the holder's
 * state value goes to condition, and a false answer makes the layout zero by zero. Outside
 * lookahead the measured size is always used, and the placeable is placed through a
 * PlacementBlock.
 */
package unnamed;

import androidx.compose.ui.layout.Measurable;
import androidx.compose.ui.layout.MeasureScope;
import androidx.compose.ui.layout.Placeable;

public final class PlacementFunction extends ArityFunction implements TriFunction {
   public final ContinuationInvoker condition;
   public final StateHolder holder;

   public PlacementFunction(ContinuationInvoker condition, StateHolder holder) {
      super(3);
      this.condition = condition;
      this.holder = holder;
   }

   @Override
   public final Object invoke(Object scope, Object measurable, Object constraints) {
      MeasureScope measure = (MeasureScope)scope;
      Placeable placeable = Measures.measure((Measurable)measurable, constraints);
      long size;
      if (measure.isLookingAhead()) {
         Object value = this.holder.state.getValue();
         // While looking ahead, a rejected value reports a zero size.
         if (!(Boolean)this.condition.convert(value)) {
            size = 0L;
         } else {
            // Width 100 and height 40 pack to (100 << 32) | 40; the mask keeps the height's int
            // sign bits out of the upper half, and the shifts below unpack both again.
            size = (long)placeable.getWidth() << 32 | placeable.getHeight() & 0xFFFFFFFFL;
         }
      } else {
         size = (long)placeable.getWidth() << 32 | placeable.getHeight() & 0xFFFFFFFFL;
      }

      int width = (int)(size >> 32);
      int height = (int)(0xFFFFFFFFL & size);
      PlacementBlock block = new PlacementBlock(placeable, 0);
      return measure.layout(width, height, EmptyMapValue.INSTANCE, block);
   }
}
