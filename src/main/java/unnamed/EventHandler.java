package unnamed;

import androidx.compose.ui.text.font.FontFamily;

/** The font resolver a copied library text layout uses (CoroutineBody). */
public interface EventHandler extends FontFamily.Resolver {
}
