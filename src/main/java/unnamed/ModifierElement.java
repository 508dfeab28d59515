/*
 * Modifier element that creates, and later updates, a LocalConsumerNode carrying a key and an
 * enabled flag; equality and hash depend on exactly those two values.
 */
package unnamed;

public final class ModifierElement extends NodeElement {
   public LocalKey key;
   public boolean enabled;

   @Override
   public final boolean equals(Object other) {
      boolean ownEnabled;
      if(other instanceof ModifierElement && CellUtil.areEqual(this.key, ((ModifierElement)other).key)) {
         ownEnabled = this.enabled;
         ModifierElement element = (ModifierElement)other;
         if(ownEnabled == element.enabled) {
            return true;
         }
      }

      return false;
   }

   @Override
   public final ModifierNode create() {
      LocalConsumerNode node = new LocalConsumerNode();
      node.key = this.key;
      node.enabled = this.enabled;
      return node;
   }

   @Override
   public final void update(ModifierNode node) {
      LocalConsumerNode consumer = (LocalConsumerNode)node;
      consumer.key = this.key;
      consumer.enabled = this.enabled;
   }

   @Override
   public final int hashCode() {
      // Combines the key and the enabled flag, the same two values equals compares, so equal
      // elements hash alike.
      return Boolean.hashCode(this.enabled) + HashUtils.combine(this.key.hashCode() * 31, 31, false);
   }
}
