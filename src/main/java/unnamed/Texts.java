package unnamed;

/**
 * material3 Text. Bit n of defaults marks argument n of Text (text, modifier, color, autoSize,
 * fontSize, …, overflow 12, softWrap 13, maxLines 14, minLines 15, onTextLayout 16, style 17) as
 * omitted; an argument is used only when its bit is clear.
 */
public final class Texts {
    public static void text(String text, UiModifier modifier, long color, long fontSize, Object fontStyle,
            Object fontWeight, long letterSpacing, long lineHeight, int overflow, boolean softWrap, int maxLines,
            int minLines, TextStyleSpec style, UiComposer composer, int changed, int changed1, int defaults) {
        TerminalUtilsUi.TextView(text, UiModifier.unwrap((defaults & 2) != 0 ? null : modifier),
                (defaults & 4) != 0 ? 0x10L : color, (defaults & 0x1000) != 0 ? 1 : overflow,
                (defaults & 0x2000) != 0 || softWrap, (defaults & 0x4000) != 0 ? Integer.MAX_VALUE : maxLines,
                (defaults & 0x8000) != 0 ? 1 : minLines, (defaults & 0x20000) != 0 || style == null ? null : style.style,
                composer, 0);
    }
}
