package unnamed;

import androidx.compose.material3.tokens.TypographyKeyTokens;

/**
 * The material3 type style of default labels; hands on to the library token.
 */
public enum TypographyToken {
    LabelLarge(TypographyKeyTokens.LabelLarge);

    public final TypographyKeyTokens token;

    TypographyToken(TypographyKeyTokens token) {
        this.token = token;
    }
}
