/*
 * Holds scroll bookkeeping for a list and finds the item index just beyond the visible range in
 * either direction.
 */
package unnamed;

public final class ListScrollState {
   public int index;
   public ItemHandle item;
   public boolean pending;
   public int offset;
   public float delta;

   public static int findAdjacentIndex(LayoutInfo info, boolean forward) {
      if(forward) {
         // Going back from a first visible index of 0 gives -1, and going forward can pass the
         // last item, so callers must range-check the result.
         return ((ItemInfo)ListUtil.last(info.visibleItems)).index + 1;
      }
      return ((ItemInfo)ListUtil.first(info.visibleItems)).index - 1;
   }
}
