package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.Set;

public final class TerminalEmulator {
    public GridBuffer screen;

    public Display host;

    public boolean bracketedPaste;

    public String pendingText;

    public String lastPrinted;

    public BoundedDeque titleStack;

    public String iconTitle;

    public String windowTitle;

    public HashMap savedPrivateModes;

    public int conformanceLevel;

    public CursorShape cursorShape;

    public volatile boolean running;

    public LinkedHashSet verticalTabStops;

    public Set tabStops;

    public volatile int modifyOtherKeysMode;

    public volatile long frameTimestamp;

    public ParseState parseState;

    public StringBuilder commandBuffer;

    public Character csiPrefix;

    public volatile TerminalConfig config;

    public boolean autoWrapMode;

    public Boolean autoWrap;

    public CharsetMode[] charsets;

    public CharsetSlot cursorKeyMode;

    public int windowPixelWidth;

    public int windowPixelHeight;

    public int marginLeft;

    public int marginRight;

    public int cellWidth;

    public int cellHeight;

    public boolean bellPending;

    public boolean sendReceiveMode;

    public boolean originMode;

    public int cursorRow;

    public int cursorCol;

    public int scrollTop;

    public int scrollBottom;

    public int savedRow;

    public int savedColumn;

    public SavedCursor savedCursor;

    public boolean leftRightMarginMode;

    public boolean alternateScreen;

    public int keyboardFlags;

    public BoundedDeque keyboardFlagsStack;

    public CharsetSlot alternateBuffer;

    public int attributeFlags;

    public int currentStyle;

    public boolean protectedMode;

    public boolean autoNewline;

    public boolean hidden;

    public boolean aborted;

    public boolean mouseTracking;

    public boolean cursorInViewport;

    public boolean autoWrapMode2;

    public boolean insertMode;

    public boolean dimAttr;

    public boolean blinkAttr;

    public boolean blinkFastAttr;

    public boolean cursorBlink;

