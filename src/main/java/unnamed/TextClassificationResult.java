/*
 * Value holder pairing a text and a long selection with a TextClassification and a list of icons,
 * with equals, hashCode and toString built from all four fields.
 */
package unnamed;

import android.view.textclassifier.TextClassification;

import java.util.ArrayList;

public final class TextClassificationResult {
   public CharSequence text;
   public long selection;
   public TextClassification textClassification;
   public ArrayList icons;

   // TextClassifierHelper reads the classification under this name.
   public final TextClassification getClassification() {
      return this.textClassification;
   }

   public final void setClassification(TextClassification classification) {
      this.textClassification = classification;
   }

   @Override
   public final boolean equals(Object other) {
      boolean same = true;
      if (this == other) {
         return same;
      } else if (!(other instanceof TextClassificationResult)) {
         return false;
      } else {
         TextClassificationResult result = (TextClassificationResult)other;
         // Fields are compared in the order text, selection, classification, icons, stopping at
         // the first mismatch; text and classification go through CellUtil.areEqual, selection
         // through DurationUtils.valuesEqual.
         if (!CellUtil.areEqual(this.text, result.text)) {
            return false;
         } else if (!DurationUtils.valuesEqual(this.selection, result.selection)) {
            return false;
         } else if (!CellUtil.areEqual(this.textClassification, result.textClassification)) {
            return false;
         } else {
            return this.icons.equals(result.icons);
         }
      }
   }

   @Override
   public final int hashCode() {
      // Uses 31-multiplier chaining: the text hash times 31, selection folded in by
      // HashUtils.hashLong, classification added and the sum multiplied by 31, then the icons hash
      // added last.
      int hash = this.text.hashCode() * 31;
      int withSelection = HashUtils.hashLong(this.selection, hash, 31);
      int withClassification = (this.textClassification.hashCode() + withSelection) * 31;
      return this.icons.hashCode() + withClassification;
   }

   @Override
   public final String toString() {
      CharSequence text = this.text;
      // The selection is shown through DurationUtils.format instead of as a raw long.
      String selection = DurationUtils.format(this.selection);
      TextClassification textClassification = this.textClassification;
      ArrayList icons = this.icons;
      return "TextClassificationResult(text=" + text + ", selection=" + selection + ", textClassification=" + textClassification + ", icons=" + icons + ")";
   }
}
