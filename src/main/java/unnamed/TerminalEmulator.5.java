package unnamed;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import java.lang.invoke.VarHandle;
import java.net.URLDecoder;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.locks.ReentrantLock;

// Terminal emulator state. Covers erase operations, scroll regions, and the handling of OSC, DCS and
// APC control strings, including clipboard and image transfers.
public final class TerminalEmulator {

    public boolean eightBitControls;

    public StringBuilder pendingOutput;

    public Map attributeMap;

    public boolean insertMode;

    public boolean animating;

    public StringBuilder pendingText;

    public LazyValue executorHolder;

    public volatile int modifyOtherKeysMode;

    public DcsState dcsState;

    public StringBuilder dcsBuffer;

    public EmulatorOptions options;

    public int attributeFlags;

    public boolean scrollbackClearEnabled;

    public int currentStyle;

    public boolean boldAttr;

    public boolean underline;

    public boolean inverseAttr;

    public boolean italicAttr;

    public boolean dimAttr;

    public volatile long lastInputTime;

    public boolean blinkAttr;

    public boolean strikethroughAttr;

    public boolean hiddenAttr;

    public boolean overlineAttr;

    public boolean curlyUnderline;

    public GridBuffer screen;

    public Integer colorOverride;

    public Display host;

    public String hyperlink;

    public BoundedDeque eventLog;

    public String statusText;

    public int cursorRow;

    public int scrollTop;

    public int cursorCol;

    public int scrollBottom;

    public VtParser vteParser;

    public int marginLeft;

    public int marginRight;

    public boolean focusEvents;

    public boolean appCursorKeys;

    public BoundedDeque alternateBuffer;

    public String windowTitle;

    public String iconName;

    public BoundedDeque errorStream;

    public boolean bracketedPaste;

    public boolean aborted;

    public boolean bellPending;

    public CursorShape cursorShape;

    public boolean autoWrap;

    public volatile boolean running;

    public StringBuilder oscBuffer;

    public StringBuilder dcsParams;

    public char intermediateChar;

    public boolean dcsTerminated;

    public StringBuilder apcBuffer;

    public int conformanceLevel;

    public final void scrollLines2(int n) {
        GridBuffer gridBuffer = this.screen;
        int n2 = this.cursorRow;
        int scrollBottom = this.scrollBottom;
        int currentStyle = this.currentStyle;
        ReentrantLock lock = gridBuffer.lock;
        lock.lock();
        try {
            if (n2 >= 0 && n2 < gridBuffer.rows && n2 <= scrollBottom && scrollBottom < gridBuffer.rows) {
                int i = n2;
                // Move the rows below up by n, then blank the rows freed at the bottom of the region
                while (i + n <= scrollBottom) {
                    final TerminalCell[][] cells = gridBuffer.cells;
                    cells[i] = cells[i + n];
                    ++i;
                }
                for (; i <= scrollBottom; ++i) {
                    final TerminalCell[][] cells2 = gridBuffer.cells;
                    final int columns = gridBuffer.columns;
                    final TerminalCell[] array = new TerminalCell[columns];
                    for (int j = 0; j < columns; ++j) {
                        array[j] = new TerminalCell(null, 0, currentStyle, false, false, false, false, false, false, false, false, false, false, null, null, null, false, false, 524283);
                    }
                    cells2[i] = array;
                }
                gridBuffer.shiftPlacementsInRange(n2, scrollBottom, -n);
                gridBuffer.moveEntriesInRange(n2, scrollBottom, -n);
            }
        } finally {
            lock.unlock();
        }
    }

    public final void eraseChars(final int n) {
        final int cursorCol = this.cursorCol;
        int n2 = cursorCol + n;
        final int columns = this.screen.columns;
        if (n2 > columns) {
            n2 = columns;
        }
        for (int i = cursorCol; i < n2; ++i) {
            this.screen.setCell(this.cursorRow, i, new TerminalCell(null, 0, this.currentStyle, false, false, false, false, false, false, false, false, false, false, null, null, null, false, false, 524283));
        }
    }

