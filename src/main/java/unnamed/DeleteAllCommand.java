/*
 * Edit command that clears the whole buffer by replacing the range from 0 to the text length with
 * an empty string.
 */
package unnamed;

public final class DeleteAllCommand implements EditCommand {
   @Override
   public final void applyTo(EditingBuffer buffer) {
      buffer.replace(0, buffer.text.length(), "");
   }

   @Override
   public final boolean equals(Object other) {
      boolean same;
      if(other instanceof DeleteAllCommand) {
         same = true;
      } else {
         same = false;
      }

      return same;
   }

   @Override
   public final int hashCode() {
      return ClassRefs.of(DeleteAllCommand.class).hashCode();
   }

   @Override
   public final String toString() {
      return "DeleteAllCommand()";
   }
}
