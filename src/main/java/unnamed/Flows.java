package unnamed;

import androidx.compose.runtime.MonotonicFrameClockKt;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.JobKt;

/**
 * Coroutine helpers of the kotlinx library, as the code calls them.
 */
public final class Flows {
    public static CoroutineScope newScope(CoroutineContext context) {
        return CoroutineScopeKt.CoroutineScope(context);
    }

    // The context's Job (ExclusiveTaskJob hands it to the exclusive task as its parent).
    public static Job fromContext(CoroutineContext context) {
        return JobKt.getJob(context);
    }

    // The context's frame clock (a composition's or an animation's), waited on frame by frame.
    public static FrameClockHandle forContext(CoroutineContext context) {
        return new FrameClockHandle(MonotonicFrameClockKt.getMonotonicFrameClock(context));
    }

    public static FrameClockHandle frameClock(CoroutineContext context) {
        return forContext(context);
    }

    public static boolean isActive(CoroutineScope scope) {
        return CoroutineScopeKt.isActive(scope);
    }

    // The intrinsics of a text laid out with one style (ParagraphIntrinsics); the paragraph built
    // from them (ListFactory.toLayout) decides the line count, so ellipsize plays no part here.
    public static androidx.compose.ui.text.ParagraphIntrinsics layoutText(String text, TextInput style, java.util.List annotations,
                                                                          DensityScope density, LayoutParams resolver,
                                                                          java.util.List placeholders, boolean ellipsize) {
        return androidx.compose.ui.text.ParagraphIntrinsicsKt.ParagraphIntrinsics(text, style.style, annotations, density, resolver, placeholders);
    }
}
