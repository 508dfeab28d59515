/*
 * Placement step for a text-field style layout that positions measured pieces (container, leading,
 * trailing, prefix, suffix, text field, label, placeholder, supporting) within width and height.
 * Horizontal positions grow from the start edge past leading and prefix, while suffix and trailing
 * are anchored to the far edge. Vertical positions come from centring or from
 * FieldMeasurePolicy.verticalPosition. labelProgress interpolates the label between two positions,
 * the supporting piece sits below contentHeight, and null pieces are skipped.
 */
package unnamed;

import androidx.compose.ui.unit.LayoutDirection;

import kotlin.Unit;

public final class RowPlacer implements ContinuationInvoker {
   public FieldMeasurePolicy policy;
   public int height;
   public int width;
   public Placeable leading;
   public Placeable trailing;
   public Placeable prefix;
   public Placeable suffix;
   public Placeable textField;
   public Measured labelRef;
   public Placeable placeholder;
   public Placeable container;
   public Placeable supporting;
   public LayoutMeasure measure;
   public float labelProgress;

   @Override
   public final Object convert(Object scope) {
      FieldMeasurePolicy policy = this.policy;
      int height = this.height;
      int width = this.width;
      Placeable leading = this.leading;
      Placeable trailing = this.trailing;
      Placeable prefix = this.prefix;
      Placeable suffix = this.suffix;
      Placeable textField = this.textField;
      Measured labelRef = this.labelRef;
      Placeable placeholder = this.placeholder;
      Placeable container = this.container;
      Placeable supporting = this.supporting;
      LayoutMeasure measure = this.measure;
      float labelProgress = this.labelProgress;
      PlaceableScope placement = PlaceableScope.of(scope);
      Placeable label = (Placeable)labelRef.value;
      float density = measure.getDensity();
      LayoutDirection layoutDirection = measure.getLayoutDirection();
      float spacing = measure.toPx(policy.iconSpacing);
      LabelPosition labelPosition = policy.labelPosition;
      ContentPadding padding = policy.padding;
      PlaceableScope.place(placement, container, 0, 0);
      // Height left above the supporting content.
      int contentHeight = height - (supporting != null ? supporting.e : 0);
      // The padding's top value is converted by density to pixels and rounded; it is the label's
      // resting y when the label is not centred.
      int topPadding = IntUtils.roundToInt(padding.topPadding() * density);
      if (leading != null) {
         // Vertically centres leading: with contentHeight 56 and leading.e 24, the y offset is
         // round(32 / 2.0) = 16.
         PlaceableScope.placeRelative(placement, leading, 0, Math.round((contentHeight - leading.e) / 2.0F * 1.0F));
      }

      if (label != null) {
         // The label's y is interpolated by labelProgress between its resting y (centred when
         // policy.centerLabel is set, else topPadding) and minus half of label.e.
         int labelY = MathUtils.lerpInt(labelProgress,
               policy.centerLabel ? Math.round((contentHeight - label.e) / 2.0F * 1.0F) : topPadding,
               -(label.e / 2));
         float startPadding = PaddingUtils.startPadding(padding, layoutDirection) * density;
         float endPadding = PaddingUtils.endPadding(padding, layoutDirection) * density;
         float startInset;
         if (leading == null) {
            startInset = startPadding;
         } else {
            // With a leading piece, the inset is its d value plus the amount by which startPadding
            // exceeds spacing, clamped at zero: startPadding 16 with spacing 12 adds 4, and
            // spacing 20 adds 0.
            float startRoom = startPadding - spacing;
            startInset = leading.d + (startRoom < 0.0F ? 0.0F : startRoom);
         }

         float endInset;
         if (trailing == null) {
            endInset = endPadding;
         } else {
            float endRoom = endPadding - spacing;
            endInset = trailing.d + (!(endRoom < 0.0F) ? endRoom : 0.0F);
         }

         LayoutDirection ltr = LayoutDirection.Ltr;
         // In Ltr the start side is on the left; otherwise the end padding and inset are the ones
         // on the left.
         float leftPadding = layoutDirection == ltr ? startPadding : endPadding;
         float leftInset = layoutDirection == ltr ? startInset : endInset;
         // The label moves between both horizontal positions as the progress changes.
         PlaceableScope.place(placement, label,
               IntUtils.roundToInt(MathUtils.lerpFloat(
                     labelPosition.alignment.align(label.d, width - IntUtils.roundToInt(startInset + endInset), layoutDirection) + leftInset,
                     LabelPositions.alignmentOf(labelPosition).align(label.d, width - IntUtils.roundToInt(startPadding + endPadding), layoutDirection) + leftPadding,
                     labelProgress)),
               labelY);
      }

      if (prefix != null) {
         PlaceableScope.placeRelative(placement, prefix, leading != null ? leading.d : 0,
               FieldMeasurePolicy.verticalPosition(0, policy, contentHeight, topPadding, label, prefix));
      }

      // The text field and placeholder start after leading and prefix, and a null piece adds 0.
      int textX = (leading != null ? leading.d : 0) + (prefix != null ? prefix.d : 0);
      PlaceableScope.placeRelative(placement, textField, textX,
            FieldMeasurePolicy.verticalPosition(0, policy, contentHeight, topPadding, label, textField));
      if (placeholder != null) {
         PlaceableScope.placeRelative(placement, placeholder, textX,
               FieldMeasurePolicy.verticalPosition(0, policy, contentHeight, topPadding, label, placeholder));
      }

      if (suffix != null) {
         // The suffix is right-aligned against trailing, or against width when trailing is null.
         PlaceableScope.placeRelative(placement, suffix, width - (trailing != null ? trailing.d : 0) - suffix.d,
               FieldMeasurePolicy.verticalPosition(0, policy, contentHeight, topPadding, label, suffix));
      }

      if (trailing != null) {
         PlaceableScope.placeRelative(placement, trailing, width - trailing.d, Math.round((contentHeight - trailing.e) / 2.0F * 1.0F));
      }

      if (supporting != null) {
         // Supporting content goes directly below contentHeight at the start edge.
         PlaceableScope.placeRelative(placement, supporting, 0, contentHeight);
      }

      return Unit.INSTANCE;
   }
}
