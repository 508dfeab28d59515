/*
 * Pointer-input handler whose behaviour is fixed by the type code given at construction: invoke
 * switches on it and starts a different gesture routine in the pointer scope for each code. The
 * three untyped slots subject, context and payload hold what that routine needs and are cast to
 * concrete types only inside the matching case. A handler whose slots hold objects of other types
 * fails with ClassCastException when invoked. Every branch returns the coroutine suspension marker
 * if the started routine suspended, and Unit otherwise.
 */
package unnamed;

import androidx.compose.runtime.MutableState;
import androidx.compose.ui.input.pointer.PointerInputEventHandler;
import androidx.compose.ui.input.pointer.PointerInputScope;

import com.weldenex.app.ui.MainActivity;

import java.lang.invoke.VarHandle;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlinx.coroutines.CoroutineScope;

public final class ActivityPointerHandler implements PointerInputEventHandler {
   /**
    * Picks the branch in invoke: 0 builds a TapSelectionBlock, 1 a GestureTask, 2 a drag detector,
    * 3 a TapTask, and any other value a PressTask.
    */
   public final int type;
   public Object subject;
   public Object context;
   public Object payload;

   /**
    * Always sets type 1, so objects built this way run the GestureTask branch with the activity as
    * subject and the two states as context and payload.
    */
   public ActivityPointerHandler(MainActivity subject, MutableState context, MutableState payload) {
      this.type = 1;
      this.subject = subject;
      this.context = context;
      this.payload = payload;
   }

   @Override
   public final Object invoke(PointerInputScope scope, Continuation continuation) {
      int type = this.type;
      Object unit = Unit.INSTANCE;
      switch(type) {
         case 0: {
            TapSelectionBlock block = new TapSelectionBlock((PaneViewState)this.payload, (MainActivity)this.subject, (MutableState)this.context, null, 0);
            // The suspension marker must be passed up unchanged so the coroutine machinery can
            // resume this call later; any other result becomes Unit.
            Object result = scope.awaitPointerEventScope(block, continuation);
            return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : unit;
         }
         case 1: {
            MainActivity activity = (MainActivity)this.subject;
            MutableState firstState = (MutableState)this.context;
            MutableState secondState = (MutableState)this.payload;
            ActivityAction onStart = new ActivityAction(10);
            onStart.activity = activity;
            // The fence keeps the field write above from being reordered after later stores that
            // hand the object to the gesture code.
            VarHandle.storeStoreFence();
            ResourceHolder holder = new ResourceHolder(17);
            holder.state = WritableState.of(firstState);
            VarHandle.storeStoreFence();
            ActivityAction onEnd = new ActivityAction(11);
            onEnd.activity = activity;
            VarHandle.storeStoreFence();
            StateAction action = new StateAction(9);
            action.firstState = firstState;
            action.activity = activity;
            action.secondState = secondState;
            VarHandle.storeStoreFence();
            // onStart, onEnd and action all capture the same activity, and action also gets both
            // states.
            Object result = LongPacker.runGestures(scope, new GestureTask(onStart, holder, onEnd, action, null), continuation);
            CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
            if(result != suspended) {
               result = unit;
            }
            return result == suspended ? result : unit;
         }
         case 2: {
            // One LongRef starting at zero is handed to both the start and the drag callbacks, so
            // they work on the same long value.
            LongRef ref = new LongRef();
            ref.value = 0L;
            ContentAction primary = (ContentAction)this.payload;
            ContentAction secondary = (ContentAction)this.subject;
            CapturedAction start = new CapturedAction(13);
            start.ref = ref;
            start.primary = primary;
            start.secondary = secondary;
            VarHandle.storeStoreFence();
            ContinuationInvoker callback = (ContinuationInvoker)this.context;
            DragAction drag = new DragAction(0);
            drag.ref = ref;
            drag.callback = callback;
            VarHandle.storeStoreFence();
            Object result = DragGestures.detect(scope, start, drag, continuation, 6);
            return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : unit;
         }
         case 3: {
            // In this branch payload must be a CoroutineScope, subject a ContinuationInvoker and
            // context a VirtualKey.
            Object result = LongPacker.runGestures(scope, new TapTask((CoroutineScope)this.payload, (ContinuationInvoker)this.subject, (VirtualKey)this.context, null), continuation);
            return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : unit;
         }
         default: {
            Object result = LongPacker.runGestures(scope, new PressTask((CoroutineScope)this.payload, (ContinuationInvoker)this.subject, (PressState)this.context, null), continuation);
            return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : unit;
         }
      }
   }

   /**
    * Leaves the three slots null, so the caller must set the ones the chosen branch reads before
    * invoke.
    */
   public ActivityPointerHandler(int type) {
      this.type = type;
   }

   /**
    * The parameters come in the order payload, subject, context, which differs from the field
    * order.
    */
   public ActivityPointerHandler(Object payload, Object subject, Object context, int type) {
      this.type = type;
      this.payload = payload;
      this.subject = subject;
      this.context = context;
   }
}
