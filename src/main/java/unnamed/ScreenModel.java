package unnamed;

import androidx.compose.ui.Modifier;

/** The modifier of a copied library composable (CoroutineBody's text layout). */
public interface ScreenModel extends Modifier {
}
