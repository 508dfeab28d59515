package unnamed;

import androidx.compose.material3.Typography;

/** material3 Typography as the colour page reads it: k body medium, l body small. */
public final class TypographyStyles {
    public final TextStyleRef k;
    public final TextStyleRef l;

    public TypographyStyles(Typography typography) {
        this.k = new TextStyleRef(typography.getBodyMedium());
        this.l = new TextStyleRef(typography.getBodySmall());
    }
}
