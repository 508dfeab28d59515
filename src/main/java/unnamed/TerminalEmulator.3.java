package unnamed;
import java.lang.invoke.VarHandle;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.locks.ReentrantLock;

/**
 * VT/ANSI terminal emulator.
 */
public final class TerminalEmulator {
    public boolean aborted;
    public boolean blinking;
    public Boolean backarrowMode;
    public Character csiPrefix;
    public boolean animating;
    public boolean appCursorKeys;
    public boolean oscEscapePending;
    public boolean mouseTracking;
    public boolean dcsTerminated;
    public boolean utf8Mouse;
    /** DCS byte length threshold for incremental chunked processing. */
    public int chunkThreshold;
    public boolean cursorBlinking;
    public ExecutorHolder executorHolder;
    public DcsState dcsState;
    public StringBuilder dcsBuffer;
    public CharsetSlot cursorKeyMode;
    public CharsetSlot activeCharset;
    public CharsetSlot singleShiftCharset;

    // Display attributes (from SGR)
    public int attributeFlags;
    public int currentStyle;
    public boolean boldAttr;
    public boolean italicAttr;
    public boolean inverseAttr;
    public boolean bellPending;
    public boolean autoWrapMode;
    public boolean blinkAttr;
    public boolean hidden;
    public boolean dimAttr;
    public boolean cursorInViewport;
    public boolean blinkFastAttr;

    public GridBuffer screen;
    public Integer colorOverride;
    public TerminalOutput output;
    public BoundedDeque eventLog;
    public int cursorRow;
    public int scrollTop;
    public int cursorCol;
    public int scrollBottom;
    public CellBuffer cellStore;
    public int marginLeft;
    public boolean sgrMouse;
    public int marginRight;
    public boolean applicationKeypad;
    public boolean cursorSaved;
    public boolean numericKeypad;
    public boolean originMode;
    public BoundedDeque activeCommand;
    public boolean autoNewline;
    public String windowTitle;
    public String iconName;
    public boolean autoRepeat;
    public int savedRow;
    public boolean bracketedPaste;
    public boolean autoWrap;
    public boolean blinkState;
    public boolean wideColumnMode;
    public boolean focusEvents;
    public Set activeImageIds;
    public volatile boolean running;
    public LinkedHashSet recentCommands;
    public volatile long timestamp;

    // --- Parse state ---
    public ParseState parseState;
    public CharsetMode[] charsets;
    public boolean bracketedPaste2;
    public StringBuilder oscBuffer;
    public boolean charsetSelectPending;
    public StringBuilder dcsParams;
    public char intermediateChar;
    public boolean dcsEscapePending;
    public volatile ScreenSnapshot snapshot;
    public StringBuilder apcBuffer;
    public int windowManipulation;
    public boolean apcEscapePending;

