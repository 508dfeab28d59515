package unnamed;

public final class StateFlowContinuation extends Continuation2 {
   public StateMachine savedMachine;
   public Collector savedCollector;
   public Object result;
   public int label;
   public final StateMachine machine;

   public StateFlowContinuation(StateMachine machine, Continuation2 completion) {
      super(completion);
      this.machine = machine;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // Sets the sign bit of label, keeping the step in the lower bits, then re-enters the machine
      // with this state.
      this.label |= Integer.MIN_VALUE;
      return StateMachine.continueFrom(this.machine, this);
   }
}
