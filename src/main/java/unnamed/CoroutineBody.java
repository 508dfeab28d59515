/*
 * Replays a composable call: an instance holds every argument of one Composables.content call and
 * its two change-flag words. apply casts its first argument to the Composer, ignores the second,
 * and repeats that call. It returns UnitValue.INSTANCE.
 */
package unnamed;

import androidx.compose.runtime.Composer;

import java.util.Map;

public final class CoroutineBody implements BinaryFunction {

   public ScreenModel model;
   public ScreenConfig config;
   public Action primaryAction;
   public boolean enabled;
   public Map values;
   public StyleSpec style;
   public int index;
   public boolean focused;
   public int offset;
   public int limit;
   public EventHandler handler;
   public Action secondaryAction;
   public int changed;
   public int changed1;

   // Calls the composable again with the captured arguments
   @Override
   public final Object apply(Object composer, Object changedArg) {
      ScreenModel model = this.model;
      ScreenConfig config = this.config;
      Action primaryAction = this.primaryAction;
      boolean enabled = this.enabled;
      Map values = this.values;
      StyleSpec style = this.style;
      int index = this.index;
      boolean focused = this.focused;
      int offset = this.offset;
      int limit = this.limit;
      EventHandler handler = this.handler;
      Action secondaryAction = this.secondaryAction;
      int changed = this.changed;
      int changed1 = this.changed1;
      Composer context = (Composer) composer;
      // Lowest bit of changed is set before both flag words go through
      // ListFactory.updateChangedFlags; changed1 is passed through without that bit.
      Composables.content(model, config, primaryAction, enabled, values, style, index, focused, offset, limit, handler, secondaryAction, context, ListFactory.updateChangedFlags(changed | 1), ListFactory.updateChangedFlags(changed1));
      return UnitValue.INSTANCE;
   }
}