    /**
     * Moves the cursor down one row; at the bottom margin the screen or the
     * scroll region scrolls up by one line.
     */
    public final void scrollUp() {
        GridBuffer buf = screen;
        // Above or below the margins, the cursor only moves down while it is not on the last
        // screen row; there nothing scrolls.
        if (cursorRow != scrollBottom) {
            // Not at the bottom margin — move down (no scroll)
            if (cursorRow < buf.rows - 1) setCursorRow(cursorRow + 1);
        } else if (scrollTop == 0 && scrollBottom == buf.rows - 1) {
            // Full-screen scroll — top line goes to scrollback unless a saved screen is active
            ReentrantLock lock = buf.lock;
            lock.lock();
            try {
                if (buf.savedLines == null) {
                    BoundedDeque scrollback = buf.scrollback;
                    scrollback.addLast(buf.lines[0]);
                    // Scrollback keeps at most 10,000 lines, dropping the oldest. scrollbackCount
                    // still rises on every push, so it counts lines ever pushed, not lines held.
                    while (scrollback.size > 10000) {
                        scrollback.removeFirst();
                    }
                    buf.scrollbackCount++;
                }
                int last = buf.rows - 1;
                for (int r = 0; r < last; r++) {
                    buf.lines[r] = buf.lines[r + 1];
                }
                TerminalCell[] blank = new TerminalCell[buf.columns];
                // Each column gets its own cell object, so changing one blank cell never changes
                // another.
                for (int i = 0; i < blank.length; i++) {
                    blank[i] = new TerminalCell(null, 0, 0, false, false, false, false, false, false, false, false, false, false, null, null, null, false, false, 524287);
                }
                buf.lines[buf.rows - 1] = blank;
                // Placements and entries move up one row with the text, so they stay on the lines
                // they belong to.
                buf.shiftPlacements(-1);
                buf.shiftEntries(-1);
            } finally {
                lock.unlock();
            }
        } else {
            // Partial scroll region — shift lines, blank bottom line in the current background
            int bg = currentStyle;
            ReentrantLock lock = buf.lock;
            lock.lock();
            try {
                // Regions that are empty, inverted or outside the screen are skipped without
                // scrolling, but the cursor still does not move.
                if (scrollTop < scrollBottom && scrollTop >= 0) {
                    int rows = buf.rows;
                    if (scrollTop < rows && scrollBottom >= 0 && scrollBottom < rows) {
                        for (int r = scrollTop; r < scrollBottom; r++) {
                            buf.lines[r] = buf.lines[r + 1];
                        }
                        TerminalCell[] blank = new TerminalCell[buf.columns];
                        for (int i = 0; i < blank.length; i++) {
                            blank[i] = new TerminalCell(null, 0, bg, false, false, false, false, false, false, false, false, false, false, null, null, null, false, false, 524283);
                        }
                        buf.lines[scrollBottom] = blank;
                        buf.shiftPlacementsInRange(scrollTop, scrollBottom, -1);
                        buf.shiftEntriesInRange(scrollTop, scrollBottom, -1);
                    }
                }
            } finally {
                lock.unlock();
            }
        }
        // The column is reset even when the cursor did not move.
        if (autoNewline) {
            setCursorColumn(0);
        }
    }

    /** Resolve next tab stop column. Image boundaries stop regardless of tab stops. */
    public final int nextTabStop(int col) {
        GridBuffer buf = screen;
        int stop;
        if (activeImageIds == null) {
            // Fixed stops every 8 columns: col 5 gives 8, col 8 gives 16. With the set present,
            // only its entries count, and with none to the right the stop is columns, later
            // clamped. On 80 columns, col 78 gives 80, then 79.
            stop = (col / 8 + 1) * 8;
        } else {
            ArrayList past = new ArrayList<>();
            for (Object start : activeImageIds) {
                if (((Number) start).intValue() > col) {
                    past.add(start);
                }
            }
            Integer nearest = (Integer) ListUtil.minOrNull(past);
            stop = nearest != null ? nearest : (buf.columns);
        }
        int maxCol = Math.max(0, buf.columns - 1);
        return stop > maxCol ? maxCol : stop;
    }

    /** Clamps margins, cursor and stored positions to the current buffer size. */
    public final void resetBounds() {
        GridBuffer buf = screen;
        // Any region with scrollTop 0 keeps top 0, while scrollBottom is always reset to the last
        // row, so a custom bottom margin is lost.
        boolean wasFullScreen = scrollTop == 0 && scrollBottom >= 0;
        scrollBottom = Math.max(0, buf.rows - 1);
        if (wasFullScreen) scrollTop = 0;
        scrollTop = MathUtils.clamp(scrollTop, 0, scrollBottom);
        // The cursor is taken from the buffer's own position, not this emulator's fields.
        setCursorRow(MathUtils.clamp(buf.cursorRow, 0, buf.rows - 1));
        setCursorColumn(MathUtils.clamp(buf.cursorColumn, 0, buf.columns - 1));
        // colShift is used once and zeroed. It moves savedRow: savedRow 10 with shift -3 gives 7,
        // clamped into the screen.
        int colShift = buf.colShift;
        buf.colShift = 0;
        if (colShift != 0) {
            int newSaved = savedRow + colShift;
            savedRow = MathUtils.clamp(newSaved, 0, Math.max(0, buf.rows - 1));
        }
        marginLeft = 0;
        marginRight = buf.columns - 1;

        // Clamp image state to new dimensions
        if (activeImageIds != null) {
            Iterator it = activeImageIds.iterator();
            while (it.hasNext()) {
                if (((Integer) it.next()).intValue() >= buf.columns) it.remove();
            }
        }
        if (recentCommands != null) {
            Iterator fi = recentCommands.iterator();
            while (fi.hasNext()) { if (((Integer) fi.next()).intValue() >= buf.rows) fi.remove(); }
        }
    }