    public final void eraseInDisplay(final int n) {
        if (n != 0) {
            if (n == 1) {
                int i = 0;
                while (i < this.cursorRow) {
                    this.screen.fillRow(i, this.currentStyle);
                    ++i;
                }
                this.eraseInLine(1);
            } else if (n != 2) {
                if (n == 3 && !this.screen.isAlternateScreen() && this.scrollbackClearEnabled) {
                    final GridBuffer screen = this.screen;
                    final ReentrantLock lock = screen.lock;
                    lock.lock();
                    try {
                        screen.scrollback.clear();
                        screen.removeOutOfBounds();
                    } finally {
                        lock.unlock();
                    }
                }
            } else {
                this.lastInputTime = System.nanoTime();
                this.screen.clearScreen(this.currentStyle);
                if (this.scrollbackClearEnabled) {
                    final GridBuffer screen2 = this.screen;
                    final ReentrantLock lock2 = screen2.lock;
                    lock2.lock();
                    try {
                        screen2.scrollback.clear();
                        screen2.removeOutOfBounds();
                    } finally {
                        lock2.unlock();
                    }
                }
            }
        } else {
            if (this.cursorRow == 0 && this.cursorCol == 0) {
                this.lastInputTime = System.nanoTime();
            }
            this.eraseInLine(0);
            final int n2 = this.cursorRow + 1;
            for (int rows = this.screen.rows, j = n2; j < rows; ++j) {
                this.screen.fillRow(j, this.currentStyle);
            }
        }
    }

    public final void eraseInLine(final int n) {
        final GridBuffer screen = this.screen;
        if (n != 0) {
            if (n == 1) {
                final int cursorCol = this.cursorCol;
                if (cursorCol >= 0) {
                    int n2 = 0;
                    while (true) {
                        screen.setCell(this.cursorRow, n2, new TerminalCell(null, 0, this.currentStyle, false, false, false, false, false, false, false, false, false, false, null, null, null, false, false, 524283));
                        if (n2 == cursorCol) {
                            break;
                        }
                        ++n2;
                    }
                }
            } else if (n == 2) {
                screen.fillRow(this.cursorRow, this.currentStyle);
            }
        } else {
            for (int columns = screen.columns, i = this.cursorCol; i < columns; ++i) {
                screen.setCell(this.cursorRow, i, new TerminalCell(null, 0, this.currentStyle, false, false, false, false, false, false, false, false, false, false, null, null, null, false, false, 524283));
            }
        }
    }

    public final Integer findLine(final GridBuffer gridBuffer, final int n, final boolean b) {
        List records = this.eventLog;
        if (b) {
            records = new UnmodifiableList(records);
        }
        for (final Object next : records) {
            final EventRecord eventRecord = (EventRecord) next;
            final int n3 = eventRecord.scrollbackSize + eventRecord.row;
            int n4 = gridBuffer.scrollback.size - n3;
            Integer value = null;
            if (n4 <= gridBuffer.getScrollbackTop()) {
                if (n4 < 0) {
                    n4 = 0;
                }
                value = n4;
            }
            if (value == null) {
                continue;
            }
            final int intValue = value;
            if (b ? intValue < n : intValue > n) {
                return value;
            }
        }
        return null;
    }

    public final void processSettings() {
        final StringBuilder pendingOutput = this.pendingOutput;
        final StringBuilder apcBuffer = this.apcBuffer;
        final String string = apcBuffer.toString();
        apcBuffer.setLength(0);
        if (string.length() != 0 && string.charAt(0) == 'G') {
            final int separator = StringUtil.indexOf(string, ';', 0, 6);
            String substring;
            if (separator >= 0) {
                substring = string.substring(1, separator);
            } else {
                substring = string.substring(1);
            }
            String substring2;
            if (separator >= 0) {
                substring2 = string.substring(separator + 1);
            } else {
                substring2 = "";
            }
            Map<String, String> params;
            if (substring.length() == 0) {
                params = EmptyMaps.EMPTY;
            } else {
                params = new HashMap<String, String>(8);
                for (final String s : (List<String>) StringUtil.split(substring, new char[]{','}, 6)) {
                    final int equalsIndex = StringUtil.indexOf(s, '=', 0, 6);
                    if (equalsIndex <= 0) {
                        continue;
                    }
                    params.put(s.substring(0, equalsIndex), s.substring(equalsIndex + 1));
                }
            }
            final boolean more = CellUtil.areEqual(params.get(""), "1");
            // A payload split over several chunks is collected until its last chunk arrives
            final Map stored = this.attributeMap;
            if (stored == null) {
                if (more) {
                    this.attributeMap = params;
                    BuilderUtils.clear(pendingOutput);
                    pendingOutput.append(substring2);
                } else {
                    this.execute(params, substring2);
                }
            } else {
                pendingOutput.append(substring2);
                if (!more) {
                    this.attributeMap = null;
                    final String string2 = pendingOutput.toString();
                    pendingOutput.setLength(0);
                    this.execute(stored, string2);
                } else if (pendingOutput.length() >= 64000000) {
                    // Drop a transfer that grew too large
                    this.attributeMap = null;
                    pendingOutput.setLength(0);
                }
            }
        }
    }

