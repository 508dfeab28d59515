package unnamed;

import androidx.compose.material3.tokens.ColorSchemeKeyTokens;

/**
 * The material3 color roles the token tables name; each hands on to the library token.
 */
public enum ColorRole {
    Primary(ColorSchemeKeyTokens.Primary),
    OnPrimary(ColorSchemeKeyTokens.OnPrimary),
    OnSurface(ColorSchemeKeyTokens.OnSurface),
    OnSurfaceVariant(ColorSchemeKeyTokens.OnSurfaceVariant),
    Error(ColorSchemeKeyTokens.Error),
    Outline(ColorSchemeKeyTokens.Outline);

    public final ColorSchemeKeyTokens token;

    ColorRole(ColorSchemeKeyTokens token) {
        this.token = token;
    }
}
