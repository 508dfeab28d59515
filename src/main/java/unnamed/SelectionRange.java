/*
 * Immutable selection between two row-and-column points, with value equality over the four
 * coordinates.
 */
package unnamed;

public final class SelectionRange {
   public final int startRow;
   public final int startCol;
   public final int endRow;
   public final int endCol;
   // The renderer's names for the two columns
   public final int startColumn;
   public final int endColumn;

   /**
    * No ordering check is made, so the start may come after the end.
    */
   public SelectionRange(int startRow, int startCol, int endRow, int endCol) {
      this.startRow = startRow;
      this.startCol = startCol;
      this.endRow = endRow;
      this.endCol = endCol;
      this.startColumn = startCol;
      this.endColumn = endCol;
   }

   /**
    * startColumn and endColumn always copy startCol and endCol, so comparing the four primary
    * fields is enough.
    */
   public boolean equals(Object other) {
      if(this == other) {
         return true;
      } else {
         if(!(other instanceof SelectionRange)) {
            return false;
         } else {
            SelectionRange range = (SelectionRange)other;
            if(this.startRow != range.startRow) {
               return false;
            } else if(this.startCol != range.startCol) {
               return false;
            } else if(this.endRow != range.endRow) {
               return false;
            } else if(this.endCol != range.endCol) {
               return false;
            } else {
               return true;
            }
         }
      }
   }

   public int hashCode() {
      // Hashes the same four fields equals compares, folded from startRow onward, so equal ranges
      // hash alike.
      return Integer.hashCode(this.endCol) + FormatKt.combineHash(this.endRow, FormatKt.combineHash(this.startCol, Integer.hashCode(this.startRow) * 31, 31), 31);
   }

   /**
    * Prints only the four primary fields, since the column aliases repeat startCol and endCol.
    */
   public String toString() {
      StringBuilder builder = new StringBuilder();
      builder.append("SelectionRange(startRow=");
      builder.append(this.startRow);
      builder.append(", startCol=");
      builder.append(this.startCol);
      builder.append(", endRow=");
      builder.append(this.endRow);
      builder.append(", endCol=");
      builder.append(this.endCol);
      builder.append(')');
      return builder.toString();
   }
}
