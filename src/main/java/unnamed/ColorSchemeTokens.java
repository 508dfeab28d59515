/*
 * Static color and shape constants. Most of them are aliases that chain back to one of five
 * ColorRole values: Primary, OnSurface, Error, OnSurfaceVariant and Outline. Inline initializers
 * run first, in the order they are written, and the static block runs after all of them.
 */
package unnamed;

public abstract class ColorSchemeTokens {
    public static final ColorRole primary = ColorRole.Primary;

    public static final CornerSize cornerSize = CornerSize.CornerExtraSmall;

    public static final ColorRole onSurface = ColorRole.OnSurface;

    /**
     * token1 through token6 all resolve to OnSurface, each one copying the previous token.
     */
    public static final ColorRole token1 = onSurface;

    public static final ColorRole token2 = token1;

    public static final ColorRole token3 = token2;

    public static final ColorRole token4 = token3;
    public static final ColorRole token5 = token4;

    public static final ColorRole error = ColorRole.Error;

    public static final ColorRole token6 = token5;

    /**
     * token7 through token10 all resolve to Error.
     */
    public static final ColorRole token7 = error;

    public static final ColorRole onSurfaceVariant = ColorRole.OnSurfaceVariant;

    public static final ColorRole token8 = token7;

    public static final ColorRole token9 = token8;

    public static final ColorRole token10 = token9;

    /**
     * token11 resolves to OnSurface through token6, and token12 is Primary.
     */
    public static final ColorRole token11 = token6;

    public static final ColorRole token12 = primary;

    public static final ColorRole token13 = onSurfaceVariant;

    public static final ColorRole token14;

    public static final ColorRole token15;

    public static final ColorRole token16;

    public static final ColorRole token17;

    public static final ColorRole token18;

    public static final ColorRole token19;

    public static final ColorRole token20;

    public static final ColorRole token21;

    public static final ColorRole token22;

    public static final ColorRole outline;

    public static final ColorRole token23;

    public static final ColorRole token24;

    static {
        // By the time this block runs, token11, token12 and token13 already hold values, so the
        // copies below are never null. token14 resolves to Primary, token17 to OnSurface, and
        // token15, token16 and token18 through token24 to OnSurfaceVariant.
        token14 = token12;

        token15 = token13;

        token16 = token15;

        token17 = token11;

        TextStyle bodyLarge = TextStyle.BodyLarge;

        token18 = token16;

        token19 = token18;

        token20 = token19;

        token21 = token20;

        token22 = token21;

        // outline is the only field in this block assigned a ColorRole directly.
        outline = ColorRole.Outline;

        token23 = token22;

        token24 = token23;
    }
}
