/*
 * Carries out one of fifteen menu or query actions on a MainActivity, chosen by an id fixed at
 * construction. Ids 1–9 forward to the activity's view model (clipboard, pane visibility,
 * selection, state) or, for id 6, open the settings screen, and they return UnitValue.INSTANCE. Id
 * 0 builds an InitializerList with one entry for SessionViewModel. Ids 10–13 and any other id
 * return values read from the view model. The activity field is read when invoke runs, not at
 * construction.
 */
package unnamed;

import android.content.Intent;

import com.weldenex.app.ui.MainActivity;
import com.weldenex.app.ui.settings.SettingsActivity;

import java.lang.invoke.VarHandle;
import java.util.Arrays;
import java.util.Collection;
import java.util.LinkedHashMap;

public final class ActivityAction implements ContentAction {
   /**
    * Chooses the branch in invoke. Any id outside 0–13 falls to default, which returns the same
    * column and row pair as ids 11 and 13.
    */
   public final int actionId;
   public MainActivity activity;

   public ActivityAction(MainActivity activity, int actionId) {
      this.actionId = actionId;
      this.activity = activity;
   }

   @Override
   public final Object invoke() {
      Object unit = UnitValue.INSTANCE;
      MainActivity activity = this.activity;
      switch (this.actionId) {
         case 0: {
            // Builds the view-model factory with a single HostContext initializer.
            LinkedHashMap values = new LinkedHashMap<>();
            // The initializer gets the activity after construction. The store fence orders that
            // write before the initializer is stored into the entry and the map.
            MainActivityAction initializer = new MainActivityAction(8);
            initializer.activity = activity;
            VarHandle.storeStoreFence();
            ClassReference key = ReflectionUtil.of(SessionViewModel.class);
            // The map was created just above and is still empty, so this duplicate check cannot
            // fire on this path.
            if (values.containsKey(key)) {
               throw new IllegalArgumentException(("A `initializer` with the same `clazz` has already been added: " + key.describe() + ".").toString());
            }
            InitializerEntry entry = new InitializerEntry();
            entry.clazz = key;
            entry.element = initializer;
            VarHandle.storeStoreFence();
            values.put(key, entry);
            // A LinkedHashMap keeps insertion order, so the copied array keeps it too. Here the
            // array holds exactly one entry, for SessionViewModel.
            Collection entries = values.values();
            InitializerEntry[] array = (InitializerEntry[]) entries.toArray(new InitializerEntry[0]);
            InitializerEntry[] elementData = Arrays.copyOf(array, array.length);
            InitializerList list = new InitializerList(27, false);
            // The list's data is replaced with the copied array, which is not shared with the map.
            list.data = elementData;
            VarHandle.storeStoreFence();
            return list;
         }
         case 1:
            activity.getViewModel().clearClipboard();
            return unit;
         case 2:
            activity.getViewModel().setPaneVisible(true);
            return unit;
         case 3:
            // Ids 3 and 4 do the same thing: both clear the selection.
            activity.getViewModel().setSelection(null);
            return unit;
         case 4:
            activity.getViewModel().setSelection(null);
            return unit;
         case 5:
            activity.getViewModel().clearState();
            return unit;
         case 6:
            // An explicit intent built with the activity as context starts SettingsActivity.
            activity.startActivity(new Intent(activity, SettingsActivity.class));
            return unit;
         case 7:
            activity.getViewModel().setPaneVisible(false);
            return unit;
         case 8:
            activity.getViewModel().setPaneVisible(true);
            return unit;
         case 9:
            activity.getViewModel().setPaneVisible(true);
            return unit;
         case 10: {
            // True when the active session listens to any event.
            HostContext viewModel = (HostContext) activity.getViewModel();
            // If no session is active, the && short-circuits and false is returned without calling
            // isMouseMotionEnabled.
            String activeId = ((SessionState) viewModel.state.getValue()).activeId;
            return activeId != null && viewModel.isMouseMotionEnabled(activeId);
         }
         case 11: {
            // The grid's columns and rows (the touch-to-mouse gesture clamps its cells to them)
            HostContext viewModel = (HostContext) activity.getViewModel();
            Integer start = viewModel.columns;
            Integer end = viewModel.rows;
            // The pair holds the boxed column and row values as read at this moment.
            return new ValuePair(start, end);
         }
         case 12:
            return activity.getViewModel().currentSnapshot();
         case 13: {
            // The grid's columns and rows (the touch-to-mouse gesture clamps its cells to them)
            HostContext viewModel = (HostContext) activity.getViewModel();
            Integer start = viewModel.columns;
            Integer end = viewModel.rows;
            return new ValuePair(start, end);
         }
         default: {
            // The grid's columns and rows (the touch-to-mouse gesture clamps its cells to them)
            HostContext viewModel = (HostContext) activity.getViewModel();
            Integer start = viewModel.columns;
            Integer end = viewModel.rows;
            return new ValuePair(start, end);
         }
      }
   }

   /**
    * This constructor leaves activity null, so every id except 0 needs the field assigned before
    * invoke is called.
    */
   public ActivityAction(int actionId) {
      this.actionId = actionId;
   }
}
