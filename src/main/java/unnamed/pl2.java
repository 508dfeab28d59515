package unnamed;

import androidx.compose.material3.Typography;
import androidx.compose.material3.TypographyKt;

/** R8's name for material3's typography local: a reads as nl2. */
public final class pl2 {
    public static final j82 a = new j82(TypographyKt.getLocalTypography(), value -> new nl2((Typography) value));
}
