package unnamed;

import androidx.compose.foundation.Indication;
import androidx.compose.foundation.IndicationKt;
import androidx.compose.foundation.interaction.InteractionSource;
import androidx.compose.ui.Modifier;

/** Draws an indication (ripple, highlight) for the interactions of a source. */
public final class Indications {
    public static Modifier apply(Modifier modifier, InteractionSource source, Indication indication) {
        return IndicationKt.indication(modifier, source, indication);
    }
}
