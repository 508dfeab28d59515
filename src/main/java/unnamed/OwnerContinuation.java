/*
 * Coroutine continuation for ViewModelCore.load: on resumption it stores the result and sets the
 * sign bit of label to flag the call as a resumption. It then re-enters load, passing itself,
 * which carries savedValue and savedEntry.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class OwnerContinuation extends ContinuationImpl {
   public Object result;
   public int label;
   public Object savedValue;
   public StoreEntry savedEntry;
   public final ViewModelCore core;

   public OwnerContinuation(ViewModelCore core, Continuation completion) {
      super(completion);
      this.core = core;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      this.label |= Integer.MIN_VALUE;
      return this.core.load(null, this);
   }
}
