package unnamed;

import java.io.InputStream;
import java.io.OutputStream;

import androidx.compose.foundation.layout.Arrangement;

import kotlin.io.ByteStreamsKt;

/**
 * Static helpers of the Kotlin and Compose libraries, as the code calls them.
 */
public class IntUtils {
    public static long copyTo(InputStream input, OutputStream output) {
        return ByteStreamsKt.copyTo(input, output, 8192);
    }

    // Arrangement.Start / Arrangement.Top / Arrangement.spacedBy(dp), as the key bar lays out its rows.
    public static final Arrangement.Horizontal START = Arrangement.INSTANCE.getStart();
    public static final Arrangement.Vertical TOP = Arrangement.INSTANCE.getTop();

    public static Arrangement.HorizontalOrVertical spacedBy(float space) {
        return Arrangements.spacedBy(space);
    }

    public static int roundToInt(float value) {
        return kotlin.math.MathKt.roundToInt(value);
    }
}
