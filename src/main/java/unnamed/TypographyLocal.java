package unnamed;

import androidx.compose.material3.Typography;
import androidx.compose.material3.TypographyKt;

/** material3's typography local: a reads as TypographyStyles. */
public final class TypographyLocal {
    public static final WrappedLocal a = new WrappedLocal(TypographyKt.getLocalTypography(), value -> new TypographyStyles((Typography) value));
}
