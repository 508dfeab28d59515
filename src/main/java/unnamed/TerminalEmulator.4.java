package unnamed;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.locks.ReentrantLock;

public final class TerminalEmulator {

    /* ---- FIELDS ---- */
    public static final List WIDE_RANGES;
    public GridBuffer screen;
    public Display host;
    public EmulatorCallbacks callbacks;
    /**
     * Holds an unfinished grapheme between printText calls.
     */
    public StringBuilder pendingText;
    public ParseState parseState;
    public int cursorRow;
    public int cursorCol;
    public int scrollTop;
    public int scrollBottom;
    public int marginLeft;
    public int marginRight;
    public boolean originMode;
    public boolean autoWrapMode;
    public boolean insertMode;
    public boolean applicationCursorKeys;
    public int attributeFlags;
    public int currentStyle;
    public boolean boldAttr;
    public boolean underlineAttr;
    public boolean blinkAttr;
    public boolean inverseAttr;
    public boolean hidden;
    public boolean dimAttr;
    public boolean cursorInViewport;
    public boolean blinkFastAttr;
    public Integer colorOverride;
    public boolean cursorSaved;
    public int savedRow;
    public int savedColumn;
    public SavedCursor inputHandler;
    public CharsetMode[] charsets;
    public CharsetSlot activeCharset;
    /**
     * One-shot charset slot for the next printed char only.
     */
    public CharsetSlot alternateBuffer;
    public Boolean autoWrap;
    public CharsetLazyTable diacriticTable;
    /**
     * Key of the last placeholder printed, used to continue its row and column.
     */
    public GlyphKey keyboardMapper;
    public boolean aborted;
    public boolean ansiEnabled;
    public String windowTitle;
    public String windowTitle2;
    public String iconName;
    public int colorRegister;
    public boolean bellPending;
    public int bellCount;
    public boolean localEchoEnabled;
    public boolean charsetSelectPending;
    public boolean bracketedPaste2;
    public int cursorShape2;
    public boolean keypadAppMode;
    public boolean insertActive;
    public boolean autoWrap2;
    public boolean appCursorKeys;
    public boolean blinkState;

    // Sends data to the client; when enabled, ESC P / ESC [ / ESC ] become their 8-bit C1 forms.
    public final void writeSequence(String data) {
        TerminalClient client = (TerminalClient) host.client;
        // Only text of at least two chars that starts with ESC can be shortened. Everything else
        // is sent unchanged, and so is all text while ansiEnabled is false.
        if (!ansiEnabled || data.length() < 2 || data.charAt(0) != 27) {
            client.sendInput(data);
            return;
        }
        char charAt = data.charAt(1);
        if (charAt != '[' && charAt != ']' && charAt != 'P') {
            client.sendInput(data);
            return;
        }
        int c1Code = charAt != '[' ?
                (charAt != ']' ?
                        144
                        : 157)
                : 155;
        String body = data.substring(2);
        if (IntParser.endsWith(body, "\u001b\\", false)) {
            int len = body.length() - 2;
            if (len < 0) {
                len = 0;
            }
            if (len < 0) {
                ErrorLog.report(FormatKt.surround(len, "Requested character count ", " is less than zero."));
                return;
            }
            int length = body.length();
            body = body.substring(0, len > length ?
                    length : len).concat("\u009c");
        }
        client.sendInput(((char) c1Code) + body);
    }

