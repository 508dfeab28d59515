package unnamed;

public abstract class DefaultTextStyles {
   /**
    * This is assigned once, at the end of the static block.
    */
   public static final TypographyToken DEFAULT_LABEL_STYLE;

   static {
      // Reads the color and shape tokens so their classes are initialized with this one.
      ColorRole errorRole = ColorRole.Error;
      ShapeToken cornerShape = ShapeToken.CornerExtraLarge;
      DEFAULT_LABEL_STYLE = TypographyToken.LabelLarge;
   }
}
