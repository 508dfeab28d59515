package unnamed;

import androidx.compose.material3.Typography;

/** R8's name for material3 Typography as the colour page reads it: k body medium, l body small. */
public final class nl2 {
    public final mh2 k;
    public final mh2 l;

    public nl2(Typography typography) {
        this.k = new mh2(typography.getBodyMedium());
        this.l = new mh2(typography.getBodySmall());
    }
}