    /**
     * At the top margin this scrolls the region down one row: a blank row goes in at scrollTop and
     * the row at scrollBottom is dropped. Anywhere else the cursor moves up one row, stopping at
     * row 0.
     */
    public final void deleteCell() {
        int bottom;
        GridBuffer screen = this.screen;
        int row = this.cursorRow;
        int top = this.scrollTop;
        if (row != top) {
            if (row > 0) {
                setCursorRow(row - 1);
            }
            return;
        }
        if (top != 0 || this.scrollBottom != screen.rows - 1) {
            bottom = this.scrollBottom;
            int style = currentStyle;
            ReentrantLock lock = screen.lock;
            lock.lock();
            // This check runs before the try, so this return must release the lock itself. An
            // empty or out-of-range region is left unchanged.
            if (top >= bottom || top < 0 || top >= screen.rows || bottom < 0 || bottom >= screen.rows) {
                lock.unlock();
                return;
            }
            try {
                int nt = top + 1;
                if (nt <= bottom) {
                    int i = bottom;
                    while (true) {
                        // Rows are copied bottom-up so each row reference is moved before it is
                        // overwritten.
                        screen.cells[i] = screen.cells[i - 1];
                        if (i == nt) {
                            break;
                        }
                        i--;
                    }
                }
                TerminalCell[][] cells = screen.cells;
                int columns = screen.columns;
                TerminalCell[] blankRow = new TerminalCell[columns];
                for (int i3 = 0; i3 < columns; i3++) {
                    blankRow[i3] = new TerminalCell(null, 0, style, false, false, false, false, false, false, false, false, false, false, null, null, null, false, false, 524283);
                }
                cells[top] = blankRow;
                // Placements and entries are shifted by the same amount over the same rows, so
                // they stay aligned with the moved rows.
                screen.shiftPlacementsInRange(top, bottom, 1);
                screen.moveEntriesInRange(top, bottom, 1);
                return;
            } finally {
                lock.unlock();
            }
        }
        int style2 = currentStyle;
        ReentrantLock lock2 = screen.lock;
        lock2.lock();
        try {
            int i4 = screen.rows - 1;
            if (i4 >= 1) {
                while (true) {
                    int i5 = i4 - 1;
                    screen.cells[i4] = screen.cells[i5];
                    if (i4 == 1) {
                        break;
                    } else {
                        i4 = i5;
                    }
                }
            }
            TerminalCell[][] cells = screen.cells;
            int columns = screen.columns;
            TerminalCell[] blankRow = new TerminalCell[columns];
            for (int i7 = 0; i7 < columns; i7++) {
                blankRow[i7] = new TerminalCell(null, 0, style2, false, false, false, false, false, false, false, false, false, false, null, null, null, false, false, 524283);
            }
            cells[0] = blankRow;
            screen.shiftPlacements(1);
            screen.shiftEntriesDown(1);
        } finally {
            lock2.unlock();
        }
    }

    /**
     * 0 erases from the cursor to the end of the line, 1 from the start through the cursor, and 2
     * the whole line; other modes are ignored.
     */
    public final void eraseLine(int mode) {
        GridBuffer screen = this.screen;
        if (mode == 0) {
            fillCells(cursorRow, cursorCol, screen.columns - 1);
        } else if (mode == 1) {
            fillCells(cursorRow, 0, cursorCol);
        } else if (mode == 2) {
            fillCells(cursorRow, 0, screen.columns - 1);
        }
    }

    /**
     * Blanks columns a..b inclusive, clamped to the screen, using the current background.
     * Protected cells, and the right half of a protected wide char, are left as they are. An
     * out-of-range row or an empty range does nothing.
     */
    public final void fillCells(int row, int a, int b) {
        GridBuffer screen = this.screen;
        if (row < 0 || row >= screen.rows) {
            return;
        }
        if (a < 0) {
            a = 0;
        }
        int last = screen.columns - 1;
        if (b > last) {
            b = last;
        }
        if (a > b) {
            return;
        }
        while (true) {
            TerminalCell cell = screen.getCell(row, a);
            if (!cell.isProtected && (!cell.isWideContinuation || a <= 0 || !screen.getCell(row, a - 1).isProtected)) {
                screen.setCell(row, a, new TerminalCell(null, 0, currentStyle, false, false, false, false, false, false, false, false, false, false, null, null, null, false, false, 524283));
            }
            if (a == b) {
                return;
            } else {
                a++;
            }
        }
    }

    public final void handleDeviceMode(ArrayList params) {
        int level = 0;
        if (params.size() <= 0) {
            return;
        }
        int intValue = ((Number) params.get(0)).intValue();
        if (61 > intValue || intValue >= 66) {
            return;
        }
        resetState();
        // 61 gives 1, 62 gives 2, and so on; 64 and 65 both give 4.
        int i = intValue - 60;
        if (i > 4) {
            i = 4;
        }
        this.cursorShape2 = i;
        boolean enabled = false;
        // Level 61 keeps 7-bit sequences. Higher levels turn on 8-bit forms unless the second
        // parameter is 1; a missing second parameter counts as 0.
        if (intValue > 61) {
            if (1 < params.size()) {
                level = ((Number) params.get(1)).intValue();
            }
            if (level != 1) {
                enabled = true;
            }
        }
        this.ansiEnabled = enabled;
    }

