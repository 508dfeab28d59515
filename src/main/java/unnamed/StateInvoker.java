/*
 * Captured call to CompositionUtil.render. Invoking it with a Composer re-renders from the stored
 * values, flag and modifier, passing changedFlags with its lowest bit set through
 * ListFactory.updateChangedFlags. It always returns Unit.INSTANCE.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class StateInvoker implements BinaryFunction {
   public long firstValue;
   public long secondValue;
   public boolean flag;
   public Function2 modifier;
   public int changedFlags;

   @Override
   public final Object invoke(Object composer, Object changed) {
      long firstValue = this.firstValue;
      long secondValue = this.secondValue;
      boolean flag = this.flag;
      Function2 modifier = this.modifier;
      int changedFlags = this.changedFlags;
      Composer currentComposer = (Composer)composer;
      int updatedFlags = ListFactory.updateChangedFlags(changedFlags | 1);
      CompositionUtil.render(firstValue, secondValue, flag, modifier, currentComposer, updatedFlags);
      return Unit.INSTANCE;
   }
}
