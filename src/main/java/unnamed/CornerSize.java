package unnamed;

import androidx.compose.material3.tokens.ShapeKeyTokens;

/**
 * The material3 corner the color-scheme tokens name; hands on to the library token.
 */
public enum CornerSize {
    CornerExtraSmall(ShapeKeyTokens.CornerExtraSmall);

    public final ShapeKeyTokens token;

    CornerSize(ShapeKeyTokens token) {
        this.token = token;
    }
}