    /**
     * Keeps the emulator's and the screen's cursor copies in step, so the cursor should be set
     * only through these setters.
     */
    public final void setCursorColumn(int column) {
        this.cursorCol = column;
        this.screen.cursorColumn = column;
    }

    public final void setCursorRow(int row) {
        this.cursorRow = row;
        this.screen.cursorRow = row;
    }

    /**
     * n is clamped to 0..colorRegister, so a negative n scrolls nothing.
     */
    public final void scrollLines(int n) {
        setCursorColumn(0);
        int count = MathUtils.clamp(n, 0, this.colorRegister);
        for (int i2 = 0; i2 < count; i2++) {
            scrollUp();
        }
    }

    public final void printText(String text) {
        StringBuilder sb = this.pendingText;
        // Held text is put in front and the buffer is emptied before anything is printed, so no
        // part of it is printed twice.
        if (sb.length() != 0) {
            text = sb + text;
            sb.setLength(0);
        }
        int i = 0;
        while (i < text.length()) {
            char charAt = text.charAt(i);
            // Only a surrogate pair in NORMAL state starts a grapheme scan; control sequences and
            // plain chars go one by one to feedChar. A high surrogate that is the last char of the
            // text is also fed on its own.
            if (this.parseState != ParseState.NORMAL || !Character.isHighSurrogate(charAt) || i + 1 >= text.length() || !Character.isLowSurrogate(text.charAt(i + 1))) {
                feedChar(charAt);
                i++;
            } else {
                // Find the end of the grapheme; an unfinished one at the end of the text is kept for the next call.
                int i2 = i + 2;
                CellSize scan;
                while (true) {
                    if (i2 >= text.length()) {
                        scan = new CellSize(Integer.valueOf(i2), Boolean.FALSE);
                        break;
                    }
                    char charAt2 = text.charAt(i2);
                    // variation selectors
                    if (charAt2 == 65038 || charAt2 == 65039) {
                        i2++;
                        continue;
                    }
                    // zero width joiner
                    if (charAt2 == 8205) {
                        if (i2 + 1 >= text.length()) {
                            scan = new CellSize(Integer.valueOf(i2 + 1), Boolean.TRUE);
                            break;
                        }
                        char joined = text.charAt(i2 + 1);
                        if (Character.isHighSurrogate(joined) && i2 + 2 >= text.length()) {
                            scan = new CellSize(Integer.valueOf(i2 + 2), Boolean.TRUE);
                            break;
                        }
                        // After a joiner, a following surrogate pair is taken whole (3 chars) and
                        // any other char counts as one (2 chars). The low half is known to exist
                        // because the check above already stopped when the text ended after the
                        // high surrogate.
                        i2 += Character.isHighSurrogate(joined) && Character.isLowSurrogate(text.charAt(i2 + 2)) ? 3 : 2;
                        continue;
                    }
                    if (Character.isHighSurrogate(charAt2)) {
                        if (i2 + 1 >= text.length()) {
                            scan = new CellSize(Integer.valueOf(i2 + 1), Boolean.TRUE);
                            break;
                        }
                        if (Character.isLowSurrogate(text.charAt(i2 + 1))) {
                            int codePoint = Character.toCodePoint(charAt2, text.charAt(i2 + 1));
                            // skin tone modifiers
                            if (127995 <= codePoint && codePoint < 128000) {
                                i2 += 2;
                                continue;
                            }
                        }
                    }
                    scan = new CellSize(Integer.valueOf(i2), Boolean.FALSE);
                    break;
                }
                int intValue = ((Number) scan.first).intValue();
                // True means the grapheme may go on past the end of this text, because it ends on
                // a joiner or a lone high surrogate. It is parked in pendingText and printed with
                // the next call's text. For example, a thumbs-up emoji followed by a trailing
                // joiner is held until the joined emoji arrives.
                if (((Boolean) scan.second).booleanValue()) {
                    sb.append(text.subSequence(i, intValue));
                } else {
                    putCharacters(text.subSequence(i, intValue).toString());
                }
                i = intValue;
            }
        }
        // Runs once per call, even when all of the text was held back.
        host.notifyScreenChanged();
    }

