package unnamed;

import androidx.compose.ui.text.input.OffsetMapping;

/**
 * Maps offsets between a field's text and its transformed (displayed) text.
 */
public final class OffsetTranslator {
    public final OffsetMapping mapping;

    public OffsetTranslator(OffsetMapping mapping) {
        this.mapping = mapping;
    }

    public int toTransformed(int offset) {
        return mapping.originalToTransformed(offset);
    }

    public int toOriginal(int offset) {
        return mapping.transformedToOriginal(offset);
    }
}
