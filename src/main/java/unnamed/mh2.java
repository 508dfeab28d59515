package unnamed;

import androidx.compose.ui.text.TextStyle;

/** R8's name for a TextStyle (a final class, so it is held). */
public final class mh2 {
    public final TextStyle style;

    public mh2(TextStyle style) {
        this.style = style;
    }
}