    public final void handleCommand() {
        final StringBuilder dcsParams = this.dcsParams;
        ExecutionResult submit = null;
        String s = null;
        if (this.dcsTerminated) {
            final StringBuilder dcsBuffer = this.dcsBuffer;
            final DcsState dcsState = this.dcsState;
            if (dcsState != null) {
                this.dcsState = null;
                final String string = dcsBuffer.toString();
                dcsBuffer.setLength(0);
                try {
                    final Object value = this.executorHolder.getValue();
                    final ExecutorService executorService = (ExecutorService) value;
                    final ExecutionTask executionTask = new ExecutionTask();
                    executionTask.data = string;
                    executionTask.state = dcsState;
                    VarHandle.storeStoreFence();
                    submit = (ExecutionResult) executorService.submit(executionTask).get();
                }
                catch (InterruptedException ex2) {
                    Thread.currentThread().interrupt();
                }
                catch (final Exception ex) {}
            }
            if (submit != null) {
                final int b2 = submit.height;
                this.screen.addPlacement(submit, this.cursorRow, this.cursorCol, this.pageCount(b2));
                this.scrollLines(this.pageCount(b2));
            }
        }
        else if (StringUtil.startsWith(dcsParams, "")) {
            // Status string request: build the reply for the requested setting
            final String substring = dcsParams.substring(2);
            int n = 1;
            switch (substring.hashCode()) {
                case 109: {
                    if (substring.equals("")) {
                        final StringBuilder sb3 = new StringBuilder("0");
                        if (this.boldAttr) {
                            sb3.append(";1");
                        }
                        if (this.dimAttr) {
                            sb3.append(";2");
                        }
                        if (this.italicAttr) {
                            sb3.append(";3");
                        }
                        if (this.underline) {
                            sb3.append(this.curlyUnderline ? ";4:3" : ";4");
                        }
                        if (this.blinkAttr) {
                            sb3.append(";5");
                        }
                        if (this.inverseAttr) {
                            sb3.append(";7");
                        }
                        if (this.hiddenAttr) {
                            sb3.append(";8");
                        }
                        if (this.strikethroughAttr) {
                            sb3.append(";9");
                        }
                        if (this.overlineAttr) {
                            sb3.append(";53");
                        }
                        appendAnsiColor(sb3, this.attributeFlags, true);
                        appendAnsiColor(sb3, this.currentStyle, false);
                        s = sb3.append('m').toString();
                    }
                    break;
                }
                case 1105: {
                    if (substring.equals("")) {
                        final int ordinal = this.cursorShape.ordinal();
                        if (ordinal != 0) {
                            if (ordinal != 1) {
                                if (ordinal != 2) {
                                    Diagnostics.noWhenBranchMatched();
                                    return;
                                }
                                n = 5;
                            }
                            else {
                                n = 3;
                            }
                        }
                        s = (!this.animating ? n + 1 : n) + "";
                    }
                    break;
                }
                case 114: {
                    if (substring.equals("")) {
                        s = this.scrollTop + 1 + ";" + (this.scrollBottom + 1) + "";
                    }
                    break;
                }
                case 115: {
                    if (substring.equals("")) {
                        s = this.marginLeft + 1 + ";" + (this.marginRight + 1) + "";
                    }
                    break;
                }
                case 1166: {
                    if (substring.equals("")) {
                        s = StringConcat.join("6", this.conformanceLevel, ";", !this.eightBitControls ? 1 : 0, "");
                    }
                    break;
                }
                case 1167: {
                    if (substring.equals("")) {
                        s = (this.insertMode ? 1 : 0) + "";
                    }
                    break;
                }
            }
            this.writeSequence(s != null ? StringConcat.wrap("", s, "") : "");
        }
        this.dcsTerminated = false;
        dcsParams.setLength(0);
    }

