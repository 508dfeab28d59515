package unnamed;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.locks.ReentrantLock;

/**
 * Terminal emulator state: escape-sequence parsing, status reports and
 * full terminal reset.
 */
public final class TerminalEmulator {
    public boolean ansiEnabled;
    public boolean blinking;
    public Boolean autoWrapOverride;
    public boolean protectedAttr;
    public Character csiPrefix;
    public boolean animating;
    public boolean applicationCursorKeys;
    public boolean applicationKeypad;
    public boolean mouseTracking;
    public boolean dcsEscapePending;
    public boolean alternateScreen;
    public boolean cursorBlinking;
    public volatile int modifyOtherKeysMode;
    public DcsState dcsState;
    public HashMap customKeys;
    public StringBuilder dcsBuffer;
    public CharsetSlot designatedSlot;
    public CharsetSlot activeCharset;
    public CharsetSlot singleShift;
    public boolean attrBold;
    public boolean attrUnderline;
    public boolean attrInverse;
    public boolean attrHidden;
    public boolean attrItalic;
    public boolean attrBlink;
    public SavedCursor savedCursor;
    public SavedCursor altSavedCursor;
    public boolean attrDim;
    public boolean attrStrikethrough;
    public GridBuffer screen;
    public String windowTitle;
    public BoundedDeque eventLog;
    public String iconName;
    public int cursorRow;
    public int scrollTop;
    public int cursorCol;
    public int scrollBottom;
    public int marginLeft;
    public int marginRight;
    public boolean appCursorKeys;
    public boolean cursorSaved;
    public boolean keypadApplicationMode;
    public boolean originMode;
    public int bufferSize;
    public boolean insertActive;
    public BoundedDeque secondaryBuffer;
    public boolean autoNewline;
    public boolean closed;
    public boolean autoRepeat;
    public BoundedDeque errorStream;
    public int savedRow;
    public boolean bracketedPaste;
    public int savedColumn;
    public boolean autoWrap;
    public boolean blinkState;
    public boolean alternateScreenActive;
    public CursorShape cursorShape;
    public boolean focusEvents;
    /**
     * Null means default stops at every eighth column. Explicit stops are created on the first ESC
     * H.
     */
    public Set tabStops;
    public volatile boolean running;
    public LinkedHashSet recentCommands;
    public ParseState parseState;
    public CharsetMode[] charsets;
    public StringBuilder commandBuffer;
    public boolean charset96;
    public StringBuilder oscBuffer;
    public boolean charsetSelectPending;
    public StringBuilder dcsParams;
    public char intermediateChar;
    public boolean dcsTerminated;
    public volatile GridListener listener;
    public StringBuilder apcBuffer;
    public int terminalLevel;

    /**
     * Answers a status request with a fixed or computed reply. Codes not listed get no reply.
     */
    public final void reportDeviceStatus(ArrayList params) {
        // A missing parameter counts as 0, which matches no case, so nothing is written.
        final int param = (params.size() > 0 ? ((Number) params.get(0)).intValue() : 0);
        switch (param) {
            case 6: {
                // Cursor position, relative to the margins in origin mode.
                boolean b = this.originMode;
                // In origin mode the position is relative to scrollTop and marginLeft. A cursor
                // above or left of the margins gives a negative value, which is clamped to 0
                // before the 1-based +1. Example: row 5 with scrollTop 3 reports row 3, and row 2
                // reports row 1.
                int n = this.cursorRow;
                if (b) n -= this.scrollTop;
                boolean b2 = this.originMode;
                int n2 = this.clampCursorColumn();
                if (b2) n2 -= this.marginLeft;
                this.writeSequence("\u001b[?" + (((n < 0) ? 0 : n) + 1) + ";" + (((n2 < 0) ? 0 : n2) + 1) + ";1R");
                return;
            } case 15: {
                this.writeSequence("\u001b[?13n");
                return;
            } case 26: {
                this.writeSequence("\u001b[?27;1;0;0n");
                return;
            } case 25: {
                this.writeSequence("\u001b[?20n");
                return;
            } case 53: {
                this.writeSequence("\u001b[?50n");
                return;
            } case 55: {
                this.writeSequence("\u001b[?50n");
                return;
            } case 56: {
                this.writeSequence("\u001b[?57;0n");
                return;
            } case 63: {
                final int n3 = 1;
                // The second parameter is echoed back, or 0 when there is none.
                String string = "\u001bP" + ((n3 < params.size()) ? params.get(n3) : 0) + "!~0000\u001b\\";
                this.writeSequence(string);
                return;
            } case 62: {
                this.writeSequence("\u001b[0*{");
                return;
            } case 75: {
                this.writeSequence("\u001b[?70n");
                return;
            } case 85: {
                this.writeSequence("\u001b[?83n");
                return;
            }
            default: {
            }
        }
    }

