/*
 * Menu click listener that calls method on target through reflection, passing the clicked
 * MenuItem. A primitive boolean return becomes the handled result, and any other return type
 * counts as handled (true). Any exception from the reflective call, including one thrown by method
 * itself, is rethrown wrapped in a RuntimeException.
 */
package unnamed;

import android.view.MenuItem;

import java.lang.reflect.Method;

public final class MenuClickDispatcher implements MenuItem.OnMenuItemClickListener {
   public static final Class<?>[] PARAM_TYPES = new Class[]{MenuItem.class};
   public Object target;
   public Method method;

   @Override
   public final boolean onMenuItemClick(MenuItem item) {
      Object target = this.target;
      Method method = this.method;

      try {
         if (method.getReturnType() == Boolean.TYPE) {
            Object result = method.invoke(target, item);
            boolean handled = ((Boolean)result).booleanValue();
            return handled;
         }

         method.invoke(target, item);
      } catch (Exception e) {
         throw new RuntimeException((Throwable)e);
      }

      return true;
   }
}