    /** Get the actual column position clamped to buffer width. */
    public final int clampCursorColumn() {
        int col = cursorCol;
        // Only the upper bound is clamped: col 80 on an 80-column screen gives 79; a negative
        // column passes through.
        int maxCol = screen.columns - 1;
        return col > maxCol ? maxCol : col;
    }

    /** Put a decoded image at the current cursor position. */
    public final void putImage(int w, int h, int[] pixels) {
        // Non-positive sizes or too few pixels place nothing and do not scroll.
        if (w > 0 && h > 0 && pixels.length >= w * h) {
            screen.addPlacement(new ExecutionResult(w, h, pixels), cursorRow, cursorCol, pageCount(h));
            scrollLines(pageCount(h));
        }
    }

    /** Find the previous tab stop before col. */
    public final int previousTabStop(int col) {
        int prev;
        if (activeImageIds == null) {
            // Integer division truncates toward zero: col 9 gives 8, col 8 gives 0, col 0 gives 0.
            prev = ((col - 1) / 8) * 8;
        } else {
            ArrayList before = new ArrayList<>();
            for (Object start : activeImageIds) {
                if (((Number) start).intValue() < col) {
                    before.add(start);
                }
            }
            Iterator it = before.iterator();
            Comparable maxOf = null;
            if (it.hasNext()) {
                maxOf = (Comparable) it.next();
                while (it.hasNext()) { Comparable e = (Comparable) it.next(); if (maxOf.compareTo(e) < 0) maxOf = e; }
            }
            Integer found = (Integer) maxOf;
            // With no set entry left of col, the stop is column 0.
            prev = found != null ? found.intValue() : 0;
        }
        int maxCol = Math.max(0, screen.columns - 1);
        return MathUtils.clamp(prev, 0, maxCol);
    }

    /** Reports the state of a mode: 1 set, 2 reset, 0 not recognized. */
    public final int getModeState(int mode) {
        // Answers use the DECRPM codes. 47, 1047 and 1049 share one answer from the
        // alternate-screen state.
        switch (mode) {
            case 1:    return applicationKeypad ? 1 : 2;
            case 3:    return wideColumnMode ? 1 : 2;
            case 5:    return screen.wrapPending ? 1 : 2;
            case 6:    return originMode ? 1 : 2;
            case 7:    return autoWrap ? 1 : 2;
            case 8:    return autoRepeat ? 1 : 2;
            case 12:   return animating ? 1 : 2;
            // One cellStore field backs modes 9, 1000, 1002 and 1003, so at most one of them
            // reports set.
            case 9:    return cellStore == CellBuffer.X10 ? 1 : 2;
            case 25:   return blinkState ? 1 : 2;
            case 42:   return blinking ? 1 : 2;
            case 45:   return appCursorKeys ? 1 : 2;
            case 47: case 1047: case 1049:
                return screen.isAlternateScreen() ? 1 : 2;
            case 66:   return numericKeypad ? 1 : 2;
            case 67:   return Equality.areEqual(backarrowMode, Boolean.TRUE) ? 1 : 2;
            case 69:   return cursorSaved ? 1 : 2;
            case 1000: return cellStore == CellBuffer.NORMAL ? 1 : 2;
            case 1002: return cellStore == CellBuffer.BUTTON_EVENT ? 1 : 2;
            case 1003: return cellStore == CellBuffer.ANY_EVENT ? 1 : 2;
            case 1004: return focusEvents ? 1 : 2;
            case 1005: return utf8Mouse ? 1 : 2;
            case 1006: return sgrMouse ? 1 : 2;
            case 1015: return cursorBlinking ? 1 : 2;
            case 1007: return mouseTracking ? 1 : 2;
            case 2004: return bracketedPaste ? 1 : 2;
            case 2026: return running ? 1 : 2;
            default:   return 0; // not recognized
        }
    }