    // Feeds one character of a control sequence: parameter characters are collected, intermediate
    // characters are remembered, and a final character turns the collected parameters into
    // screen and mode changes.
    public final void writeChar(char c) {
        if (Character.isDigit(c) || c == ';' || c == '?' || c == '>' || c == '=' || c == '<' || c == ':') {
            if (this.commandBuffer.length() >= 64) {
                this.parseState = ParseState.NORMAL;
                return;
            }
            this.commandBuffer.append(c);
            return;
        }
        if (' ' <= c && c < '0') {
            this.csiPrefix = c;
            return;
        }
        String command = this.commandBuffer.toString();
        String privateMarker = "";
        boolean isPrivate = IntParser.startsWith(command, "", false);
        boolean isGreater = IntParser.startsWith(command, "", false);
        Iterable paramParts = StringSplitter.split(StringSplitter.removePrefix(StringSplitter.removePrefix(StringSplitter.removePrefix(StringSplitter.removePrefix(command, ""), ""), ""), ""), new char[]{}, 6);
        ArrayList<String> rawParams = new ArrayList<>(CollectionUtils.collectionSizeOrDefault(paramParts));
        for (String part : (Iterable<String>) paramParts) {
            // Sub-parameters after ':' are dropped
            int colon = StringSplitter.indexOf(part, ':', 0, 6);
            if (colon != -1) {
                part = part.substring(0, colon);
            }
            rawParams.add(part);
        }
        ArrayList<Integer> parsedParams = new ArrayList<>();
        for (String raw : rawParams) {
            Integer value = IntParser.toIntOrNull(raw, 10);
            if (value != null) {
                parsedParams.add(value);
            }
        }
        ArrayList<Integer> params = new ArrayList<>(CollectionUtils.collectionSizeOrDefault(parsedParams));
        for (Integer value : parsedParams) {
            params.add(MathUtils.coerceIn(value.intValue(), -4096, 4096));
        }
        Integer subParam = null;
        if (c == 'm') {
            Iterator iterator = StringSplitter.split(command, new char[]{}, 6).iterator();
            String sub = null;
            while (iterator.hasNext()) {
                String part = (String) iterator.next();
                if (IntParser.startsWith(part, "", false)) {
                    sub = part;
                    break;
                }
            }
            if (sub != null) {
                int idx = StringSplitter.indexOf(sub, ':', 0, 6);
                if (idx != -1) {
                    sub = sub.substring(idx + 1, sub.length());
                }
                subParam = IntParser.toIntOrNull(sub, 10);
            }
        }
        if (c == 'u'
                && (IntParser.startsWith(command, "", false) || IntParser.startsWith(command, "", false)
                        || IntParser.startsWith(command, "", false) || IntParser.startsWith(command, "", false))) {
            BoundedDeque kittyFlagsStack = this.keyboardFlagsStack;
            if (IntParser.startsWith(command, "", false)) {
                this.writeSequence("" + this.keyboardFlags + "");
            } else if (IntParser.startsWith(command, "", false)) {
                kittyFlagsStack.addLast(this.keyboardFlags);
                if (kittyFlagsStack.count > 64) {
                    kittyFlagsStack.removeFirst();
                }
                this.keyboardFlags = MathUtils.coerceIn((params.size() > 0 ? params.get(0) : 1), 0, 31);
            } else if (IntParser.startsWith(command, "", false)) {
                int numPops = MathUtils.coerceIn((params.size() > 0 ? params.get(0) : 1), 1, 4096);
                for (int i = 0; i < numPops; i++) {
                    if (!kittyFlagsStack.isEmpty()) {
                        kittyFlagsStack.removeLast();
                    }
                }
                Integer token = (Integer) kittyFlagsStack.lastOrNull();
                this.keyboardFlags = token != null ? token.intValue() : 0;
            } else if (IntParser.startsWith(command, "", false)) {
                int flags = MathUtils.coerceIn((params.size() > 0 ? params.get(0) : 0), 0, 31);
                int b = (1 < params.size() ? params.get(1) : 1);
                if (b != 2) {
                    if (b == 3) {
                        flags = ~flags & this.keyboardFlags;
                    }
                } else {
                    flags |= this.keyboardFlags;
                }
                this.keyboardFlags = MathUtils.coerceIn(flags, 0, 31);
            }
            this.parseState = ParseState.NORMAL;
            this.csiPrefix = null;
            return;
        }
        if (c == 'p') {
            Character intermediate = this.csiPrefix;
            if (intermediate != null && intermediate.charValue() == '$') {
                int mode3 = (params.size() > 0 ? params.get(0) : 0);
                int seen;
                if (isPrivate) {
                    seen = this.getModeState(mode3);
                } else {
                    switch (mode3) {
                        case 4: {
                            seen = (!this.insertMode) ? 2 : 1;
                            break;
                        }
                        case 12: {
                            seen = (!this.sendReceiveMode) ? 2 : 1;
                            break;
                        }
                        case 20: {
                            seen = (!this.autoNewline) ? 2 : 1;
                            break;
                        }
                        default: {
                            seen = 0;
                            break;
                        }
                    }
                }
                String prefix = (isPrivate ? privateMarker : "");
                this.writeSequence("" + prefix + mode3 + "" + seen + "");
                this.parseState = ParseState.NORMAL;
                this.csiPrefix = null;
                return;
            }
        }
        if (c == 'w') {
            Character intermediate = this.csiPrefix;
            if (intermediate != null && intermediate.charValue() == '$' && !isPrivate && !isGreater
                    && (command.length() == 0 || Character.isDigit(command.charAt(0)))) {
                int ps = (params.size() > 0 ? params.get(0) : 0);
                this.reportRequest(ps);
                this.parseState = ParseState.NORMAL;
                this.csiPrefix = null;
                return;
            }
        }
        if (isPrivate) {
            if (this.csiPrefix == null) {
                switch (c) {
                    case 104: {
                        this.applyModes(params, c);
                        break;
                    }
                    case 108: {
                        this.applyModes(params, c);
                        break;
                    }
                    case 115: {
                        for (Integer p07 : params) {
                            int mode4 = p07.intValue();
                            int state = this.getModeState(mode4);
                            if (state != 0) {
                                this.savedPrivateModes.put(mode4, state == 1);
                            }
                        }
                        break;
                    }
                    case 114: {
                        for (Integer p08 : params) {
                            int mode5 = p08.intValue();
                            Boolean saved = (Boolean) this.savedPrivateModes.get(mode5);
                            if (saved != null) {
                                boolean targetState = saved.booleanValue();
                                int currentState = this.getModeState(mode5);
                                if (currentState != (targetState ? 1 : 2)) {
                                    char prefix2 = targetState ? 'h' : 'l';
                                    this.applyModes(ListUtils.listOf(mode5), prefix2);
                                }
                            }
                        }
                        break;
                    }
                    case 109: {
                        if ((params.size() > 0 ? params.get(0) : 0) == 4) {
                            this.writeSequence("" + this.modifyOtherKeysMode + "");
                        }
                        break;
                    }
                    case 110: {
                        this.reportDeviceStatus(params);
                        break;
                    }
                    case 74: {
                        this.setCursorColumn(this.clampCursorColumn());
                        int mode6 = (params.size() > 0 ? params.get(0) : 0);
                        GridBuffer grid = this.screen;
                        switch (mode6) {
                            case 0: {
                                this.selectiveEraseInLine(0);
                                int y = this.cursorRow + 1;
                                int rows = grid.rows;
                                for (; y < rows; y++) {
                                    this.selectiveErase(y, 0, grid.columns - 1);
                                }
                                break;
                            }
                            case 1: {
                                int row = this.cursorRow;
                                for (int y = 0; y < row; y++) {
                                    this.selectiveErase(y, 0, grid.columns - 1);
                                }
                                this.selectiveEraseInLine(1);
                                break;
                            }
                            case 2: {
                                int rows = grid.rows;
                                for (int y = 0; y < rows; y++) {
                                    this.selectiveErase(y, 0, grid.columns - 1);
                                }
                                break;
                            }
                        }
                        break;
                    }
                    case 75: {
                        this.setCursorColumn(this.clampCursorColumn());
                        this.selectiveEraseInLine((params.size() > 0 ? params.get(0) : 0));
                        break;
                    }
                }
            }
            this.host.requestRedraw();
            this.parseState = ParseState.NORMAL;
            this.csiPrefix = null;
            return;
        }
        if (isGreater && this.csiPrefix == null && (c == 'm' || c == 'n')) {
            int ps2 = (params.size() > 0 ? params.get(0) : 0);
            if (ps2 == 4) {
                this.modifyOtherKeysMode = (c == 'm' && params.size() > 1) ? MathUtils.coerceIn(params.get(1).intValue(), 0, 2) : 0;
            }
            this.parseState = ParseState.NORMAL;
            this.csiPrefix = null;
            return;
        }
        if ((!isGreater && !IntParser.startsWith(command, "", false) && !IntParser.startsWith(command, "", false)) || c == 'c' || c == 'q') {
            Character intermediate = this.csiPrefix;
            // Only some intermediate/final combinations are accepted
            if (intermediate != null && (intermediate.charValue() == ' ' ? c != 'q'
                    : intermediate.charValue() == '"' ? c != 'q' && c != 'p'
                    : intermediate.charValue() != '!' || c != 'p')) {
                this.parseState = ParseState.NORMAL;
                this.csiPrefix = null;
                return;
            }
            if (StringSplitter.contains("", c)) {
                this.setCursorColumn(this.clampCursorColumn());
            }
            switch (c) {
                case 65: {
                    int n = (params.size() > 0 ? params.get(0) : 1);
                    this.setCursorRow(MathUtils.coerceAtLeast(this.cursorRow - MathUtils.coerceAtLeast(n, 1), 0));
                    break;
                }
                case 66: {
                    int row = this.cursorRow;
                    int target = MathUtils.coerceAtLeast((params.size() > 0 ? params.get(0) : 1), 1) + row;
                    int maxRow = this.screen.getRowCount() - 1;
                    this.setCursorRow(target > maxRow ? maxRow : target);
                    break;
                }
                case 67: {
                    int col = this.cursorCol;
                    int target = MathUtils.coerceAtLeast((params.size() > 0 ? params.get(0) : 1), 1) + col;
                    int maxCol = this.screen.getColumnCount() - 1;
                    this.setCursorColumn(target > maxCol ? maxCol : target);
                    break;
                }
                case 68: {
                    int n8 = (params.size() > 0 ? params.get(0) : 1);
                    this.setCursorColumn(MathUtils.coerceAtLeast(this.cursorCol - MathUtils.coerceAtLeast(n8, 1), 0));
                    break;
                }
                case 69: {
                    int row = this.cursorRow;
                    int target = MathUtils.coerceAtLeast((params.size() > 0 ? params.get(0) : 1), 1) + row;
                    int maxRow = this.screen.getRowCount() - 1;
                    this.setCursorRow(target > maxRow ? maxRow : target);
                    this.setCursorColumn(0);
                    break;
                }
                case 70: {
                    int n12 = (params.size() > 0 ? params.get(0) : 1);
                    this.setCursorRow(MathUtils.coerceAtLeast(this.cursorRow - MathUtils.coerceAtLeast(n12, 1), 0));
                    this.setCursorColumn(0);
                    break;
                }
                case 71:
                case 96: {
                    int n13 = (params.size() > 0 ? params.get(0) : 1);
                    this.setCursorColumn(MathUtils.coerceIn(n13 - 1, 0, this.screen.getColumnCount() - 1));
                    break;
                }
                case 72:
                case 102: {
                    if (this.originMode) {
                        int top = this.scrollTop;
                        this.setCursorRow(MathUtils.coerceIn((params.size() > 0 ? params.get(0) : 1) + top - 1, this.scrollTop, this.scrollBottom));
                        int left = this.marginLeft;
                        this.setCursorColumn(MathUtils.coerceIn((1 < params.size() ? params.get(1) : 1) + left - 1, this.marginLeft, this.marginRight));
                        break;
                    }
                    this.setCursorRow(MathUtils.coerceIn((params.size() > 0 ? params.get(0) : 1) - 1, 0, this.screen.getRowCount() - 1));
                    this.setCursorColumn(MathUtils.coerceIn((1 < params.size() ? params.get(1) : 1) - 1, 0, this.screen.getColumnCount() - 1));
                    break;
                }
                case 73: {
                    int count = MathUtils.coerceIn((params.size() > 0 ? params.get(0) : 1), 1, this.screen.getColumnCount());
                    for (int i = 0; i < count; i++) {
                        this.setCursorColumn(this.nextTabStop(this.cursorCol));
                    }
                    break;
                }
                case 74: {
                    this.eraseInDisplay((params.size() > 0 ? params.get(0) : 0));
                    break;
                }
                case 75: {
                    this.eraseInLine((params.size() > 0 ? params.get(0) : 0));
                    break;
                }
                case 80: {
                    this.deleteCharacters(MathUtils.coerceIn((params.size() > 0 ? params.get(0) : 1), 1, this.screen.getColumnCount()));
                    break;
                }
                case 83: {
                    int row = this.cursorRow;
                    this.setCursorRow(this.scrollBottom);
                    int count2 = MathUtils.coerceIn((params.size() > 0 ? params.get(0) : 1), 1, this.screen.getRowCount());
                    for (int i7 = 0; i7 < count2; i7++) {
                        this.scrollUp();
                    }
                    this.setCursorRow(row);
                    break;
                }
                case 84: {
                    int row = this.cursorRow;
                    this.setCursorRow(this.scrollTop);
                    int count = MathUtils.coerceIn((params.size() > 0 ? params.get(0) : 1), 1, this.screen.getRowCount());
                    for (int i = 0; i < count; i++) {
                        this.scrollDown();
                    }
                    this.setCursorRow(row);
                    break;
                }
                case 88: {
                    this.eraseCharacters(MathUtils.coerceIn((params.size() > 0 ? params.get(0) : 1), 1, this.screen.getColumnCount()));
                    break;
                }
                case 90: {
                    int count3 = MathUtils.coerceIn((params.size() > 0 ? params.get(0) : 1), 1, this.screen.getColumnCount());
                    for (int i8 = 0; i8 < count3; i8++) {
                        this.setCursorColumn(this.previousTabStop(this.cursorCol));
                    }
                    break;
                }
                case 97: {
                    int col = this.cursorCol;
                    int target = MathUtils.coerceAtLeast((params.size() > 0 ? params.get(0) : 1), 1) + col;
                    int maxCol = this.screen.getColumnCount() - 1;
                    this.setCursorColumn(target > maxCol ? maxCol : target);
                    break;
                }
                case 98: {
                    String lastRaw = this.lastPrinted;
                    if (lastRaw != null) {
                        int count4 = MathUtils.coerceIn((params.size() > 0 ? params.get(0) : 1), 1, this.screen.getColumnCount());
                        for (int i9 = 0; i9 < count4; i9++) {
                            this.putCharacters(lastRaw);
                        }
                    }
                    break;
                }
                case 99: {
                    if (IntParser.startsWith(command, "", false)) {
                        this.writeSequence("");
                        break;
                    }
                    if (isGreater) {
                        this.writeSequence(this.config.secondaryAttributes);
                        break;
                    }
                    if ((params.size() > 0 ? params.get(0) : 0) == 0) {
                        this.writeSequence(this.conformanceLevel <= 1 ? "" : this.config.primaryAttributes);
                    }
                    break;
                }
                case 100: {
                    int param7 = (params.size() > 0 ? params.get(0) : 1);
                    this.setCursorRow(MathUtils.coerceIn(param7 - 1, 0, this.screen.getRowCount() - 1));
                    break;
                }
                case 101: {
                    int oldRow = this.cursorRow;
                    int target = MathUtils.coerceAtLeast((params.size() > 0 ? params.get(0) : 1), 1) + oldRow;
                    int maxRow = this.screen.getRowCount() - 1;
                    this.setCursorRow(target > maxRow ? maxRow : target);
                    break;
                }
                case 103: {
                    int mode7 = (params.size() > 0 ? params.get(0) : 0);
                    switch (mode7) {
                        case 0: {
                            if (this.tabStops == null) {
                                // Default stops every 8 columns
                                IntStepRange columnSteps = MathUtils.step(MathUtils.until(0, this.screen.columns), 8);
                                LinkedHashSet defaultStops;
                                if (columnSteps instanceof Collection) {
                                    defaultStops = new LinkedHashSet<>((Collection) columnSteps);
                                } else {
                                    defaultStops = new LinkedHashSet<>();
                                    IterableUtils.toCollection(columnSteps, defaultStops);
                                }
                                this.tabStops = defaultStops;
                            }
                            this.tabStops.remove(this.cursorCol);
                            break;
                        }
                        case 1: {
                            Set lineStops = this.verticalTabStops;
                            if (lineStops != null) {
                                lineStops.remove(this.cursorRow);
                            }
                            break;
                        }
                        case 2: {
                            this.verticalTabStops = new LinkedHashSet<>();
                            break;
                        }
                        case 3: {
                            this.tabStops = new LinkedHashSet<>();
                            break;
                        }
                    }
                    break;
                }
                case 108:
                case 104: {
                    boolean z = (c == 'h');
                    if (params.contains(4)) {
                        this.insertMode = z;
                    }
                    if (params.contains(12)) {
                        this.sendReceiveMode = z;
                    }
                    if (params.contains(20)) {
                        this.autoNewline = z;
                    }
                    break;
                }
                case 109: {
                    this.applySgrParams(params, subParam);
                    break;
                }
                case 110: {
                    int param8 = (params.size() > 0 ? params.get(0) : 0);
                    switch (param8) {
                        case 5: {
                            this.writeSequence("");
                            break;
                        }
                        case 6: {
                            int row2 = this.cursorRow;
                            if (this.originMode) {
                                row2 -= this.scrollTop;
                            }
                            if (row2 < 0) {
                                row2 = 0;
                            }
                            int p3 = row2 + 1;
                            int col = this.clampCursorColumn();
                            if (this.originMode) {
                                col -= this.marginLeft;
                            }
                            if (col < 0) {
                                col = 0;
                            }
                            int p4 = col + 1;
                            this.writeSequence(StringConcat.join("", p3, "", p4, ""));
                            break;
                        }
                    }
                    break;
                }
                case 112: {
                    Character intermediate1 = this.csiPrefix;
                    if (intermediate1 != null && intermediate1.charValue() == '!') {
                        this.resetState();
                        break;
                    }
                    if (intermediate1 != null && intermediate1.charValue() == '"') {
                        this.handleDeviceMode(params);
                        break;
                    }
                    break;
                }
                case 113: {
                    Character intermediate1 = this.csiPrefix;
                    if (intermediate1 == null || intermediate1.charValue() != ' ') {
                        if (isGreater && (params.size() > 0 ? params.get(0) : 0) == 0) {
                            this.writeSequence("");
                            break;
                        }
                        Character intermediate2 = this.csiPrefix;
                        if (intermediate2 == null || intermediate2.charValue() != '"') {
                            break;
                        }
                        this.protectedMode = (params.size() > 0 ? params.get(0) : 0) == 1;
                        break;
                    }
                    int p5 = (params.size() > 0 ? params.get(0) : 1);
                    boolean blink = p5 == 0 || p5 % 2 == 1;
                    this.cursorBlink = blink;
                    this.screen.cursorBlink = blink;
                    CursorShape designatedShape;
                    switch (p5) {
                        case 3:
                        case 4: {
                            designatedShape = CursorShape.UNDERLINE;
                            break;
                        }
                        case 5:
                        case 6: {
                            designatedShape = CursorShape.BAR;
                            break;
                        }
                        default: {
                            designatedShape = CursorShape.BLOCK;
                            break;
                        }
                    }
                    this.cursorShape = designatedShape;
                    this.screen.cursorShape = designatedShape;
                    break;
                }
                case 114: {
                    int rawTop = (params.size() > 0 ? params.get(0) : 1);
                    int top = MathUtils.coerceIn(rawTop - 1, 0, this.screen.getRowCount() - 1);
                    int rawBottom = (1 < params.size() ? params.get(1) : Integer.valueOf(this.screen.getRowCount()));
                    int bottom = MathUtils.coerceIn(rawBottom - 1, 0, this.screen.getRowCount() - 1);
                    if (top < bottom) {
                        this.scrollTop = top;
                        this.scrollBottom = bottom;
                    } else {
                        this.scrollTop = 0;
                        this.scrollBottom = this.screen.getRowCount() - 1;
                    }
                    this.setCursorRow(this.scrollTop);
                    this.setCursorColumn(0);
                    break;
                }
                case 115: {
                    if (this.leftRightMarginMode) {
                        int rawLeft = (params.size() > 0 ? params.get(0) : 1);
                        int left = MathUtils.coerceIn(rawLeft - 1, 0, this.screen.getColumnCount() - 1);
                        int colParam = (1 < params.size() ? params.get(1) : Integer.valueOf(this.screen.getColumnCount()));
                        int right = MathUtils.coerceIn(colParam - 1, 0, this.screen.getColumnCount() - 1);
                        if (left < right) {
                            this.marginLeft = left;
                            this.marginRight = right;
                        } else {
                            this.marginLeft = 0;
                            this.marginRight = this.screen.getColumnCount() - 1;
                        }
                        this.setCursorRow(this.scrollTop);
                        this.setCursorColumn(this.marginLeft);
                    } else {
                        this.savedRow = this.cursorRow;
                        this.savedColumn = this.cursorCol;
                        this.savedCursor = this.saveAttributes();
                    }
                    break;
                }
                case 116: {
                    int param9 = (params.size() > 0 ? params.get(0) : 0);
                    switch (param9) {
                        case 16: {
                            int width = this.cellWidth;
                            if (width > 0) {
                                int height = this.cellHeight;
                                if (height > 0) {
                                    this.writeSequence(StringConcat.join("", height, "", width, ""));
                                }
                            }
                            break;
                        }
                        case 18: {
                            this.writeSequence(StringConcat.join("", this.screen.getRowCount(), "", this.screen.getColumnCount(), ""));
                            break;
                        }
                        case 19: {
                            this.writeSequence(StringConcat.join("", this.screen.getRowCount(), "", this.screen.getColumnCount(), ""));
                            break;
                        }
                        case 14: {
                            int width2 = this.windowPixelWidth;
                            if (width2 > 0) {
                                int height2 = this.windowPixelHeight;
                                if (height2 > 0) {
                                    this.writeSequence(StringConcat.join("", height2, "", width2, ""));
                                }
                            }
                            break;
                        }
                        case 22: {
                            if (this.titleStack.size() >= 64) {
                                this.titleStack.removeFirst();
                            }
                            this.titleStack.addLast(Pairs.of(this.iconTitle, this.windowTitle));
                            break;
                        }
                        case 23: {
                            BoundedDeque stack = this.titleStack;
                            ValuePair titles = (ValuePair) (stack.isEmpty() ? null : stack.removeLast());
                            if (titles == null) {
                                titles = Pairs.of("", "");
                            }
                            String popIcon = (String) titles.first();
                            String popTitle = (String) titles.second();
                            int popMode = (1 < params.size() ? params.get(1) : 0);
                            switch (popMode) {
                                case 1: {
                                    this.iconTitle = popIcon;
                                    break;
                                }
                                case 2: {
                                    this.windowTitle = popTitle;
                                    break;
                                }
                                default: {
                                    this.iconTitle = popIcon;
                                    this.windowTitle = popTitle;
                                    break;
                                }
                            }
                            break;
                        }
                    }
                    break;
                }
                case 117: {
                    this.setCursorRow(MathUtils.coerceIn(this.savedRow, 0, this.screen.getRowCount() - 1));
                    this.setCursorColumn(MathUtils.coerceIn(this.savedColumn, 0, this.screen.getColumnCount() - 1));
                    SavedCursor saved = this.savedCursor;
                    if (saved != null) {
                        this.restoreAttributes(saved);
                    }
                    break;
                }
                case 120: {
                    if (this.csiPrefix == null) {
                        int request = (params.size() > 0 ? params.get(0) : 0);
                        if (request == 0 || request == 1) {
                            request += 2;
                            this.writeSequence("" + request + "");
                        }
                    }
                    break;
                }
                case 64: {
                    int p9 = MathUtils.coerceIn((params.size() > 0 ? params.get(0) : 1), 1, this.screen.getColumnCount());
                    this.screen.scrollRow(this.cursorRow, this.cursorCol, p9, this.currentStyle);
                    break;
                }
                case 77: {
                    int p10 = MathUtils.coerceIn((params.size() > 0 ? params.get(0) : 1), 1, this.screen.getRowCount());
                    this.deleteLines(p10);
                    break;
                }
                case 76: {
                    int p11 = MathUtils.coerceIn((params.size() > 0 ? params.get(0) : 1), 1, this.screen.getRowCount());
                    this.insertLines(p11);
                    break;
                }
                default:
                    break;
            }
            this.host.requestRedraw();
            this.parseState = ParseState.NORMAL;
            this.csiPrefix = null;
            return;
        }
        this.parseState = ParseState.NORMAL;
        this.csiPrefix = null;
    }
}