    /**
     * Resets modes, margins, attributes and charsets, but neither moves the cursor nor clears
     * cells. The margins come from the current screen size.
     */
    public final void resetState() {
        this.blinkState = true;
        GridBuffer screen = this.screen;
        screen.pendingRedraw = true;
        this.insertActive = false;
        this.originMode = false;
        this.autoWrap2 = true;
        this.appCursorKeys = false;
        this.aborted = false;
        this.applicationCursorKeys = false;
        this.autoWrap = null;
        this.insertMode = false;
        this.cursorSaved = false;
        this.scrollTop = 0;
        this.scrollBottom = screen.rows - 1;
        this.marginLeft = 0;
        this.marginRight = screen.columns - 1;
        resetAttributes();
        this.savedRow = 0;
        this.savedColumn = 0;
        this.inputHandler = null;
        ArrayOps.fillWith(this.charsets, CharsetMode.ASCII);
        this.activeCharset = CharsetSlot.G0;
        this.alternateBuffer = null;
        this.bracketedPaste2 = false;
        this.charsetSelectPending = false;
    }

    /**
     * Must mirror saveAttributes field for field; null restores the defaults.
     */
    public final void restoreAttributes(SavedCursor c) {
        if (c == null) {
            resetAttributes();
            return;
        }
        this.attributeFlags = c.foreground;
        this.currentStyle = c.background;
        this.boldAttr = c.bold;
        this.underlineAttr = c.underline;
        this.inverseAttr = c.inverse;
        this.bellPending = c.italic;
        this.autoWrapMode = c.dim;
        this.blinkAttr = c.blink;
        this.hidden = c.strikethrough;
        this.dimAttr = c.invisible;
        this.cursorInViewport = c.overline;
        this.blinkFastAttr = c.curlyUnderline;
        this.colorOverride = c.underlineColor;
    }

