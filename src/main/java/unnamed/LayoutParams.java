package unnamed;

import androidx.compose.ui.text.font.FontFamily;

/** The font resolver TextMeasurer lays its sample text out with (not android's LayoutParams). */
public interface LayoutParams extends FontFamily.Resolver {
}
