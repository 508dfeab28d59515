/*
 * Abstract Runnable base storing a time and a flag set at construction.
 */
package unnamed;

public abstract class TimedRunnable implements Runnable {
   public long time;
   public boolean flag;

   public TimedRunnable(long time, boolean flag) {
      this.time = time;
      this.flag = flag;
   }
}