    public final void putCharacters(String text) {
        String text2 = text;
        GlyphKey newKey;
        GridBuffer screen = this.screen;
        // Left and right margins apply only when one of them differs from the full width. The
        // right edge is then marginRight + 1, and a wrap returns to marginLeft.
        boolean z = this.marginLeft > 0 || this.marginRight < screen.columns - 1;
        int i2 = z ? this.marginRight + 1 : screen.columns;
        int i3 = z ? this.marginLeft : 0;
        // cursorCol can be one past the last usable column after the previous write. The wrap
        // happens only when the next char arrives; without auto-wrap, the cursor is clamped back
        // to the last column instead.
        if (this.cursorCol >= i2) {
            if (this.autoWrap2) {
                setCursorColumn(i3);
                scrollUp();
            } else {
                setCursorColumn(i2 - 1);
            }
        }
        CharsetSlot selectedSlot = this.alternateBuffer;
        if (selectedSlot == null) {
            selectedSlot = this.activeCharset;
        }
        // The single-shift slot applies to one char only and is cleared whether or not it was set.
        this.alternateBuffer = null;
        CharsetMode activeMode = this.charsets[selectedSlot.ordinal()];
        boolean graphics = activeMode == CharsetMode.GRAPHICS;
        // Charset translation applies only to single-char text; clusters from printText are
        // printed as given.
        if (text.length() == 1) {
            int ordinal = activeMode.ordinal();
            if (ordinal == 1) {
                Character valueOf = Character.valueOf(text.charAt(0));
                Character ch2 = (Character) LINE_DRAWING_MAP.get(valueOf);
                if (ch2 != null) {
                    text2 = ch2.toString();
                }
            } else if (ordinal != 0) {
                Map map = CharsetTables.nationalReplacements;
                int c = text.charAt(0);
                int ordinal1 = activeMode.ordinal();
                if (ordinal1 != 0 && ordinal1 != 1) {
                    if (ordinal1 == 14 || ordinal1 == 15) {
                        // Chars 32..127 of these sets become 160..255. For DEC_SUPP the result is
                        // then looked up in decSupplemental and kept unchanged when it is absent.
                        // For example, 'A' (65) becomes 193.
                        if (32 <= c && c <= 127) {
                            c += 128;
                            if (activeMode == CharsetMode.DEC_SUPP) {
                                Character ch = (Character) CharsetTables.decSupplemental.get(c);
                                c = ch != null ? ch.charValue() : (char) c;
                            } else {
                                c = (char) c;
                            }
                        }
                    } else {
                        String str = (String) CharsetTables.nationalReplacements.get(activeMode);
                        if (str != null) {
                            int index = StringSplitter.indexOf("#@[\\]^_`{|}~", (char) c, 0, 6);
                            if (index >= 0) {
                                c = str.charAt(index);
                            }
                        }
                    }
                }
                text2 = String.valueOf((char) c);
            }
        }
        boolean wide = false;
        // Chars from the graphics set are always one cell wide. Other chars are wide when they are
        // not narrow and fall inside one of the inclusive WIDE_RANGES.
        if (!graphics && text2.length() != 0) {
            int codePoint = text2.codePointAt(0);
            if (!CharEntries.isNarrow(codePoint)) {
                for (Object entry : WIDE_RANGES) {
                    CodePointRange range = (CodePointRange) entry;
                    if (range.first <= codePoint && codePoint <= range.last) {
                        wide = true;
                        break;
                    }
                }
            }
        }
        // A wide char that would start in the last column wraps first, so both halves land on the
        // same row.
        if (wide && this.autoWrap2 && this.cursorCol == i2 - 1) {
            setCursorColumn(i3);
            scrollUp();
        }
        // Without auto-wrap, a wide char in the last column is stored as a single cell with no
        // continuation cell.
        boolean z2 = wide && this.cursorCol < i2 - 1;
        if (this.insertActive) {
            // Insert mode shifts the rest of the row right by as many cells as the char takes.
            screen.scrollRow(this.cursorRow, this.cursorCol, z2 ? 2 : 1, this.currentStyle);
        } else {
            // Overwriting half of a wide character clears its other half.
            TerminalCell existing = screen.getCell(this.cursorRow, this.cursorCol);
            if (existing.isWide && this.cursorCol + 1 < screen.columns) {
                screen.setCell(this.cursorRow, this.cursorCol + 1, new TerminalCell(null, 0, existing.background, false, false, false, false, false, false, false, false, false, false, null, null, null, false, false, 524283));
            } else if (existing.isWideContinuation) {
                int i5 = this.cursorCol - 1;
                if (i5 >= 0) {
                    screen.setCell(this.cursorRow, i5, new TerminalCell(null, 0, existing.background, false, false, false, false, false, false, false, false, false, false, null, null, null, false, false, 524283));
                }
            }
        }
        int[] codePoints = text2.codePoints().toArray();
        // Placeholder code point: the marks after it give the row, the column and more id bits.
        if (codePoints.length == 0 || codePoints[0] != 1109742) {
            newKey = null;
        } else {
            ArrayList arr = new ArrayList(3);
            int length = codePoints.length;
            for (int i6 = 1; i6 < length; i6++) {
                // Marks not in the table are skipped, so they do not change which mark gives the
                // row and which gives the column.
                Integer index = (Integer) ((Map) this.diacriticTable.getValue()).get(codePoints[i6]);
                if (index != null) {
                    arr.add(index);
                }
            }
            int foreground = this.attributeFlags;
            int imageId = foreground & 16777215;
            boolean resolved = true;
            int row = 0;
            int column = 0;
            // With no usable marks, the previous placeholder continues on its row at the next
            // column. If there is no previous placeholder, the cell gets no key.
            if (arr.size() == 0) {
                GlyphKey previous = this.keyboardMapper;
                if (previous == null) {
                    resolved = false;
                } else {
                    row = previous.row;
                    column = previous.column + 1;
                }
            } else if (arr.size() == 1) {
                row = ((Number) arr.get(0)).intValue();
                GlyphKey previous = this.keyboardMapper;
                column = previous != null && previous.row == row ? previous.column + 1 : 0;
            } else {
                row = ((Number) arr.get(0)).intValue();
                column = ((Number) arr.get(1)).intValue();
                // A third mark gives the bits of the image id above the low 8 bits of the
                // foreground. For example, foreground 0x12 and third mark 3 give 0x312. Without a
                // third mark the id is the foreground's low 24 bits.
                if (arr.size() >= 3) {
                    imageId = (foreground & 255) | (((Number) arr.get(2)).intValue() << 8);
                }
            }
            if (resolved) {
                newKey = new GlyphKey();
                newKey.imageId = imageId;
                newKey.row = row;
                newKey.column = column;
                this.keyboardMapper = newKey;
            } else {
                newKey = null;
            }
        }
        // Any char that is not a placeholder ends the continuation chain used above.
        if (newKey == null) {
            this.keyboardMapper = null;
        }
        this.iconName = text2;
        screen.setCell(this.cursorRow, this.cursorCol, new TerminalCell(text2, this.attributeFlags, this.currentStyle, this.boldAttr, this.underlineAttr, this.inverseAttr, this.bellPending, this.autoWrapMode, this.blinkAttr, this.hidden, this.dimAttr, this.cursorInViewport, this.blinkFastAttr, this.colorOverride, this.windowTitle, newKey, z2, this.insertMode, 131072));
        // This can move the cursor onto the right edge, which leaves the wrap pending for the next
        // char.
        setCursorColumn(this.cursorCol + 1);
        if (z2) {
            // The second half is a blank continuation cell in the current background, and the
            // cursor moves past it.
            screen.setCell(this.cursorRow, this.cursorCol, new TerminalCell(null, 0, this.currentStyle, false, false, false, false, false, false, false, false, false, false, null, null, null, false, false, 393211));
            setCursorColumn(this.cursorCol + 1);
        }
    }

