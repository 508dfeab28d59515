package unnamed;

import androidx.compose.material3.FloatingActionButtonElevation;

/** A floating action button's elevation, as TextFieldLambda keeps it (the library class cannot be subclassed). */
public final class TextFieldState {
    public final FloatingActionButtonElevation elevation;

    public TextFieldState(FloatingActionButtonElevation elevation) {
        this.elevation = elevation;
    }
}
