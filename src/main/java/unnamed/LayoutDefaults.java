package unnamed;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.runtime.internal.ComposableLambda;

/** Row start and column top arrangements, and the background image clear button's label. */
public final class LayoutDefaults {
    public static final HorizontalArrangement START = new HorizontalArrangement(Arrangement.INSTANCE.getStart());
    public static final VerticalArrangement TOP = new VerticalArrangement(Arrangement.INSTANCE.getTop());
    public static final ComposableLambda clearButtonLabel = TerminalSettingsUiKt.clearLabel;
}