    public final void applySgrParams(ArrayList params, Integer colonSubParam) {
        if (params.isEmpty()) {
            resetAttributes();
            return;
        }
        int i = 0;
        while (i < params.size()) {
            int intValue = ((Number) params.get(i)).intValue();
            if (intValue == 0) {
                resetAttributes();
            } else if (intValue == 1) {
                this.boldAttr = true;
            } else if (intValue == 2) {
                this.autoWrapMode = true;
            } else if (intValue == 3) {
                this.bellPending = true;
            } else if (intValue == 4) {
                // colonSubParam applies to every 4 in the list: 0 turns underline off, 3 selects
                // the curly style, and anything else gives a plain underline.
                if (colonSubParam != null && colonSubParam.intValue() == 0) {
                    this.underlineAttr = false;
                    this.blinkFastAttr = false;
                } else if (colonSubParam == null || colonSubParam.intValue() != 3) {
                    this.underlineAttr = true;
                    this.blinkFastAttr = false;
                } else {
                    this.underlineAttr = true;
                    this.blinkFastAttr = true;
                }
            } else if (intValue == 5 || intValue == 6) {
                this.blinkAttr = true;
            } else if (intValue == 7) {
                this.inverseAttr = true;
            } else if (intValue == 8) {
                this.dimAttr = true;
            } else if (intValue == 9) {
                this.hidden = true;
            } else if (intValue == 22) {
                this.boldAttr = false;
                this.autoWrapMode = false;
            } else if (intValue == 23) {
                this.bellPending = false;
            } else if (intValue == 24) {
                this.underlineAttr = false;
                this.blinkFastAttr = false;
            } else if (intValue == 25) {
                this.blinkAttr = false;
            } else if (intValue == 27) {
                this.inverseAttr = false;
            } else if (intValue == 28) {
                this.dimAttr = false;
            } else if (intValue == 29) {
                this.hidden = false;
            } else if (intValue == 53) {
                this.cursorInViewport = true;
            } else if (intValue == 55) {
                this.cursorInViewport = false;
            } else if (30 <= intValue && intValue < 38) {
                this.attributeFlags = intValue - 30;
            } else if (40 <= intValue && intValue < 48) {
                this.currentStyle = intValue - 40;
            } else if (90 <= intValue && intValue < 98) {
                // 90..97 give foreground colours 8..15, and 100..107 give background colours
                // 8..15.
                this.attributeFlags = intValue - 82;
            } else if (100 <= intValue && intValue < 108) {
                this.currentStyle = intValue - 92;
            } else if (intValue == 38 || intValue == 48) {
                int i2 = i + 1;
                // 38;5;n and 48;5;n store the palette index n as given, with no range check, and
                // skip the two parameters they consume.
                if (i2 < params.size() && ((Number) params.get(i2)).intValue() == 5 && i + 2 < params.size()) {
                    int i3 = i + 2;
                    int intValue2 = ((Number) params.get(i3)).intValue();
                    if (intValue == 38) {
                        this.attributeFlags = intValue2;
                    } else {
                        this.currentStyle = intValue2;
                    }
                    i = i3;
                } else if (i2 < params.size() && ((Number) params.get(i2)).intValue() == 2) {
                    int i4 = i + 4;
                    if (i4 < params.size()) {
                        int u = MathUtils.clamp(((Number) params.get(i + 2)).intValue(), 0, 255);
                        int u2 = MathUtils.clamp(((Number) params.get(i + 3)).intValue(), 0, 255);
                        int u3 = MathUtils.clamp(((Number) params.get(i4)).intValue(), 0, 255);
                        // Direct colours set bit 24 to tell them apart from palette indices, and
                        // each component is clamped to 0..255. For example, 38;2;255;128;0 gives
                        // 0x1FF8000.
                        int i5 = 16777216 | (u << 16) | (u2 << 8) | u3;
                        if (intValue == 38) {
                            this.attributeFlags = i5;
                        } else {
                            this.currentStyle = i5;
                        }
                        i = i4;
                    }
                }
            } else if (intValue == 39) {
                // The default foreground is palette entry 15, and the default background is entry
                // 0.
                this.attributeFlags = 15;
            } else if (intValue == 49) {
                this.currentStyle = 0;
            } else if (intValue != 58) {
                if (intValue == 59) {
                    this.colorOverride = null;
                }
            } else {
                int i6 = i + 1;
                // 58;5;n keeps n as the underline colour index; 58;2;r;g;b packs a direct colour
                // the same way as for 38.
                if (i6 < params.size() && ((Number) params.get(i6)).intValue() == 5 && i + 2 < params.size()) {
                    int i7 = i + 2;
                    this.colorOverride = (Integer) params.get(i7);
                    i = i7;
                } else if (i6 < params.size() && ((Number) params.get(i6)).intValue() == 2) {
                    int i8 = i + 4;
                    if (i8 < params.size()) {
                        int u4 = MathUtils.clamp(((Number) params.get(i + 2)).intValue(), 0, 255);
                        int u5 = MathUtils.clamp(((Number) params.get(i + 3)).intValue(), 0, 255);
                        int u6 = MathUtils.clamp(((Number) params.get(i8)).intValue(), 0, 255);
                        this.colorOverride = Integer.valueOf(16777216 | (u4 << 16) | (u5 << 8) | u6);
                        i = i8;
                    }
                }
            }
            i++;
        }
    }