    /**
     * Answers presentation state requests. Selector 1 reports cursor information, 2 reports tab
     * stops, and any other selector is ignored.
     */
    public final void reportRequest(int selector) {
        switch (selector) {
            case 1: {
                // Cursor information report: position, rendition, flags and charsets.
                int rendition = (this.attrBold ? 1 : 0) + 64 + (this.attrUnderline ? 2 : 0) + (this.attrBlink ? 4 : 0) + (this.attrInverse ? 8 : 0);
                int attributes = (this.protectedAttr ? 1 : 0) + 64;
                int flags = (this.originMode ? 1 : 0) + 64;
                CharsetSlot shift = this.singleShift;
                // Flag bits on top of 64: origin mode 1, G2 single shift 2, G3 single shift 4,
                // cursor column at or past the screen width 8. Example: origin mode with cursorCol
                // equal to columns gives 64+1+8 = 73, sent as 'I'.
                flags = flags + (shift == CharsetSlot.G2 ? 2 : 0) + (shift != CharsetSlot.G3 ? 0 : 4) + (this.cursorCol < this.screen.columns ? 0 : 8);
                int extendedSets = 0;
                int index = 0;
                // Bit i is set when charset slot i holds LATIN1_SUPP. Example: slots 1 and 3 give
                // 0b1010 = 10, so setSizes is 74, sent as 'J'.
                for (CharsetMode mode : this.charsets) {
                    int next = index + 1;
                    if (mode == CharsetMode.LATIN1_SUPP) {
                        extendedSets |= 1 << index;
                    }
                    index = next;
                }
                int setSizes = 64 + extendedSets;
                String designations = ArrayOps.joinToString(this.charsets, new ItemFormatter(2), 30);
                int row = this.cursorRow;
                // A negative row is clamped to 0, and then both coordinates are made 1-based.
                int reportedRow = (row < 0 ? 0 : row) + 1;
                int reportedColumn = this.clampCursorColumn() + 1;
                // This is the enum ordinal, so reordering the CharsetSlot constants changes the
                // reported value.
                int glSlot = this.activeCharset.ordinal();
                this.writeSequence(StringConcat.builderOf("\u001bP1$u", reportedRow, ";", reportedColumn, ";1;").append((char) rendition).append(";").append((char) attributes).append(";")
                        .append((char) flags).append(";").append(glSlot).append(";2;").append((char) setSizes).append(";").append(designations)
                        .append("\u001b\\").toString());
                return;
            }
            case 2: {
                // Tab stop report; without explicit stops, every eighth column.
                Set ids = this.tabStops;
                // Missing explicit stops are built locally as 0, 8, 16, ... and are not stored,
                // unlike ESC H.
                if (ids == null) {
                    SteppedRange range = RangeUtils.step(RangeUtils.until(0, this.screen.columns), 8);
                    LinkedHashSet set;
                    if (range instanceof Collection) {
                        set = new LinkedHashSet<>((Collection) range);
                    } else {
                        set = new LinkedHashSet<>();
                        CollectionUtils.toCollection(range, set);
                    }
                    ids = set;
                }
                ArrayList inside = new ArrayList<>();
                for (Object stop : ids) {
                    int column = ((Number) stop).intValue();
                    // Column 0 and columns at or past the width are left out. With 80 columns the
                    // default set reports 8/16/.../72.
                    if (1 <= column && column < this.screen.columns) {
                        inside.add(stop);
                    }
                }
                List sortedWith;
                // Stops are sorted because the LinkedHashSet keeps insertion order and ESC H can
                // add them in any order. The Comparable array cast needs all stops to be mutually
                // comparable numbers.
                if (inside.size() <= 1) {
                    sortedWith = CollectionUtils.toList(inside);
                } else {
                    Object[] items = inside.toArray(new Comparable[0]);
                    if (items.length > 1) {
                        Arrays.sort(items);
                    }
                    sortedWith = Arrays.asList(items);
                }
                final String string = "\u001bP2$u" + CollectionUtils.joinToString(sortedWith, "/", null, null, new ItemFormatter(3), 30) + "\u001b\\";
                this.writeSequence(string);
                return;
            }
            default: {
            }
        }
    }

