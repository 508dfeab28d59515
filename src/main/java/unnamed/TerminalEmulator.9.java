package unnamed;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.locks.ReentrantLock;

public final class TerminalEmulator {
    public boolean nationalCharsetMode;
    public Boolean backarrowSendsBackspace;
    public boolean cursorBlinking;
    public boolean reverseWraparound;
    public boolean alternateScrollMode;
    public boolean utf8MouseMode;
    public boolean urxvtMouseMode;
    public CharsetSlot savedCharsetSlot;
    public CharsetSlot activeCharsetSlot;
    public int currentStyle;
    public boolean insertMode;
    public SavedCursor savedCursor;
    public SavedCursor alternateScreenSavedCursor;
    public boolean newLineMode;
    public boolean aboutToAutoWrap;
    public GridBuffer screen;
    public TerminalSession session;
    public String windowTitle;
    public int cursorRow;
    public int scrollTop;
    public int cursorColumn;
    public int scrollBottom;
    public MouseTrackingMode mouseTrackingMode;
    public int leftMargin;
    public boolean sgrMouseMode;
    public int rightMargin;
    public boolean applicationCursorKeys;
    public boolean leftRightMarginMode;
    public boolean applicationKeypad;
    public boolean originMode;
    public int cursorStyle;
    public ColorScheme colorScheme;
    public String iconTitle;
    public String currentDirectory;
    public boolean autoRepeat;
    public ColorScheme defaultColorScheme;
    public int savedCursorRow;
    public boolean bracketedPaste;
    public int savedCursorColumn;
    public boolean autoWrap;
    public boolean cursorVisible;
    public boolean column132Mode;
    public boolean focusReporting;
    public volatile boolean synchronizedOutput;
    public volatile long synchronizedOutputStart;
    public ParseState parseState;
    public volatile ScreenListener screenListener;
    public int scrollCount;

    public final void processChar(char c) {
        GridBuffer screen = this.screen;

        switch (c) {
            case '\n':
            case '\u000B':
            case '\f':
                scrollUp();
                break;
            case '\r':
                setCursorColumn(0);
                break;
            case '\b': {
                int col = clampCursorColumn();
                // Reverse wraparound: backspace at the first column moves to the end of the previous row
                if (col == 0 && reverseWraparound && autoWrap) {
                    if (cursorRow > scrollTop) {
                        setCursorRow(cursorRow - 1);
                        setCursorColumn(screen.columns - 1);
                        break;
                    }
                }
                setCursorColumn(Math.max(0, col - 1));
                break;
            }
            case '\t':
                setCursorColumn(nextTabStop(cursorColumn));
                break;
            case '\u0007': {
                // Bump the bell counter; the mask keeps every other field of the state
                ObservableState uiState = ((TerminalState) session.state).uiState;
                uiState.updateState(null,
                        TerminalUiState.copyWith((TerminalUiState) uiState.getValue(), null, null, null, false, 0,
                                ((TerminalUiState) uiState.getValue()).bellCount + 1, null,
                                0, 0, null, null, 0.0F, false, null, null, null, 65503));
                break;
            }

            case '\u000E':
                activeCharsetSlot = CharsetSlot.G1;
                break;
            case '\u000F':
                activeCharsetSlot = CharsetSlot.G0;
                break;
            case '\u001B':
                parseState = ParseState.ESCAPE;
                break;
            default:
                // Surrogate halves are ignored
                if (c < '\ud800' || c >= '\ue000') {
                    if (!CharEntries.isCombining(c)) {
                        putCharacters(String.valueOf(c));
                    } else {
                        // A combining mark is appended to the text of the preceding cell
                        int targetCol = cursorColumn;
                        if (targetCol > 0) {
                            int targetRow = cursorRow;
                            int lookupCol = targetCol - 1;
                            TerminalCell lastCell = screen.getCell(targetRow, lookupCol);
                            if (lastCell.wideContinuation && lookupCol > 0) {
                                lookupCol--;
                                lastCell = screen.getCell(targetRow, lookupCol);
                            }
                            screen.setCell(targetRow, lookupCol, new TerminalCell(lastCell.text + c, lastCell.foreground, lastCell.background, lastCell.bold, lastCell.faint, lastCell.italic, lastCell.underline, lastCell.blink, lastCell.inverse, lastCell.invisible, lastCell.strikethrough, lastCell.overline, lastCell.doubleUnderline, lastCell.underlineColor, lastCell.hyperlink, lastCell.decoration, lastCell.protectedCell, lastCell.wideContinuation, lastCell.softWrapped));
                        }
                    }
                }
                break;
        }
    }