    /**
     * The field names are paired across the two methods (bellPending is saved as italic,
     * autoWrapMode as dim) and must stay matched.
     */
    public final SavedCursor saveAttributes() {
        int i = this.attributeFlags;
        int i2 = this.currentStyle;
        boolean z = this.boldAttr;
        boolean z2 = this.underlineAttr;
        boolean z3 = this.inverseAttr;
        boolean z4 = this.bellPending;
        boolean z5 = this.autoWrapMode;
        boolean z6 = this.blinkAttr;
        boolean z7 = this.hidden;
        boolean z8 = this.dimAttr;
        boolean z9 = this.cursorInViewport;
        boolean z10 = this.blinkFastAttr;
        Integer num = this.colorOverride;
        final SavedCursor saved = new SavedCursor();
        saved.foreground = i;
        saved.background = i2;
        saved.bold = z;
        saved.underline = z2;
        saved.inverse = z3;
        saved.italic = z4;
        saved.dim = z5;
        saved.blink = z6;
        saved.strikethrough = z7;
        saved.invisible = z8;
        saved.overline = z9;
        saved.curlyUnderline = z10;
        saved.underlineColor = num;
        return saved;
    }

    /**
     * Deletes n cells at the cursor: the rest of the line shifts left by n, and blanks in the
     * current background fill the end. With 10 columns, cursor 3 and n = 2, cells 5..9 move to
     * 3..7 and 8..9 are blanked. If n covers the rest of the line, everything from the cursor
     * onward is blanked.
     */
    public final void eraseCharacters(int n) {
        GridBuffer screen = this.screen;
        int row = this.cursorRow;
        int col = this.cursorCol;
        int style = currentStyle;
        ReentrantLock lock = screen.lock;
        lock.lock();
        try {
            if (row >= 0 && row < screen.rows) {
                TerminalCell[] line = screen.cells[row];
                while (col + n < screen.columns) {
                    line[col] = line[col + n];
                    col++;
                }
                while (col < screen.columns) {
                    line[col] = new TerminalCell(null, 0, style, false, false, false, false, false, false, false, false, false, false, null, null, null, false, false, 524283);
                    col++;
                }
            }
        } finally {
            lock.unlock();
        }
    }
}