    public final void handleMessage() {
        try {
            final BoundedDeque eventLog = this.eventLog;
            final GridBuffer screen = this.screen;
            final Display host = this.host;
            final TerminalSession terminalSession = (TerminalSession) host.session;
            final HostContext hostContext = (HostContext) host.hostContext;
            final String string = this.oscBuffer.toString();
            final int separator = StringUtil.indexOf(string, ';', 0, 6);
            if (separator >= 0) {
                final String substring = string.substring(0, separator);
                final String substring2 = string.substring(separator + 1);
                String s3 = "";
                Integer exitCode = null;
                String s4 = null;
                switch (substring.hashCode()) {
                    case 48: {
                        if (!substring.equals("0")) {
                            return;
                        }
                        this.windowTitle = substring2;
                        return;
                    }
                    case 49: {
                        if (!substring.equals("1")) {
                            return;
                        }
                        this.iconName = substring2;
                        return;
                    }
                    case 50: {
                        if (!substring.equals("2")) {
                            return;
                        }
                        this.windowTitle = substring2;
                        return;
                    }
                    case 52: {
                        if (!substring.equals("4")) {
                            return;
                        }
                        final List parts = StringUtil.split(substring2, new char[]{}, 6);
                        int j = 0;
                        while (j + 1 < parts.size()) {
                            final String s11 = (String) parts.get(j);
                            final Integer index = IntParser.toIntOrNull(s11, 10);
                            final String s13 = (String) parts.get(j + 1);
                            if (index != null) {
                                if (CellUtil.areEqual(s13, "?")) {
                                    host.reportColor(4, index, false);
                                }
                                else {
                                    final Integer color = parseColor(s13);
                                    if (color != null) {
                                        final int intValue = color;
                                        final ReentrantLock lock = screen.lock;
                                        lock.lock();
                                        try {
                                            screen.palette.put(index, intValue);
                                        }
                                        finally {
                                            lock.unlock();
                                        }
                                    }
                                }
                            }
                            j += 2;
                        }
                        return;
                    }
                    case 55: {
                        if (!substring.equals("7")) {
                            return;
                        }
                        final String path = StringUtil.removePrefix(substring2, "file://");
                        final int slash = StringUtil.indexOf(path, '/', 0, 6);
                        if (slash >= 0) {
                            String directory = path.substring(slash);
                            try {
                                directory = URLDecoder.decode(directory, "UTF-8");
                            }
                            catch (Exception ex) {}
                        }
                        return;
                    }
                    case 56: {
                        if (!substring.equals("8")) {
                            return;
                        }
                        final int semicolon = StringUtil.indexOf(substring2, ';', 0, 6);
                        if (semicolon >= 0) {
                            s3 = substring2.substring(semicolon + 1);
                        }
                        this.hyperlink = s3.length() != 0 ? s3 : s4;
                        return;
                    }
                    case 57: {
                        if (!substring.equals("9")) {
                            return;
                        }
                        host.showNotification(null, substring2);
                        return;
                    }
                    case 1567: {
                        if (!substring.equals("10")) {
                            return;
                        }
                        break;
                    }
                    case 1568: {
                        if (!substring.equals("11")) {
                            return;
                        }
                        break;
                    }
                    case 1569: {
                        if (!substring.equals("12")) {
                            return;
                        }
                        break;
                    }
                    case 1693: {
                        if (!substring.equals("52")) {
                            return;
                        }
                        final int semicolon = StringUtil.indexOf(substring2, ';', 0, 6);
                        if (semicolon >= 0) {
                            final String substring6 = substring2.substring(0, semicolon);
                            final String substring7 = substring2.substring(semicolon + 1);
                            if (substring7.equals("?")) {
                                final boolean readAllowed = hostContext.clipboardReadAllowed;
                                final Context context = hostContext.appContext;
                                if (!readAllowed) {
                                    return;
                                }
                                // Keep only the ASCII letters and digits of the selection names
                                final StringBuilder sb = new StringBuilder();
                                for (int length = substring6.length(), i = 0; i < length; ++i) {
                                    final char char1 = substring6.charAt(i);
                                    if (Character.isLetterOrDigit(char1) && char1 < '\u0080') {
                                        sb.append(char1);
                                    }
                                }
                                final String string2 = sb.toString();
                                final Object systemService = context.getSystemService("clipboard");
                                final ClipboardManager clipboardManager;
                                if (systemService instanceof ClipboardManager) {
                                    clipboardManager = (ClipboardManager) systemService;
                                }
                                else {
                                    clipboardManager = null;
                                }
                                if (clipboardManager != null) {
                                    final ClipData primaryClip = clipboardManager.getPrimaryClip();
                                    if (primaryClip != null) {
                                        if (primaryClip.getItemCount() > 0) {
                                            final CharSequence coerceToText = primaryClip.getItemAt(0).coerceToText(context);
                                            if (coerceToText != null) {
                                                s4 = coerceToText.toString();
                                            }
                                        }
                                        if (s4 == null) {
                                            s4 = "";
                                        }
                                    }
                                    else {
                                        s4 = "";
                                    }
                                }
                                else {
                                    s4 = "";
                                }
                                final byte[] bytes = s4.getBytes(TextCharsets.UTF_8);
                                terminalSession.sendInput("" + string2 + ";" + android.util.Base64.encodeToString(bytes, 2) + "");
                                return;
                            }
                            if (substring7.length() > 0) {
                                final String s7;
                                try {
                                    final byte[] decode3 = android.util.Base64.decode(substring7, 0);
                                    final Charset charset = TextCharsets.UTF_8;
                                    s7 = new String(decode3, charset);
                                }
                                catch (IllegalArgumentException ex) {
                                    return;
                                }
                                final Object systemService = hostContext.appContext.getSystemService("clipboard");
                                ClipboardManager clipboardManager = null;
                                if (systemService instanceof ClipboardManager) {
                                    clipboardManager = (ClipboardManager) systemService;
                                }
                                if (clipboardManager != null) {
                                    clipboardManager.setPrimaryClip(ClipData.newPlainText("Terminator", s7));
                                }
                                return;
                            }
                        }
                        return;
                    }
                    case 48629: {
                        if (!substring.equals("104")) {
                            return;
                        }
                        final ArrayList indices = new ArrayList();
                        for (final String next : (Iterable<String>) StringUtil.split(substring2, new char[]{}, 6)) {
                            final Integer index = IntParser.toIntOrNull(next, 10);
                            if (index != null) {
                                indices.add(index);
                            }
                        }
                        if (indices.isEmpty()) {
                            screen.resetPaletteColor(null);
                            return;
                        }
                        final int size = indices.size();
                        for (int k = 0; k < size; k++) {
                            screen.resetPaletteColor(((Number) indices.get(k)).intValue());
                        }
                        return;
                    }
                    case 48656: {
                        if (!substring.equals("110")) {
                            return;
                        }
                        screen.resetDynamicColor(10);
                        return;
                    }
                    case 48657: {
                        if (!substring.equals("111")) {
                            return;
                        }
                        screen.resetDynamicColor(11);
                        return;
                    }
                    case 48658: {
                        if (!substring.equals("112")) {
                            return;
                        }
                        screen.resetDynamicColor(12);
                        return;
                    }
                    case 48721: {
                        if (!substring.equals("133")) {
                            return;
                        }
                        Character c;
                        if (substring2.length() > 0) {
                            c = substring2.charAt(0);
                        }
                        else {
                            c = null;
                        }
                        if (c == null) {
                            return;
                        }
                        if (c == 'D') {
                            final int semicolon = StringUtil.indexOf(substring2, ';', 0, 6);
                            exitCode = IntParser.toIntOrNull(semicolon != -1 ? substring2.substring(semicolon + 1, substring2.length()) : s3, 10);
                        }
                        if (c == 'A') {
                            if (eventLog.size >= 10000) {
                                eventLog.removeFirst();
                            }
                            final char charValue = c;
                            final int cursorRow = this.cursorRow;
                            final int scrollbackSize = screen.scrollback.size;
                            final EventRecord eventRecord = new EventRecord();
                            eventRecord.markType = charValue;
                            eventRecord.row = cursorRow;
                            eventRecord.scrollbackSize = scrollbackSize;
                            eventRecord.exitCode = exitCode;
                            VarHandle.storeStoreFence();
                            eventLog.addLast(eventRecord);
                        }
                        hostContext.notifyPromptMarks();
                        return;
                    }
                    case 54615: {
                        if (!substring.equals("777")) {
                            return;
                        }
                        final List parts = StringUtil.split(substring2, new char[]{}, 2);
                        if (CellUtil.areEqual(ListUtil.getOrNull(0, parts), "notify")) {
                            final String s5 = (String) ListUtil.getOrNull(1, parts);
                            final String title = s5 != null && s5.length() != 0 ? s5 : s4;
                            final String body = (String) ListUtil.getOrNull(2, parts);
                            host.showNotification(title, body == null ? "" : body);
                            return;
                        }
                        return;
                    }
                    case 1510406: {
                        if (!substring.equals("1337")) {
                            return;
                        }
                        final int colon = StringUtil.indexOf(substring2, ':', 0, 6);
                        if (colon >= 0) {
                            final String substring3 = substring2.substring(0, colon);
                            final String substring4 = substring2.substring(colon + 1);
                            final ArrayList pairs = new ArrayList();
                            for (final String entry : (Iterable<String>) StringUtil.split(substring3, new char[]{}, 6)) {
                                final int equalsIndex = StringUtil.indexOf(entry, '=', 0, 6);
                                KeyValuePair pair;
                                if (equalsIndex < 0) {
                                    pair = null;
                                }
                                else {
                                    pair = new KeyValuePair(entry.substring(0, equalsIndex), entry.substring(equalsIndex + 1));
                                }
                                if (pair != null) {
                                    pairs.add(pair);
                                }
                            }
                            final Map attributes = MapFactory.toMap(pairs);
                            if (CellUtil.areEqual(attributes.get("inline"), "1") && substring4.length() > 0) {
                                byte[] decode = null;
                                try {
                                    decode = Base64.getDecoder().decode(substring4);
                                }
                                catch (final IllegalArgumentException ex5) {}
                                Attachment decodePng = null;
                                if (decode != null) {
                                    decodePng = decodePng(decode, 0);
                                }
                                if (decodePng != null) {
                                    this.putImage(decodePng.width, decodePng.height, decodePng.pixels);
                                    return;
                                }
                                final String s7 = (String) attributes.get("width");
                                final String s8 = (String) attributes.get("height");
                                final byte[] decode2;
                                try {
                                    decode2 = Base64.getDecoder().decode(substring4);
                                }
                                catch (final IllegalArgumentException ex6) {
                                    return;
                                }
                                final Bitmap decodeByteArray = BitmapFactory.decodeByteArray(decode2, 0, decode2.length);
                                if (decodeByteArray == null) {
                                    return;
                                }
                                final int width = decodeByteArray.getWidth();
                                final int height = decodeByteArray.getHeight();
                                if (width > 0 && height > 0) {
                                    final int[] array = new int[width * height];
                                    decodeByteArray.getPixels(array, 0, width, 0, 0, width, height);
                                    decodeByteArray.recycle();
                                    terminalSession.emulator.putImage(width, height, array);
                                    return;
                                }
                                decodeByteArray.recycle();
                                return;
                            }
                        }
                        return;
                    }
                    default: {
                        return;
                    }
                }
                // Codes 10 to 12 set or query one color each
                final int int1 = Integer.parseInt(substring);
                for (final String s17 : (List<String>) StringUtil.split(substring2, new char[]{}, 6)) {
                    if (CellUtil.areEqual(s17, "?")) {
                        host.reportColor(int1, int1, true);
                        continue;
                    }
                    final Integer color = parseColor(s17);
                    if (color != null) {
                        final int intValue2 = color;
                        final ReentrantLock lock2 = screen.lock;
                        lock2.lock();
                        try {
                            screen.dynamicColors.put(int1, intValue2);
                        }
                        finally {
                            lock2.unlock();
                        }
                    }
                }
                return;
            }
        }
        catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    public final void flushPending() {
        final StringBuilder pendingText = this.pendingText;
        if (pendingText.length() == 0) {
            return;
        }
        final String string = pendingText.toString();
        pendingText.setLength(0);
        this.putCharacters(string);
        this.host.onScreenChanged();
    }
}
