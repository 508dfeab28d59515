/*
 * Forwards a long size to callback, boxed by PixelSize, only when it differs from lastSize;
 * lastSize is set after the callback, so a throw leaves it unchanged.
 */
package unnamed;

public final class LongChangeNotifier extends AbstractObservable implements Observer {
   public ContinuationInvoker callback;
   public long lastSize;

   @Override
   public final void setValue(long size) {
      long previous = this.lastSize;
      if (!PixelSize.valuesEqual(previous, size)) {
         ContinuationInvoker callback = this.callback;
         callback.convert(PixelSize.box(size));
         this.lastSize = size;
      }
   }

   @Override
   public final boolean isStable() {
      return true;
   }
}
