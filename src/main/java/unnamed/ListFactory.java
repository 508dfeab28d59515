package unnamed;

import java.util.ArrayList;
import java.util.List;

import kotlin.collections.CollectionsKt;

/**
 * List builders of the Kotlin library, as the code calls them.
 */
public final class ListFactory {
    // The changed flags a restart lambda passes back to its composable.
    public static int updateChangedFlags(int flags) {
        return androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(flags);
    }

    public static int changedFlags(int flags) {
        return updateChangedFlags(flags);
    }

    public static List listOf(Object... items) {
        return CollectionsKt.listOf(items);
    }

    public static List listOfArray(Object[] items) {
        return CollectionsKt.listOf(items);
    }

    public static ArrayList arrayListOf(Object... items) {
        return CollectionsKt.arrayListOf(items);
    }

    // materializeModifier: composed modifiers resolved against the composition.
    public static UiModifier materialize(UiComposer composer, androidx.compose.ui.Modifier modifier) {
        return new UiModifier(androidx.compose.ui.ComposedModifierKt.materializeModifier(composer, UiModifier.unwrap(modifier)));
    }

    public static void throwIndexOverflow() {
        CollectionsKt.throwIndexOverflow();
    }

    public static TextLayout toLayout(androidx.compose.ui.text.ParagraphIntrinsics intrinsics, long constraints, int maxLines, int overflow) {
        return TextLayout.of(intrinsics, constraints, maxLines, overflow);
    }

    public static int updateFlags(int flags) {
        return updateChangedFlags(flags);
    }
}
