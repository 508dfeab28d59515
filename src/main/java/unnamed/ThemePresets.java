/*
 * Builds six preset color schemes once in the static initializer. Each ColorScheme gets a name, a
 * 16-entry color array and two more color ints. schemes lists them in a fixed order with
 * defaultScheme at index 0; the other five are reachable only through that list.
 */
package unnamed;

import java.util.List;

public abstract class ThemePresets
{
    /**
     * Its 16-entry array holds exactly the same values as Nord's; only the two trailing colors
     * differ.
     */
    public static final ColorScheme defaultScheme;

    /**
     * Order is Default, Solarized Dark, Gruvbox Dark, Dracula, Nord, X11, so index 0 is always
     * defaultScheme.
     */
    public static final List schemes;

    /**
     * Runs once, on first use of the class, before either static field can be read.
     */
    static
    {
        defaultScheme = new ColorScheme(
            "Default",
            new int[] {
                0xFF3B4252, 0xFFBF616A, 0xFFA3BE8C, 0xFFEBCB8B,
                0xFF81A1C1, 0xFFB48EAD, 0xFF88C0D0, 0xFFE5E9F0,
                0xFF4C566A, 0xFFBF616A, 0xFFA3BE8C, 0xFFEBCB8B,
                0xFF81A1C1, 0xFFB48EAD, 0xFF8FBCBB, 0xFFECEFF4
            },
            0xFFE6E6E6,
            0xFF000000
        );

        // Hex literals above Integer.MAX_VALUE, such as those starting 0xFF, are still valid int
        // literals: they keep the same 32-bit pattern as negative ints. Upper- and lower-case hex
        // digits give identical values.
        ColorScheme SolarizedDark =
        new ColorScheme(
            "Solarized Dark",
            new int[] {
                0xFF073642, 0xFFdc322f, 0xFF859900, 0xFFb58900,
                0xFF268bd2, 0xFFd33682, 0xFF2aa198, 0xFFeee8d5,
                0xFF002b36, 0xFFcb4b16, 0xFF586e75, 0xFF657b83,
                0xFF839496, 0xFF6c71c4, 0xFF93a1a1, 0xFFfdf6e3
            },
            0xFF839496,
            0xFF002B36
        );

        ColorScheme GruvboxDark =
        new ColorScheme(
            "Gruvbox Dark",
            new int[] {
                0xFF282828, 0xFFcc241d, 0xFF98971a, 0xFFd79921,
                0xFF458588, 0xFFb16286, 0xFF689d6a, 0xFFa89984,
                0xFF928374, 0xFFfb4934, 0xFFb8bb26, 0xFFfabd2f,
                0xFF83a598, 0xFFd3869b, 0xFF8ec07c, 0xFFebdbb2
            },
            0xFFEBDBB2,
            0xFF282828
        );

        ColorScheme Dracula =
        new ColorScheme(
            "Dracula",
            new int[] {
                0xFF21222C, 0xFFFF5555, 0xFF50FA7B, 0xFFF1FA8C,
                0xFFBD93F9, 0xFFFF79C6, 0xFF8BE9FD, 0xFFF8F8F2,
                0xFF6272A4, 0xFFFF6E6E, 0xFF69FF94, 0xFFFFFFA5,
                0xFFD6ACFF, 0xFFFF92DF, 0xFFA4FFFF, 0xFFFFFFFF
            },
            0xFFF8F8F2,
            0xFF282A36
        );

        ColorScheme Nord =
        new ColorScheme(
            "Nord",
            new int[] {
                0xFF3B4252, 0xFFBF616A, 0xFFA3BE8C, 0xFFEBCB8B,
                0xFF81A1C1, 0xFFB48EAD, 0xFF88C0D0, 0xFFE5E9F0,
                0xFF4C566A, 0xFFBF616A, 0xFFA3BE8C, 0xFFEBCB8B,
                0xFF81A1C1, 0xFFB48EAD, 0xFF8FBCBB, 0xFFECEFF4
            },
            0xFFD8DEE9,
            0xFF2E3440
        );

        // Unlike the other schemes, this palette and its two trailing colors are looked up through
        // NamedColor.byName when the class initializes, not written as literals.
        ColorScheme x11 =
        new ColorScheme(
            "X11",
            new int[] {
            /* 0 */ NamedColor.byName("Black").argb,
            /* 1 */ NamedColor.byName("Red").argb,
            /* 2 */ NamedColor.byName("Green").argb,
            /* 3 */ NamedColor.byName("Yellow").argb,
            /* 4 */ NamedColor.byName("Blue").argb,
            /* 5 */ NamedColor.byName("Magenta").argb,
            /* 6 */ NamedColor.byName("Cyan").argb,
            /* 7 */ NamedColor.byName("Silver").argb,
            /* 8 */ NamedColor.byName("Dim Gray").argb,
            /* 9 */ NamedColor.byName("Orange Red").argb,
            /* 10 */ NamedColor.byName("Lime Green").argb,
            /* 11 */ NamedColor.byName("Gold").argb,
            /* 12 */ NamedColor.byName("Dodger Blue").argb,
            /* 13 */ NamedColor.byName("Orchid").argb,
            /* 14 */ NamedColor.byName("Turquoise").argb,
            /* 15 */ NamedColor.byName("White").argb
            },
            NamedColor.byName("Gainsboro").argb,
            NamedColor.byName("Black").argb
        );

        // ListFactory.listOf receives the six schemes as one array, in the order that fixes each
        // scheme's index.
        schemes =
            ListFactory.listOf(new ColorScheme[] {
                defaultScheme,
                SolarizedDark,
                GruvboxDark,
                Dracula,
                Nord,
                x11
            });
    }
}
