package unnamed;

import androidx.compose.material3.tokens.ShapeKeyTokens;

/**
 * The material3 shape the default text styles name; hands on to the library token.
 */
public enum ShapeToken {
    CornerExtraLarge(ShapeKeyTokens.CornerExtraLarge);

    public final ShapeKeyTokens token;

    ShapeToken(ShapeKeyTokens token) {
        this.token = token;
    }
}
