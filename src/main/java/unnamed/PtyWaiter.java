/*
 * Runnable that calls NativePty.waitFor with processId on whichever thread runs it.
 */
package unnamed;

import com.weldenex.emulator.NativePty;

public final class PtyWaiter implements Runnable {
   public int processId;

   @Override
   public final void run() {
      NativePty.waitFor(this.processId);
   }
}