    /** Feeds one character of terminal output through the escape sequence parser. */
    public final void feedChar(char c) {
        // C1 control codes (0x80-0x9F)
        if (c >= 0x80 && c < 0xA0) {
            if (c == 0x9C) {
                // C1 ST counts only inside a string state. It is replayed as ESC then backslash,
                // so each string handler ends through its own ESC-pending path.
                if (parseState == ParseState.OSC || parseState == ParseState.DCS || parseState == ParseState.APC) {
                    // ST (C1 form) — feed as ESC \
                    feedChar('\u001B'); feedChar('\\');
                    return;
                }
            }
            // Outside NORMAL, any other C1 byte falls through to the current state, for example
            // into an OSC buffer as plain payload.
            if (parseState == ParseState.NORMAL) {
                // C1 single-byte -> ESC + byte
                char esc = switch (c) {
                    case 0x84 -> 'D'; case 0x85 -> 'E'; case 0x88 -> 'H';
                    case 0x8D -> 'M'; case 0x8E -> 'N'; case 0x8F -> 'O';
                    case 0x90 -> 'P'; case 0x98 -> 'X'; case 0x9A -> 'Z';
                    case 0x9B -> '[';  // CSI
                    case 0x9D -> ']';  // OSC
                    case 0x9E -> '^';  // PM
                    case 0x9F -> '_';  // APC
                    default -> 0;
                };
                // C1 bytes with no ESC equivalent are dropped while in NORMAL.
                if (esc == 0)
                    return;
                parseState = ParseState.ESCAPE;
                handleEscape(esc);
                return;
            }
        }

        // Abort sequences (CAN/SUB) and ESC
        if (parseState == ParseState.ESCAPE || parseState == ParseState.CSI || parseState == ParseState.CHARSET
                || parseState == ParseState.DECALN || parseState == ParseState.DECSTR_PARAM) {
            // CAN and SUB cancel only these short sequences. Inside OSC, DCS or APC they are kept
            // as payload.
            if (c == 0x18 || c == 0x1A) {
                parseState = ParseState.NORMAL;
                csiPrefix = null;
                charsetSelectPending = false;
                return;
            }
            if (c == 0x1B) {
                parseState = ParseState.ESCAPE;
                csiPrefix = null;
                charsetSelectPending = false;
                return;
            }
            // C0 controls bypass sequence accumulation inside CSI
            if (parseState == ParseState.CSI && c < 0x20) {
                processChar(c);
                return;
            }
        }

        switch (parseState) {
            case NORMAL:
                processChar(c);
                break;

            case ESCAPE:
                handleEscape(c);
                break;

            case CSI:
                dispatch(c);
                break;

            case OSC: {
            StringBuilder oscBuf = this.oscBuffer;
            // After an ESC in the string, the next byte decides. A backslash completes ST. Any
            // other byte ends the string and is then parsed as the start of a new escape. The
            // state is NORMAL while the handler runs.
            if (oscEscapePending) {
                oscEscapePending = false;
                parseState = ParseState.NORMAL;
                handleMessage();
                if (c != '\\') {
                    parseState = ParseState.ESCAPE;
                    handleEscape(c);
                }
                break;
            }
            if (c == 0x07) {
                parseState = ParseState.NORMAL;
                handleMessage();
            } else if (c == 0x1B) {
                oscEscapePending = true;
            } else {
                // Past 6,000,000 characters the OSC ends without handleMessage, and the rest of
                // the string is parsed as normal output.
                if (oscBuf.length() < 6000000) {
                    oscBuf.append(c);
                } else {
                    parseState = ParseState.NORMAL;
                }
            }
            break;
            }

            case CHARSET: {
            // Charset designation sequence
            if (c == '%' && !charsetSelectPending && !bracketedPaste2) {
                // Two-byte form — next byte determines charset
                charsetSelectPending = true;
                return;
            }
            // Intermediate bytes 0x20–0x2F keep the parser in CHARSET, waiting for the final byte.
            if (c >= ' ' && c < '0') return; // ignore intermediate bytes

            CharsetSlot gSlot = cursorKeyMode;
            CharsetMode[] tables = this.charsets;
            CharsetMode table;
            if (bracketedPaste2) {
                table = (c == 'A') ? CharsetMode.LATIN1_SUPP : CharsetMode.ASCII;
            } else {
            boolean pending = this.charsetSelectPending;
            boolean utf8Mode = blinking;
            table = (pending) ? switch (c) {
                case '5' -> CharsetMode.DEC_SUPP;
                case '6' -> CharsetMode.PORTUGUESE;
                default -> CharsetMode.ASCII;
            } : switch (c) {
                case 'A' -> CharsetMode.UK;
                case 'B' -> CharsetMode.ASCII;
                case 'C', '5' -> CharsetMode.FINNISH;
                case 'H', '7' -> CharsetMode.SWEDISH;
                case 'Q' -> CharsetMode.FRENCH_CANADIAN;
                case 'R' -> CharsetMode.FRENCH;
                case '4' -> CharsetMode.DUTCH;
                case 'K' -> CharsetMode.GERMAN;
                case 'Y' -> CharsetMode.ITALIAN;
                case 'Z' -> CharsetMode.SPANISH;
                case 'E', '6' -> CharsetMode.NORWEGIAN_DANISH;
                case '=' -> CharsetMode.SWISS;
                case '0', '2' -> CharsetMode.GRAPHICS;
                default -> CharsetMode.ASCII;
            };
            // Other charsets fall back to ASCII unless mode 42 is set
                switch (table.ordinal()) {
                    case 0: case 1: case 2: case 14: case 15: break;
                    default: if (!utf8Mode) table = CharsetMode.ASCII;
                }
            }
            // The designation goes to the slot given by cursorKeyMode's ordinal.
            tables[gSlot.ordinal()] = table;
            this.charsetSelectPending = false;
            parseState = ParseState.NORMAL;
            break;
            }

            case DCS: {
            StringBuilder dcsBuf = this.dcsBuffer;
            StringBuilder dcsPar = this.dcsParams;
            if (dcsTerminated) {
                dcsTerminated = false;
                parseState = ParseState.NORMAL;
                handleDcsCommand();
                if (c != '\\') { parseState = ParseState.ESCAPE; handleEscape(c); }
                break;
            }
            if (c == 0x1B) { dcsTerminated = true; break; }
            if (c == 0x07) { parseState = ParseState.NORMAL; handleDcsCommand(); break; }
            // Sixel starts only while dcsParams is still empty. Leading digits and ';' are thrown
            // away, but any other character goes into dcsParams, and after that a 'q' is stored as
            // a parameter instead of starting sixel.
            if (!dcsEscapePending && dcsPar.length() == 0
                && (c == 'q' || Character.isDigit(c) || c == ';')) {
                if (c == 'q') {
                    dcsEscapePending = true;
                    DcsState fresh = new DcsState();
                    // Fresh 1024-entry palette: first 16 from the defaults, the rest from entry 0
                    int[] ap = DcsState.DEFAULT_PALETTE;
                    int[] defaultColors = new int[1024];
                    for (int i = 0; i < 1024; i++) {
                        defaultColors[i] = i < 16 ? ap[i] : ap[0];
                    }
                    fresh.palette = defaultColors;
                    fresh.currentColor = defaultColors[0];
                    fresh.width = -1;
                    fresh.height = -1;
                    fresh.scale = 1;
                    fresh.bands = new ArrayList<>();
                    fresh.colorMode = SixelColorMode.NONE;
                    fresh.params = new int[8];
                    fresh.paramIndex = -1;
                    // The fence orders every field write into fresh before the store that
                    // publishes it through dcsState, so code that reads dcsState sees a fully
                    // built state.
                    VarHandle.storeStoreFence();
                    dcsState = fresh;

                    dcsBuf.setLength(0);
                    break;
                }
                // Params before 'q' — discarded
                break;
            }
            if (dcsEscapePending) {
                // After 'q': accumulate sixel data directly in dcsBuffer
                dcsBuf.append(c);
                // Hand off accumulated data in chunks once the threshold is reached
                if (dcsBuf.length() >= chunkThreshold) {
                    DcsState state = this.dcsState;
                    // With no dcsState the data is kept, not dropped, and the hand-off is tried
                    // again on every later character.
                    if (state == null || dcsBuf.length() == 0) {
                        break;
                    }
                    // The chunk is copied into an immutable String and the builder is cleared, so
                    // the render task owns its data while parsing keeps appending. With
                    // chunkThreshold 4096, a task is sent each time 4096 characters have built up;
                    // a threshold of 1 or less sends every character as its own chunk.
                    String snapshot = dcsBuf.toString();
                    dcsBuf.setLength(0); // clear accumulated data for next chunk
                    Executor executor = (ExecutorService) executorHolder.getValue();
                    RenderTask task = new RenderTask(4);
                    task.state = state;
                    task.data = snapshot;
                    // The fence orders the task's state and data writes before the task is handed
                    // to the executor.
                    VarHandle.storeStoreFence();
                    executor.execute(task);
                }
            } else {
                // Before 'q': buffer params, capped
                if (dcsPar.length() < 2000000) {
                    dcsPar.append(c);
                }
            }
            break;
            }

            case APC: {
            StringBuilder apcBuf = this.apcBuffer;
            if (apcEscapePending) {
                apcEscapePending = false;
                parseState = ParseState.NORMAL;
                handleCommand();
                if (c != '\\') { parseState = ParseState.ESCAPE; handleEscape(c); }
                break;
            }
            if (c == 0x1B) {
                apcEscapePending = true;
            } else if (c == 0x07) {
                parseState = ParseState.NORMAL;
                handleCommand();
            } else {
                // Past 4,000,000 characters the whole APC payload is discarded and handleCommand
                // never runs for it.
                if (apcBuf.length() >= 4000000) {
                    parseState = ParseState.NORMAL;
                    apcBuf.setLength(0);
                    break;
                }
                apcBuf.append(c);
            }
            break;
            }

            case DECALN: {
            // ESC # 8: fill grid with 'E', cursor to home
            GridBuffer buf = screen;
            // Only '8' fills the grid, with a new cell per position; any other final byte just
            // returns to NORMAL.
            if (c == '8') {
                int rows = buf.rows;
                for (int r = 0; r < rows; r++) {
                    int cols = buf.columns;
                    for (int col = 0; col < cols; col++) {
                        buf.setCell(r, col, new TerminalCell("E", 0, 0, false, false, false, false, false, false, false, false, false, false, null, null, null, false, false, 524286));
                    }
                }
                setCursorRow(0);
                setCursorColumn(0);
            }
            parseState = ParseState.NORMAL;
            break;
            }

            case DECSTR_PARAM: {
            // Only with intermediate ' ' does 'F' clear and 'G' set aborted; anything else changes
            // nothing.
            if (intermediateChar == ' ') {
                if (c == 'F') {
                    aborted = false;
                }
                if (c == 'G') {
                    aborted = true;
                }
            }
            parseState = ParseState.NORMAL;
            break;
            }

            // Every ParseState must have a case above; a new state without one lands here.
            default:
                Unreachable.fail();
                break;
        }
    }

    /** Resets the current text attributes to their defaults. */
    public final void resetStyle() {
        attributeFlags = 0x0F;
        currentStyle = 0;
        boldAttr = false;
        italicAttr = false;
        inverseAttr = false;
        bellPending = false;
        autoWrapMode = false;
        blinkAttr = false;
        hidden = false;
        dimAttr = false;
        cursorInViewport = false;
        blinkFastAttr = false;
        colorOverride = null;
    }

            /** Reads "i" directly, or resolves "I" through the screen buffer. */
            public final Integer getIntParam(Map flags) {
                String hsVal = (String) flags.get("i");
                // An "i" that does not parse falls through to "I", whose number is passed to
                // getLineWidth.
                if (hsVal != null) { Integer hs = IntParser.toIntOrNull(hsVal, 10); if(hs!=null) { return hs; } }
                String anyVal = (String) flags.get("I");
                if (anyVal != null) { Integer any = IntParser.toIntOrNull(anyVal, 10); if (any!=null) { return screen.getLineWidth(any); } }
                return null;
            }
}
