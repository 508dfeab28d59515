package unnamed;

import kotlin.jvm.functions.Function2;

/** material3 Surface (border left out); the Kotlin body takes the packed colours and dp values. */
public final class Surfaces {
    public static void surface(UiModifier modifier, RoundedShape shape, long color, long contentColor,
            float tonalElevation, float shadowElevation, Object content, UiComposer composer, int changed, int defaults) {
        SessionMenuUi.MenuSurface(UiModifier.unwrap(modifier), shape, color, contentColor, tonalElevation,
                shadowElevation, (Function2) content, composer, 0);
    }
}
