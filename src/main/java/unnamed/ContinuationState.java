package unnamed;

import java.io.Serializable;
import java.util.Iterator;

public final class ContinuationState extends ContinuationBase {
   public Serializable savedValue;
   public Iterator iterator;
   public Object result;
   public int label;

   // Stores the resume result, flags the frame as resumed and re-enters the suspend function.
   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // Sets the sign bit to mark a resumed call, leaving the lower bits of label as the resume
      // point.
      this.label |= Integer.MIN_VALUE;
      return FileUtil.runSuspend(null, null, this);
   }

   public ContinuationState(ContinuationHandle completion) {
      super(completion);
   }
}