    public final void applyModes(List<? extends Number> params, char command) {
        boolean enable = (command == 'h');
        for (Number param : params) {
            switch (param.intValue()) {
                case 1:
                    applicationCursorKeys = enable;
                    break;
                case 3: {
                    column132Mode = enable;
                    int columns = enable ? 132 : 80;
                    TerminalState state = (TerminalState) session.state;
                    if (state.columns >= 132) {
                        TerminalRenderer.resize((TerminalRenderer) session.renderer, columns, state.rows, 0, 0, 28);
                    }
                    eraseInDisplay(2);
                    scrollTop = 0;
                    scrollBottom = screen.rows - 1;
                    setCursorRow(0);
                    setCursorColumn(0);
                    break;
                }
                case 2026:
                    if (enable) {
                        // Take a new snapshot unless one was taken less than a second ago
                        if (!synchronizedOutput || System.nanoTime() - synchronizedOutputStart >= 1000000000L) {
                            GridBuffer buffer = screen;
                            ReentrantLock lock = buffer.lock;
                            lock.lock();
                            try {
                                TerminalCell[][] lines = buffer.lines;
                                ArrayList<List<TerminalCell>> snapshot = new ArrayList<>(lines.length);
                                for (TerminalCell[] row : lines) {
                                    snapshot.add(Arrays.asList(Arrays.copyOf(row, row.length)));
                                }
                                buffer.snapshotLines = snapshot;
                                buffer.snapshotTime = System.nanoTime();
                            } finally {
                                lock.unlock();
                            }
                        }
                        synchronizedOutputStart = System.nanoTime();
                    } else {
                        screen.snapshotLines = null;
                    }
                    synchronizedOutput = enable;
                    break;
                case 5:
                    screen.reverseVideo = enable;
                    break;
                case 6:
                    originMode = enable;
                    setCursorRow(enable ? scrollTop : 0);
                    setCursorColumn(enable ? leftMargin : 0);
                    break;
                case 7:
                    autoWrap = enable;
                    break;
                case 8:
                    autoRepeat = enable;
                    break;
                case 9:
                    mouseTrackingMode = enable ? MouseTrackingMode.X10 : MouseTrackingMode.NONE;
                    break;
                case 12:
                    cursorBlinking = enable;
                    screen.cursorBlinking = enable;
                    break;
                case 25:
                    cursorVisible = enable;
                    screen.cursorVisible = enable;
                    break;
                case 42:
                    nationalCharsetMode = enable;
                    break;
                case 45:
                    reverseWraparound = enable;
                    break;
                case 66:
                    applicationKeypad = enable;
                    break;
                case 67:
                    backarrowSendsBackspace = enable;
                    break;
                case 69:
                    leftRightMarginMode = enable;
                    if (!enable) {
                        leftMargin = 0;
                        rightMargin = screen.columns - 1;
                    }
                    break;
                case 1000:
                    mouseTrackingMode = enable ? MouseTrackingMode.NORMAL : MouseTrackingMode.NONE;
                    break;
                case 1002:
                    mouseTrackingMode = enable ? MouseTrackingMode.BUTTON_EVENT : MouseTrackingMode.NONE;
                    break;
                case 1003:
                    mouseTrackingMode = enable ? MouseTrackingMode.ANY_EVENT : MouseTrackingMode.NONE;
                    break;
                case 1004:
                    focusReporting = enable;
                    break;
                case 1005:
                    utf8MouseMode = enable;
                    break;
                case 1006:
                    sgrMouseMode = enable;
                    break;
                case 1007:
                    alternateScrollMode = enable;
                    break;
                case 1015:
                    urxvtMouseMode = enable;
                    break;
                case 2004:
                    bracketedPaste = enable;
                    break;
                case 47:
                case 1047:
                case 1049: {
                    GridBuffer buffer = screen;
                    if (enable) {
                        if (!buffer.isAlternateScreen()) {
                            alternateScreenSavedCursor = saveAttributes();
                        }
                        ReentrantLock lock = buffer.lock;
                        lock.lock();
                        try {
                            if (buffer.alternateLines == null) {
                                buffer.savedLines = buffer.lines;
                                buffer.savedCursorRow = buffer.cursorRow;
                                buffer.savedCursorColumn = buffer.cursorColumn;
                                int rows = buffer.rows;
                                TerminalCell[][] grid = new TerminalCell[rows][];
                                for (int row = 0; row < rows; row++) {
                                    int columns = buffer.columns;
                                    TerminalCell[] cells = new TerminalCell[columns];
                                    for (int col = 0; col < columns; col++) {
                                        // Blank cell: the mask selects the default for every field
                                        cells[col] = new TerminalCell(null, 0, 0, false, false, false, false, false,
                                                false, false, false, false, false, null, null, null, false,
                                                false, 524287);
                                    }
                                    grid[row] = cells;
                                }
                                buffer.lines = grid;
                                buffer.alternateLines = grid;
                                buffer.cachedRows.clear();
                                buffer.notifyChanged();
                            }
                        } finally {
                            lock.unlock();
                        }
                        int oldStyle = currentStyle;
                        currentStyle = 0;
                        eraseInDisplay(2);
                        currentStyle = oldStyle;
                    } else {
                        boolean alt = buffer.isAlternateScreen();
                        ReentrantLock lock = buffer.lock;
                        lock.lock();
                        try {
                            TerminalCell[][] savedLines = buffer.savedLines;
                            if (savedLines != null) {
                                buffer.lines = savedLines;
                                buffer.cursorRow = buffer.savedCursorRow;
                                buffer.cursorColumn = buffer.savedCursorColumn;
                                buffer.alternateLines = null;
                                buffer.savedLines = null;
                                buffer.cachedRows.clear();
                                buffer.notifyChanged();
                            }
                        } finally {
                            lock.unlock();
                        }
                        if (alt) {
                            restoreAttributes(alternateScreenSavedCursor);
                            alternateScreenSavedCursor = null;
                        }
                    }
                    setCursorRow(screen.cursorRow);
                    setCursorColumn(screen.cursorColumn);
                    scrollTop = 0;
                    scrollBottom = screen.rows - 1;
                    break;
                }
                case 1048:
                    if (enable) {
                        savedCursorRow = cursorRow;
                        savedCursorColumn = cursorColumn;
                        savedCursor = saveAttributes();
                    } else {
                        setCursorRow(MathUtils.clamp(savedCursorRow, 0, screen.rows - 1));
                        setCursorColumn(MathUtils.clamp(savedCursorColumn, 0, screen.columns - 1));
                        SavedCursor cursor = savedCursor;
                        if (cursor != null) {
                            restoreAttributes(cursor);
                        }
                    }
                    break;
                default:
                    break;
            }
        }
    }
}
