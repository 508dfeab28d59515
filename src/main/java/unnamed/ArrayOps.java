/*
 * Static array helpers for copying, slicing, filling, searching, joining and turning arrays into
 * lists, mostly thin wrappers over System.arraycopy, Arrays and small list factories. Each copy
 * helper takes a half-open range [startIndex, endIndex) of the source and writes it at
 * destinationOffset. The Default variants set arguments from bits of a mask and then delegate to
 * those copy helpers. Many methods call getClass() on an array first, so a null array fails with
 * NullPointerException before any work is done.
 */
package unnamed;

import java.lang.invoke.VarHandle;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public abstract class ArrayOps extends Checks {
   public static final void copyBytes(int destinationOffset, int startIndex, int endIndex, byte[] source, byte[] destination) {
      source.getClass();
      destination.getClass();
      // Copies endIndex - startIndex elements, so startIndex 2 and endIndex 5 copy source[2..4] to
      // destination[destinationOffset..destinationOffset+2]; a negative count or an out-of-range
      // index makes System.arraycopy throw IndexOutOfBoundsException.
      System.arraycopy(source, startIndex, destination, destinationOffset, endIndex - startIndex);
   }

   public static final void copyInts(int destinationOffset, int startIndex, int endIndex, int[] source, int[] destination) {
      source.getClass();
      destination.getClass();
      System.arraycopy(source, startIndex, destination, destinationOffset, endIndex - startIndex);
   }

   public static final void copyLongs(long[] source, long[] destination, int destinationOffset, int startIndex, int endIndex) {
      source.getClass();
      destination.getClass();
      System.arraycopy(source, startIndex, destination, destinationOffset, endIndex - startIndex);
   }

   public static final void copyObjects(Object[] source, Object[] destination, int destinationOffset, int startIndex, int endIndex) {
      source.getClass();
      destination.getClass();
      System.arraycopy(source, startIndex, destination, destinationOffset, endIndex - startIndex);
   }

   // Bits in the mask select default arguments.
   public static void copyIntsDefault(int destinationOffset, int endIndex, int mask, int[] source, int[] destination) {
      if ((mask & 2) != 0) {
         destinationOffset = 0;
      }

      int end;
      if ((mask & 8) != 0) {
         end = source.length;
      } else {
         end = endIndex;
      }

      copyInts(destinationOffset, 0, end, source, destination);
   }

   public static void copyObjectsDefault(Object[] source, Object[] destination, int startIndex, int endIndex, int mask) {
      // Bit 4 resets startIndex to 0; the destination offset is always 0 here.
      if ((mask & 4) != 0) {
         startIndex = 0;
      }

      copyObjects(source, destination, 0, startIndex, endIndex);
   }

   // The emulator's name for copyOfRangeBytes (PNG chunk data).
   public static final byte[] sliceBytes(byte[] array, int fromIndex, int toIndex) {
      return copyOfRangeBytes(array, fromIndex, toIndex);
   }

   public static final byte[] copyOfRangeBytes(byte[] array, int fromIndex, int toIndex) {
      // toIndex goes to Checks.checkEndIndex with the array length first, since Arrays.copyOfRange
      // alone accepts a toIndex past the end and pads with zeros.
      Checks.checkEndIndex(toIndex, array.length);
      byte[] copy = Arrays.copyOfRange(array, fromIndex, toIndex);
      copy.getClass();
      return copy;
   }

   public static final Object[] copyOfRangeObjects(Object[] array, int fromIndex, int toIndex) {
      array.getClass();
      Checks.checkEndIndex(toIndex, array.length);
      Object[] copy = Arrays.copyOfRange(array, fromIndex, toIndex);
      copy.getClass();
      return copy;
   }

   public static final void fillRange(int fromIndex, int toIndex, Object element, Object[] array) {
      array.getClass();
      Arrays.fill(array, fromIndex, toIndex, element);
   }

   public static final void fillLongs(long[] array, long element) {
      int length = array.length;
      array.getClass();
      Arrays.fill(array, 0, length, element);
   }

   public static final void fillWith(Object[] array, CharsetMode element) {
      fillRange(0, array.length, element, array);
   }

   public static final int lastIndex(long[] array) {
      array.getClass();
      return array.length - 1;
   }

   public static final Object getOrNull(int index, Object[] array) {
      Object element;
      // Any index outside 0..length-1, including a negative one, yields null instead of an
      // exception.
      if (index >= 0 && index < array.length) {
         element = array[index];
      } else {
         element = null;
      }

      return element;
   }

   public static final int indexOf(Object[] array, Object element) {
      array.getClass();
      // A null element is matched by identity; otherwise element.equals is the receiver, so null
      // entries in the array are compared safely. Returns -1 when nothing matches.
      if (element == null) {
         for (int index = 0; index < array.length; index++) {
            if (array[index] == null) {
               return index;
            }
         }
      } else {
         for (int index = 0; index < array.length; index++) {
            if (element.equals(array[index])) {
               return index;
            }
         }
      }

      return -1;
   }

   public static final String joinToString(Object[] array, PlacementComparator transform, int mask) {
      String postfix = "";
      // Bit 1 selects ", " as separator, bit 2 drops the "innermostOf(" prefix, bit 4 drops the
      // ")" postfix and bit 0x20 discards transform; with mask 1 and elements a, b the result is
      // "innermostOf(a, b)".
      String separator = (mask & 1) != 0 ? ", " : "";
      String prefix = (mask & 2) != 0 ? "" : "innermostOf(";
      if ((mask & 4) == 0) {
         postfix = ")";
      }

      if ((mask & 0x20) != 0) {
         transform = null;
      }

      array.getClass();
      StringBuilder builder = new StringBuilder();
      builder.append(prefix);
      int count = 0;

      for (Object element : array) {
         if (++count > 1) {
            builder.append(separator);
         }

         TextAppender.appendElement(builder, element, transform);
      }

      builder.append(postfix);
      return builder.toString();
   }

   public static final Float lastOrNull(float[] array) {
      array.getClass();
      boolean empty;
      if (array.length == 0) {
         empty = true;
      } else {
         empty = false;
      }

      Object last;
      if (empty) {
         last = null;
      } else {
         // Autoboxes the last float; an empty array gives null.
         last = array[array.length - 1];
      }

      return (Float)last;
   }

   public static final List toList(Object[] array) {
      array.getClass();
      int length = array.length;
      List list;
      // Zero elements map to EmptyList.d, one to ListFactory.listOf, and longer arrays pass
      // through an ArrayAsList view into a new ArrayList.
      if (length != 0) {
         if (length != 1) {
            ArrayAsList view = new ArrayAsList();
            view.array = array;
            view.flag = false;
            // Orders the writes to the view's fields before the view is handed to the ArrayList
            // constructor.
            VarHandle.storeStoreFence();
            list = new ArrayList<>(view);
            return list;
         }

         list = ListFactory.listOf(array[0]);
      } else {
         list = (List)EmptyList.d;
      }

      return list;
   }
}
