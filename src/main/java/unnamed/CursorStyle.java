package unnamed;

/**
 * The name HostContext and TerminalRenderer use for CursorShape.
 */
public interface CursorStyle {
    CursorShape BLOCK = CursorShape.BLOCK;
    CursorShape UNDERLINE = CursorShape.UNDERLINE;
    CursorShape BAR = CursorShape.BAR;

    int ordinal();
}
