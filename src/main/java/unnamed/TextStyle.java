package unnamed;

import androidx.compose.material3.tokens.TypographyKeyTokens;

/**
 * The material3 type style of body text; hands on to the library token.
 */
public enum TextStyle {
    BodyLarge(TypographyKeyTokens.BodyLarge);

    public final TypographyKeyTokens token;

    TextStyle(TypographyKeyTokens token) {
        this.token = token;
    }
}
