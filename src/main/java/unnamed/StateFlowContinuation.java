/*
 * Coroutine continuation for StateMachine.continueFrom: on resumption it saves the result and sets
 * the sign bit of label to flag the call as a resumption. It then re-enters continueFrom, passing
 * itself, which carries savedMachine and savedCollector.
 */
package unnamed;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class StateFlowContinuation extends ContinuationImpl {
   public StateMachine savedMachine;
   public Collector savedCollector;
   public Object result;
   public int label;
   public final StateMachine machine;

   public StateFlowContinuation(StateMachine machine, ContinuationImpl completion) {
      super(completion);
      this.machine = machine;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      this.label |= Integer.MIN_VALUE;
      return StateMachine.continueFrom(this.machine, this);
   }
}