    /**
     * Handles the character after ESC. Most branches return to NORMAL, and the rest enter a
     * sub-state that consumes later characters.
     */
    public final void handleEscape(char ch) {
        switch (ch) {
            case '[': {
                this.parseState = ParseState.CSI;
                // The buffer and prefix are cleared so nothing from the previous CSI sequence
                // leaks into this one.
                BuilderUtils.clear(this.commandBuffer);
                this.csiPrefix = null;
                return;
            }
            case 'D': {
                this.scrollUp();
                this.parseState = ParseState.NORMAL;
                return;
            }
            case 'M': {
                this.reverseIndex();
                this.parseState = ParseState.NORMAL;
                return;
            }
            case 'E': {
                this.setCursorColumn(0);
                this.scrollUp();
                this.parseState = ParseState.NORMAL;
                return;
            }
            case 'H': {
                // Set a tab stop at the cursor column; defaults start at every eighth column.
                if (this.tabStops == null) {
                    SteppedRange range = RangeUtils.step(RangeUtils.until(0, this.screen.columns), 8);
                    LinkedHashSet set;
                    if (range instanceof Collection) {
                        set = new LinkedHashSet<>((Collection) range);
                    } else {
                        set = new LinkedHashSet<>();
                        CollectionUtils.toCollection(range, set);
                    }
                    this.tabStops = set;
                }
                Set stops = this.tabStops;
                stops.add(this.cursorCol);
                this.parseState = ParseState.NORMAL;
                return;
            }
            case '7': {
                this.savedRow = this.cursorRow;
                this.savedColumn = this.cursorCol;
                this.savedCursor = this.saveAttributes();
                this.parseState = ParseState.NORMAL;
                return;
            }
            case '8': {
                // The restored position is clamped to the current screen size, so a save made on a
                // larger screen still lands on screen. With no prior save both fields are 0 and
                // the cursor goes home. Attributes are restored only if a SavedCursor exists.
                this.setCursorRow(RangeUtils.clamp(this.savedRow, 0, this.screen.rows - 1));
                this.setCursorColumn(RangeUtils.clamp(this.savedColumn, 0, this.screen.columns - 1));
                final SavedCursor saved = this.savedCursor;
                if (saved != null) {
                    this.restoreAttributes(saved);
                }
                this.parseState = ParseState.NORMAL;
                return;
            }
            // The 94-character designations for G0 to G3 clear any pending 96-character or select
            // state from an earlier sequence.
            case '(': {
                this.parseState = ParseState.CHARSET;
                this.designatedSlot = CharsetSlot.G0;
                this.charset96 = false;
                this.charsetSelectPending = false;
                return;
            }
            case ')': {
                this.parseState = ParseState.CHARSET;
                this.designatedSlot = CharsetSlot.G1;
                this.charset96 = false;
                this.charsetSelectPending = false;
                return;
            }
            case '*': {
                this.parseState = ParseState.CHARSET;
                this.designatedSlot = CharsetSlot.G2;
                this.charset96 = false;
                this.charsetSelectPending = false;
                return;
            }
            case '+': {
                this.parseState = ParseState.CHARSET;
                this.designatedSlot = CharsetSlot.G3;
                this.charset96 = false;
                this.charsetSelectPending = false;
                return;
            }
            // The 96-character designations exist only for G1 to G3. The parser then waits for the
            // final character in CHARSET state.
            case '-': {
                this.parseState = ParseState.CHARSET;
                this.designatedSlot = CharsetSlot.G1;
                this.charset96 = true;
                this.charsetSelectPending = false;
                return;
            }
            case '.': {
                this.parseState = ParseState.CHARSET;
                this.designatedSlot = CharsetSlot.G2;
                this.charset96 = true;
                this.charsetSelectPending = false;
                return;
            }
            case '/': {
                this.parseState = ParseState.CHARSET;
                this.designatedSlot = CharsetSlot.G3;
                this.charset96 = true;
                this.charsetSelectPending = false;
                return;
            }
            case 'c': {
                // Full reset.
                this.screen.clearFromRow(0);
                GridBuffer buffer = this.screen;
                // Images and placements are cleared while holding the buffer's lock, so holders of
                // that lock never see them half cleared.
                ReentrantLock lock = buffer.lock;
                lock.lock();
                try {
                    buffer.images.clear();
                    buffer.placements.clear();
                } finally {
                    lock.unlock();
                }
                this.setCursorRow(0);
                this.setCursorColumn(0);
                this.resetAttributes();
                this.scrollTop = 0;
                // The scroll region and margins go back to the full current screen.
                this.scrollBottom = this.screen.rows - 1;
                this.marginLeft = 0;
                this.marginRight = this.screen.columns - 1;
                this.cursorSaved = false;
                this.blinkState = true;
                this.screen.pendingRedraw = true;
                this.cursorShape = CursorShape.BLOCK;
                this.screen.cursorShape = this.cursorShape;
                this.windowTitle = null;
                this.iconName = null;
                this.appCursorKeys = false;
                this.keypadApplicationMode = false;
                this.bracketedPaste = false;
                this.autoWrap = true;
                this.alternateScreenActive = false;
                this.focusEvents = false;
                this.running = false;
                this.savedCursor = null;
                this.altSavedCursor = null;
                this.screen.events = null;
                this.originMode = false;
                this.insertActive = false;
                this.screen.wrapPending = false;
                this.autoNewline = false;
                this.closed = false;
                this.autoRepeat = true;
                ArrayOps.fillWith(this.charsets, CharsetMode.ASCII);
                this.charset96 = false;
                this.charsetSelectPending = false;
                this.ansiEnabled = false;
                this.blinking = false;
                this.autoWrapOverride = null;
                this.protectedAttr = false;
                this.animating = false;
                this.screen.running = false;
                this.applicationCursorKeys = false;
                this.mouseTracking = false;
                this.modifyOtherKeysMode = 0;
                this.alternateScreen = false;
                this.cursorBlinking = false;
                this.customKeys.clear();
                // The conformance level is reloaded from the listener, so a listener must be set
                // before a full reset.
                this.terminalLevel = this.listener.conformanceLevel;
                this.activeCharset = CharsetSlot.G0;
                this.singleShift = null;
                this.applicationKeypad = false;
                this.dcsEscapePending = false;
                this.dcsTerminated = false;
                BuilderUtils.clear(this.dcsParams);
                this.dcsState = null;
                this.dcsBuffer.setLength(0);
                this.bufferSize = 0;
                this.secondaryBuffer.clear();
                this.errorStream.clear();
                this.parseState = ParseState.NORMAL;
                this.eventLog.clear();
                // A null tabStops restores the implicit stops every eighth column.
                this.tabStops = null;
                // recentCommands is left null here, so code that reads it after a reset must
                // handle null.
                this.recentCommands = null;
                this.parseState = ParseState.NORMAL;
                return;
            }
            case 'n': {
                this.activeCharset = CharsetSlot.G2;
                return;
            }
            case 'o': {
                this.activeCharset = CharsetSlot.G3;
                return;
            }
            case 'N': {
                // The single shift is reflected in the flags of the cursor information report.
                this.singleShift = CharsetSlot.G2;
                return;
            }
            case 'O': {
                this.singleShift = CharsetSlot.G3;
                return;
            }
            // The intermediate is kept, and the next character completes the sequence.
            case ' ':
            case '%': {
                this.intermediateChar = ch;
                this.parseState = ParseState.ESC_INTERMEDIATE;
                return;
            }
            case '#': {
                this.parseState = ParseState.DECALN_CHECK;
                return;
            }
            case 'Z': {
                // Above level 1 the reply comes from the listener, and otherwise a fixed reply is
                // sent.
                this.writeSequence((this.terminalLevel > 1) ? this.listener.deviceAttributesReply : "\u001b[?1;2c");
                this.parseState = ParseState.NORMAL;
                return;
            }
            case '=': {
                this.keypadApplicationMode = true;
                this.parseState = ParseState.NORMAL;
                return;
            }
            case '>': {
                this.keypadApplicationMode = false;
                this.parseState = ParseState.NORMAL;
                return;
            }
            case 'P': {
                // All DCS state is cleared so a new string does not inherit data or a terminator
                // from the previous one.
                this.parseState = ParseState.DCS;
                BuilderUtils.clear(this.dcsParams);
                this.dcsTerminated = false;
                this.dcsState = null;
                this.dcsBuffer.setLength(0);
                return;
            }
            case ']': {
                this.parseState = ParseState.OSC;
                BuilderUtils.clear(this.oscBuffer);
                return;
            }
            case '_': {
                this.parseState = ParseState.APC;
                BuilderUtils.clear(this.apcBuffer);
                return;
            }
            // This shares the APC state and buffer, so its content is collected and handled as
            // APC.
            case 'X': {
                this.parseState = ParseState.APC;
                BuilderUtils.clear(this.apcBuffer);
                return;
            }
            case '^': {
                this.parseState = ParseState.APC;
                BuilderUtils.clear(this.apcBuffer);
                return;
            }
            default: {
                // An unrecognised final character drops the sequence without output.
                this.parseState = ParseState.NORMAL;
            }
        }
    }
}
