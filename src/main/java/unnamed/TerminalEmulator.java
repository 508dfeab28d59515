package unnamed;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.lang.invoke.VarHandle;
import java.net.URLDecoder;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.locks.ReentrantLock;
import java.util.zip.DataFormatException;
import java.util.zip.Inflater;
import kotlin.collections.ArraysKt;
import kotlin.collections.MapsKt;

/**
 * VT/ANSI terminal emulator.
 */
public final class TerminalEmulator {

    // DEC special graphics (line drawing) character set
    public static final Map LINE_DRAWING_MAP = MapsKt.mapOf(
            CharEntries.entry('`', '\u25c6'), CharEntries.entry('a', '\u2592'), CharEntries.entry('b', '\u2409'),
            CharEntries.entry('c', '\u240c'), CharEntries.entry('d', '\u240d'), CharEntries.entry('e', '\u240a'),
            CharEntries.entry('f', '\u00b0'), CharEntries.entry('g', '\u00b1'), CharEntries.entry('h', '\u2424'),
            CharEntries.entry('i', '\u240b'), CharEntries.entry('j', '\u2518'), CharEntries.entry('k', '\u2510'),
            CharEntries.entry('l', '\u250c'), CharEntries.entry('m', '\u2514'), CharEntries.entry('n', '\u253c'),
            CharEntries.entry('o', '\u23ba'), CharEntries.entry('p', '\u23bb'), CharEntries.entry('q', '\u2500'),
            CharEntries.entry('r', '\u23bc'), CharEntries.entry('s', '\u23bd'), CharEntries.entry('t', '\u251c'),
            CharEntries.entry('u', '\u2524'), CharEntries.entry('v', '\u2534'), CharEntries.entry('w', '\u252c'),
            CharEntries.entry('x', '\u2502'), CharEntries.entry('y', '\u2264'), CharEntries.entry('z', '\u2265'),
            CharEntries.entry('{', '\u03c0'), CharEntries.entry('|', '\u2260'), CharEntries.entry('}', '\u00a3'),
            CharEntries.entry('~', '\u00b7'));

    // Code point ranges that take two cells
    public static final List WIDE_RANGES;
    // Code point ranges that take no cell (combining marks and similar)
    public static final List ZERO_WIDTH_RANGES;

    /* ---- FIELDS ---- */
    public GridBuffer screen;
    public Display host;
    // The terminal profile (TERM): conformance level and device attribute replies
    public volatile TerminalProfile profile;
    // --- Parse state ---
    public ParseState parseState;
    public StringBuilder commandBuffer;
    public StringBuilder oscBuffer;
    public StringBuilder dcsParams;
    public StringBuilder dcsBuffer;
    public StringBuilder apcBuffer;
    /**
     * Holds an unfinished grapheme between printText calls.
     */
    public StringBuilder pendingText;
    public StringBuilder pendingOutput;
    public Character csiPrefix;
    public char intermediateChar;
    public boolean oscEscapePending;
    public boolean dcsTerminated;
    public boolean dcsEscapePending;
    public boolean apcEscapePending;
    public DcsState dcsState;
    public LazyValue executorHolder;
    /** DCS byte length threshold for incremental chunked processing. */
    public int chunkThreshold;
    public Map attributeMap;

    public int cursorRow;
    public int cursorCol;
    public int scrollTop;
    public int scrollBottom;
    public int marginLeft;
    public int marginRight;
    public int savedRow;
    public int savedColumn;
    public boolean originMode;
    public boolean cursorSaved;
    public SavedCursor savedCursor;
    public SavedCursor alternateScreenSavedCursor;

    // Display attributes (from SGR)
    public int attributeFlags;
    public int currentStyle;
    public boolean boldAttr;
    public boolean underlineAttr;
    public boolean inverseAttr;
    public boolean bellPending;
    public boolean autoWrapMode;
    public boolean blinkAttr;
    public boolean hidden;
    public boolean dimAttr;
    public boolean cursorInViewport;
    public boolean blinkFastAttr;
    public boolean insertMode;
    public Integer colorOverride;
    public String hyperlink;

    public boolean insertActive;
    public boolean sendReceiveMode;
    public boolean autoNewline;
    public boolean applicationCursorKeys;
    public boolean applicationKeypad;
    public boolean column132Mode;
    public boolean autoWrap;
    public boolean autoRepeat;
    public boolean animating;
    public boolean blinkState;
    public boolean blinking;
    public boolean appCursorKeys;
    public boolean focusEvents;
    public boolean utf8Mouse;
    public boolean sgrMouse;
    public boolean mouseTracking;
    public boolean cursorBlinking;
    public boolean bracketedPaste;
    public boolean ansiEnabled;
    public boolean aborted;
    public boolean scrollbackClearEnabled;
    public Boolean backarrowMode;
    public CellBuffer cellStore;
    public volatile boolean running;
    public volatile long frameTimestamp;
    public volatile long lastInputTime;
    public volatile int modifyOtherKeysMode;
    public int conformanceLevel;
    public int keyboardFlags;
    public BoundedDeque keyboardFlagsStack;
    public BoundedDeque titleStack;
    public BoundedDeque eventLog;
    public HashMap savedPrivateModes;
    public CursorShape cursorShape;

    public CharsetMode[] charsets;
    public CharsetSlot activeCharset;
    public CharsetSlot designatedSlot;
    /**
     * One-shot charset slot for the next printed char only.
     */
    public CharsetSlot singleShift;
    public boolean charset96;
    public boolean charsetSelectPending;

    public Set tabStops;
    public LinkedHashSet recentCommands;
    public String windowTitle;
    public String iconTitle;
    public String lastPrinted;

    public int cellWidth;
    public int cellHeight;
    public int windowPixelWidth;
    public int windowPixelHeight;
    public int colorRegister;
    // Last image id handed out when a command carries no explicit "i" key
    public int nextImageId;
    /**
     * Key of the last placeholder printed, used to continue its row and column.
     */
    public GlyphKey keyboardMapper;
    public LazyValue diacriticTable;
    // Set by HostContext: the combining marks the diacritic table is built from, and the debug flag
    public int[] combiningChars;
    public boolean debug;
    public boolean alternateScreenActive;
    public boolean closed;

    static {
        WIDE_RANGES = ListFactory.listOf(new CodePointRange[]{
                new CodePointRange(4352, 4447), new CodePointRange(8986, 8987), new CodePointRange(9001, 9002), new CodePointRange(9193, 9196),
                new CodePointRange(9200, 9200), new CodePointRange(9203, 9203), new CodePointRange(9725, 9726), new CodePointRange(9748, 9749),
                new CodePointRange(9800, 9811), new CodePointRange(9855, 9855), new CodePointRange(9875, 9875), new CodePointRange(9889, 9889),
                new CodePointRange(9898, 9899), new CodePointRange(9917, 9918), new CodePointRange(9924, 9925), new CodePointRange(9934, 9934),
                new CodePointRange(9940, 9940), new CodePointRange(9962, 9962), new CodePointRange(9970, 9971), new CodePointRange(9973, 9973),
                new CodePointRange(9978, 9978), new CodePointRange(9981, 9981), new CodePointRange(9989, 9989), new CodePointRange(9994, 9995),
                new CodePointRange(10024, 10024), new CodePointRange(10060, 10060), new CodePointRange(10062, 10062), new CodePointRange(10067, 10069),
                new CodePointRange(10071, 10071), new CodePointRange(10133, 10135), new CodePointRange(10160, 10160), new CodePointRange(10175, 10175),
                new CodePointRange(11035, 11036), new CodePointRange(11088, 11088), new CodePointRange(11093, 11093), new CodePointRange(11904, 12350),
                new CodePointRange(12353, 13311), new CodePointRange(13312, 19903), new CodePointRange(19968, 40959), new CodePointRange(40960, 42191),
                new CodePointRange(43360, 43391), new CodePointRange(44032, 55203), new CodePointRange(63744, 64255), new CodePointRange(65072, 65103),
                new CodePointRange(65108, 65126), new CodePointRange(65128, 65131), new CodePointRange(65280, 65376), new CodePointRange(65504, 65510),
                new CodePointRange(94176, 94207), new CodePointRange(94208, 101119), new CodePointRange(101120, 101631), new CodePointRange(101632, 101640),
                new CodePointRange(110576, 110959), new CodePointRange(110960, 111359), new CodePointRange(126980, 126980), new CodePointRange(127183, 127183),
                new CodePointRange(127374, 127386), new CodePointRange(127462, 127487), new CodePointRange(127488, 127743), new CodePointRange(127744, 129791),
                new CodePointRange(129792, 130047), new CodePointRange(131072, 262141)
        });

        ZERO_WIDTH_RANGES = ListFactory.listOf(new CodePointRange[]{
                new CodePointRange(768, 879), new CodePointRange(1155, 1161), new CodePointRange(1425, 1469), new CodePointRange(1471, 1471),
                new CodePointRange(1473, 1474), new CodePointRange(1476, 1477), new CodePointRange(1479, 1479), new CodePointRange(1552, 1562),
                new CodePointRange(1611, 1631), new CodePointRange(1648, 1648), new CodePointRange(1750, 1756), new CodePointRange(1759, 1764),
                new CodePointRange(1767, 1768), new CodePointRange(1770, 1773), new CodePointRange(1809, 1809), new CodePointRange(1840, 1866),
                new CodePointRange(1958, 1968), new CodePointRange(2027, 2035), new CodePointRange(2070, 2073), new CodePointRange(2075, 2083),
                new CodePointRange(2085, 2087), new CodePointRange(2089, 2093), new CodePointRange(2137, 2139), new CodePointRange(2275, 2306),
                new CodePointRange(2362, 2362), new CodePointRange(2364, 2364), new CodePointRange(2369, 2376), new CodePointRange(2381, 2381),
                new CodePointRange(2385, 2391), new CodePointRange(2402, 2403), new CodePointRange(2433, 2433), new CodePointRange(2492, 2492),
                new CodePointRange(2497, 2500), new CodePointRange(2509, 2509), new CodePointRange(2530, 2531), new CodePointRange(2561, 2562),
                new CodePointRange(2620, 2620), new CodePointRange(2625, 2641), new CodePointRange(2672, 2673), new CodePointRange(2677, 2677),
                new CodePointRange(2753, 2760), new CodePointRange(2765, 2765), new CodePointRange(2786, 2787), new CodePointRange(2817, 2817),
                new CodePointRange(2876, 2876), new CodePointRange(2879, 2879), new CodePointRange(2881, 2884), new CodePointRange(2893, 2893),
                new CodePointRange(2914, 2915), new CodePointRange(2946, 2946), new CodePointRange(3008, 3008), new CodePointRange(3021, 3021),
                new CodePointRange(3072, 3072), new CodePointRange(3134, 3136), new CodePointRange(3142, 3158), new CodePointRange(3260, 3260),
                new CodePointRange(3276, 3277), new CodePointRange(3328, 3329), new CodePointRange(3387, 3388), new CodePointRange(3393, 3396),
                new CodePointRange(3405, 3405), new CodePointRange(3530, 3530), new CodePointRange(3538, 3542), new CodePointRange(3633, 3633),
                new CodePointRange(3636, 3642), new CodePointRange(3655, 3662), new CodePointRange(3761, 3761), new CodePointRange(3764, 3772),
                new CodePointRange(3784, 3789), new CodePointRange(3864, 3865), new CodePointRange(3893, 3893), new CodePointRange(3895, 3895),
                new CodePointRange(3897, 3897), new CodePointRange(3953, 3966), new CodePointRange(3968, 3972), new CodePointRange(3974, 3975),
                new CodePointRange(3981, 3991), new CodePointRange(3993, 4028), new CodePointRange(4038, 4038), new CodePointRange(4141, 4144),
                new CodePointRange(4146, 4151), new CodePointRange(4153, 4154), new CodePointRange(4157, 4158), new CodePointRange(4184, 4185),
                new CodePointRange(4190, 4192), new CodePointRange(4209, 4212), new CodePointRange(4226, 4226), new CodePointRange(4229, 4230),
                new CodePointRange(4237, 4237), new CodePointRange(4957, 4959), new CodePointRange(5906, 5908), new CodePointRange(5938, 5940),
                new CodePointRange(5970, 5971), new CodePointRange(6002, 6003), new CodePointRange(6068, 6069), new CodePointRange(6071, 6077),
                new CodePointRange(6086, 6086), new CodePointRange(6089, 6099), new CodePointRange(6109, 6109), new CodePointRange(6155, 6157),
                new CodePointRange(6277, 6278), new CodePointRange(6313, 6313), new CodePointRange(6432, 6434), new CodePointRange(6439, 6440),
                new CodePointRange(6450, 6450), new CodePointRange(6457, 6459), new CodePointRange(6679, 6680), new CodePointRange(6683, 6683),
                new CodePointRange(6742, 6742), new CodePointRange(6744, 6750), new CodePointRange(6752, 6752), new CodePointRange(6754, 6754),
                new CodePointRange(6757, 6764), new CodePointRange(6771, 6780), new CodePointRange(6783, 6783), new CodePointRange(6832, 6862),
                new CodePointRange(6912, 6915), new CodePointRange(6964, 6964), new CodePointRange(6966, 6970), new CodePointRange(6972, 6972),
                new CodePointRange(6978, 6978), new CodePointRange(7019, 7027), new CodePointRange(7040, 7041), new CodePointRange(7074, 7077),
                new CodePointRange(7080, 7081), new CodePointRange(7083, 7085), new CodePointRange(7142, 7142), new CodePointRange(7144, 7145),
                new CodePointRange(7149, 7149), new CodePointRange(7151, 7153), new CodePointRange(7212, 7219), new CodePointRange(7222, 7223),
                new CodePointRange(7376, 7378), new CodePointRange(7380, 7392), new CodePointRange(7394, 7400), new CodePointRange(7405, 7405),
                new CodePointRange(7412, 7412), new CodePointRange(7416, 7417), new CodePointRange(7616, 7679), new CodePointRange(8203, 8207),
                new CodePointRange(8234, 8238), new CodePointRange(8288, 8292), new CodePointRange(8294, 8303), new CodePointRange(8400, 8447),
                new CodePointRange(11503, 11505), new CodePointRange(11647, 11647), new CodePointRange(11744, 11775), new CodePointRange(12330, 12333),
                new CodePointRange(12441, 12442), new CodePointRange(42607, 42610), new CodePointRange(42612, 42621), new CodePointRange(42654, 42655),
                new CodePointRange(42736, 42737), new CodePointRange(43010, 43010), new CodePointRange(43014, 43014), new CodePointRange(43019, 43019),
                new CodePointRange(43045, 43046), new CodePointRange(43052, 43052), new CodePointRange(43204, 43205), new CodePointRange(43232, 43249),
                new CodePointRange(43263, 43263), new CodePointRange(43302, 43309), new CodePointRange(43335, 43345), new CodePointRange(43392, 43394),
                new CodePointRange(43443, 43443), new CodePointRange(43446, 43449), new CodePointRange(43452, 43453), new CodePointRange(43493, 43493),
                new CodePointRange(43561, 43566), new CodePointRange(43569, 43570), new CodePointRange(43573, 43574), new CodePointRange(43587, 43587),
                new CodePointRange(43596, 43596), new CodePointRange(43644, 43644), new CodePointRange(43696, 43696), new CodePointRange(43698, 43700),
                new CodePointRange(43703, 43704), new CodePointRange(43710, 43711), new CodePointRange(43713, 43713), new CodePointRange(43756, 43757),
                new CodePointRange(43766, 43766), new CodePointRange(44005, 44005), new CodePointRange(44008, 44008), new CodePointRange(44013, 44013),
                new CodePointRange(64286, 64286), new CodePointRange(65024, 65039), new CodePointRange(65056, 65071), new CodePointRange(65279, 65279),
                new CodePointRange(66045, 66045), new CodePointRange(66272, 66272), new CodePointRange(66422, 66426), new CodePointRange(68097, 68099),
                new CodePointRange(68101, 68102), new CodePointRange(68108, 68111), new CodePointRange(68152, 68154), new CodePointRange(68159, 68159),
                new CodePointRange(68325, 68326), new CodePointRange(68900, 68903), new CodePointRange(69291, 69292), new CodePointRange(69446, 69456),
                new CodePointRange(69632, 69634), new CodePointRange(69688, 69702), new CodePointRange(69759, 69762), new CodePointRange(69808, 69818),
                new CodePointRange(69888, 69890), new CodePointRange(69927, 69940), new CodePointRange(70003, 70003), new CodePointRange(70016, 70018),
                new CodePointRange(70070, 70078), new CodePointRange(70089, 70092), new CodePointRange(70191, 70193), new CodePointRange(70196, 70196),
                new CodePointRange(70198, 70199), new CodePointRange(70206, 70206), new CodePointRange(70367, 70378), new CodePointRange(70400, 70401),
                new CodePointRange(70459, 70460), new CodePointRange(70464, 70464), new CodePointRange(70502, 70508), new CodePointRange(70512, 70516),
                new CodePointRange(70712, 70719), new CodePointRange(70722, 70724), new CodePointRange(70726, 70726), new CodePointRange(70835, 70840),
                new CodePointRange(70842, 70842), new CodePointRange(70847, 70848), new CodePointRange(70850, 70851), new CodePointRange(71090, 71093),
                new CodePointRange(71100, 71101), new CodePointRange(71103, 71104), new CodePointRange(71132, 71133), new CodePointRange(71219, 71226),
                new CodePointRange(71229, 71229), new CodePointRange(71231, 71232), new CodePointRange(71339, 71339), new CodePointRange(71341, 71341),
                new CodePointRange(71344, 71349), new CodePointRange(71351, 71351), new CodePointRange(71453, 71455), new CodePointRange(71458, 71461),
                new CodePointRange(71463, 71467), new CodePointRange(71727, 71735), new CodePointRange(71737, 71738), new CodePointRange(72148, 72151),
                new CodePointRange(72154, 72155), new CodePointRange(72160, 72160), new CodePointRange(72193, 72202), new CodePointRange(72243, 72248),
                new CodePointRange(72251, 72254), new CodePointRange(72263, 72263), new CodePointRange(72273, 72278), new CodePointRange(72281, 72283),
                new CodePointRange(72330, 72342), new CodePointRange(72344, 72345), new CodePointRange(72752, 72758), new CodePointRange(72760, 72765),
                new CodePointRange(72767, 72767), new CodePointRange(72850, 72871), new CodePointRange(72874, 72880), new CodePointRange(72882, 72883),
                new CodePointRange(72885, 72886), new CodePointRange(73009, 73014), new CodePointRange(73018, 73018), new CodePointRange(73020, 73021),
                new CodePointRange(73023, 73029), new CodePointRange(73031, 73031), new CodePointRange(73104, 73105), new CodePointRange(73109, 73109),
                new CodePointRange(73111, 73111), new CodePointRange(73459, 73460), new CodePointRange(92912, 92916), new CodePointRange(92976, 92982),
                new CodePointRange(94031, 94031), new CodePointRange(94095, 94098), new CodePointRange(94180, 94180), new CodePointRange(113821, 113822),
                new CodePointRange(119141, 119145), new CodePointRange(119149, 119154), new CodePointRange(119163, 119170), new CodePointRange(119173, 119179),
                new CodePointRange(119210, 119213), new CodePointRange(119362, 119364), new CodePointRange(121344, 121398), new CodePointRange(121403, 121452),
                new CodePointRange(121461, 121461), new CodePointRange(121476, 121476), new CodePointRange(121499, 121503), new CodePointRange(121505, 121519),
                new CodePointRange(122880, 122886), new CodePointRange(122888, 122904), new CodePointRange(122907, 122913), new CodePointRange(122915, 122916),
                new CodePointRange(122918, 122922), new CodePointRange(123184, 123190), new CodePointRange(123566, 123566), new CodePointRange(123628, 123631),
                new CodePointRange(125136, 125142), new CodePointRange(125252, 125258), new CodePointRange(917760, 917999)
        });
    }

    public static byte[] decompress(byte[] data) throws DataFormatException {
        Inflater inflater = new Inflater();
        inflater.setInput(data);
        ByteArrayOutputStream stream = new ByteArrayOutputStream(data.length * 3);
        byte[] chunk = new byte[65536];
        try {
            while (!inflater.finished()) {
                int inflated = inflater.inflate(chunk);
                if (inflated != 0) {
                    stream.write(chunk, 0, inflated);
                    continue;
                }
                if (inflater.needsInput() || inflater.needsDictionary()) {
                    break;
                }
            }
        } finally {
            inflater.end();
        }
        return stream.toByteArray();
    }

    // Sends a graphics protocol reply; bits 8 and 0x10 of defaultsMask drop imageNumber and placementId.
    // The "q" option suppresses OK replies at level 1 and all replies at level 2.
    public static void sendGraphicsResponse(TerminalEmulator terminal, Map options, int imageId, String message,
                                            Integer imageNumber, Integer placementId, int defaultsMask) {
        if ((defaultsMask & 8) != 0) {
            imageNumber = null;
        }
        if ((defaultsMask & 0x10) != 0) {
            placementId = null;
        }
        String quietValue = (String) options.get("q");
        Integer parsedQuiet;
        int quiet;
        if (quietValue != null && (parsedQuiet = TextUtil.toIntOrNull(quietValue, 10)) != null) {
            quiet = parsedQuiet;
        } else {
            quiet = 0;
        }
        if (quiet >= 1 && message.equals("OK") || quiet >= 2) {
            return;
        }
        StringBuilder builder = new StringBuilder(StringConcat.join("i=", imageId));
        if (imageNumber != null) {
            builder.append(",I=");
            builder.append(imageNumber.intValue());
        }
        if (placementId != null) {
            builder.append(",p=");
            builder.append(placementId.intValue());
        }
        terminal.writeResponse("\u001b_G" + builder + ";" + s(message) + "\u001b\\");
    }

    private static String s(String message) {
        return message;
    }

    // Parses "#rgb"-style hex colors or "rgb:r/g/b" specs into an opaque ARGB value
    public static Integer parseColor(String spec) {
        if (TextUtil.startsWith(spec, "#", false)) {
            String hex = spec.substring(1);
            if (hex.length() % 3 == 0 && hex.length() != 0) {
                int componentLength = hex.length() / 3;
                Integer red = parseColorComponent(hex.substring(0, componentLength));
                if (red != null) {
                    int redValue = red;
                    int blueStart = componentLength * 2;
                    Integer green = parseColorComponent(hex.substring(componentLength, blueStart));
                    if (green != null) {
                        int greenValue = green;
                        Integer blue = parseColorComponent(hex.substring(blueStart, componentLength * 3));
                        if (blue != null) {
                            return blue.intValue() | (redValue << 16 | 0xff000000 | greenValue << 8);
                        }
                    }
                }
            }
        } else if (TextUtil.startsWith(spec, "rgb:", false)) {
            List parts = TextSplitter.split(spec.substring(4), new char[]{'/'}, 6);
            if (parts.size() == 3) {
                Integer red = parseColorComponent((String) parts.get(0));
                if (red != null) {
                    int redValue = red;
                    Integer green = parseColorComponent((String) parts.get(1));
                    if (green != null) {
                        int greenValue = green;
                        Integer blue = parseColorComponent((String) parts.get(2));
                        if (blue != null) {
                            return blue.intValue() | (redValue << 16 | 0xff000000 | greenValue << 8);
                        }
                    }
                }
            }
        }
        return null;
    }

    // Scales a 1 to 4 digit hex component to 0..255
    public static final Integer parseColorComponent(String hex) {
        if (hex.length() != 0 && hex.length() <= 4) {
            for (int index = 0; index < hex.length(); index++) {
                char ch = hex.charAt(index);
                if (!Character.isDigit(ch) && ('a' > ch || ch >= 'g') && ('A' > ch || ch >= 'G')) {
                    return null;
                }
            }
            Integer value = TextUtil.toIntOrNull(hex, 16);
            if (value != null) {
                return RangeUtil.coerceIn((int) (value.intValue() * 255L / ((1 << hex.length() * 4) - 1)), 0, 255);
            }
            return null;
        }
        return null;
    }

    public static byte[] decodeData(Map opts, String payload) throws IOException {
        String medium0 = (String) opts.get("t");
        final String medium = medium0 != null ? medium0 : "d";
        Integer size = ((String) opts.get("S")) != null
                ? IntParser.parseOrNull(((String) opts.get("S")), 10) : null;
        Integer offset0 = ((String) opts.get("O")) != null
                ? IntParser.parseOrNull(((String) opts.get("O")), 10) : null;
        int offset = offset0 != null ? offset0.intValue() : 0;
        return switch (medium) {
            case "f", "t" -> {
                File f = new File(payload);
                byte[] bytes;
                if (size != null) {
                    RandomAccessFile raf = new RandomAccessFile(f, "r");
                    try {
                        raf.seek(offset);
                        byte[] buf = new byte[size.intValue()];
                        raf.readFully(buf);
                        bytes = buf;
                    } catch (Throwable e) {
                        try {
                            throw e;
                        } finally {
                            MathUtils.closeFinally(raf, e);
                        }
                    }
                    raf.close();
                } else {
                    bytes = FileUtil.readAllBytes(f);
                }
                // A temporary file is deleted only inside the temp directory
                if ("t".equals(medium) && f.getCanonicalPath().startsWith(
                        new File(System.getProperty("java.io.tmpdir")).getCanonicalPath() + File.separator)) f.delete();
                yield bytes;
            }
            case "s" -> {
                // Shared memory objects are looked up by their last path segment only
                File f = new File("/dev/shm", CharSequenceLength.afterLast(payload, "/"));
                byte[] bytes;
                if (size != null) {
                    RandomAccessFile raf = new RandomAccessFile(f, "r");
                    try {
                        raf.seek((long) offset);
                        byte[] buf = new byte[size.intValue()];
                        raf.readFully(buf);
                        bytes = buf;
                    } catch (Throwable e) {
                        try {
                            throw e;
                        } finally {
                            MathUtils.closeFinally(raf, e);
                        }
                    }
                    raf.close();
                } else {
                    bytes = FileUtil.readAllBytes(f);
                }
                f.delete();
                yield bytes;
            }
            default -> Base64.getDecoder().decode(payload);
        };
    }

    public static final void appendAnsiColor(StringBuilder sb, int idx, boolean fg) {
        if (idx == (fg ? 15 : 0)) return;
        int base = fg ? 30 : 40;
        if ((0x1000000 & idx) == 0x1000000) {
            sb.append(";")
                    .append(base + 8).append(";2;")
                    .append(idx >> 16 & 0xFF).append(";")
                    .append(idx >> 8 & 0xFF).append(";")
                    .append(idx & 0xFF);
        } else if (idx >= 0 && idx < 8) {
            sb.append(";").append(base + idx);
        } else if (8 <= idx && idx < 16) {
            sb.append(";").append(base + 60 + idx - 8);
        } else {
            sb.append(";").append(base + 8).append(";5;").append(idx);
        }
    }

    public static void blendPixels(int[] dest, int destW, int destH, int dx, int dy,
                                   int[] src, int srcW, int srcH, boolean replace) {
        for (int y = 0; y < srcH; ++y) {
            int dy2 = dy + y;
            if (dy2 < 0 || dy2 >= destH) continue;
            for (int x = 0; x < srcW; ++x) {
                int dx2 = dx + x;
                if (dx2 < 0 || dx2 >= destW) continue;
                int sp = src[y * srcW + x];
                int dp = dy2 * destW + dx2;
                if (replace) {
                    dest[dp] = sp;
                    continue;
                }
                int a = sp >>> 24 & 0xFF;
                if (a == 0) continue;
                if (a == 255) {
                    dest[dp] = sp;
                    continue;
                }
                int dp2 = dest[dp];
                int ia = 255 - a;
                int da = dp2 >>> 24 & 0xFF;
                int ra = a + da * ia / 255;
                dest[dp] = ra << 24
                        | blendChannel(sp, dp2, a, da, ia, ra, 16) << 16
                        | blendChannel(sp, dp2, a, da, ia, ra, 8) << 8
                        | blendChannel(sp, dp2, a, da, ia, ra, 0);
            }
        }
    }

    public static final int blendChannel(int src, int dst, int a, int da, int ia, int ra, int shift) {
        return ((dst >>> shift & 0xFF) * da * ia / 255 + (src >>> shift & 0xFF) * a) / (ra < 1 ? 1 : ra);
    }

    public static RasterImage decodePng(byte[] data, int id) throws DataFormatException {
        byte[] sig = new byte[]{-119, 80, 78, 71, 13, 10, 26, 10};
        if (data.length < 8) return null;
        for (int k = 0; k < 8; ++k) {
            if (data[k] != sig[k]) return null;
        }
        int pos = 8;
        int w = 0;
        int h = 0;
        int bd = 0;
        int ct = 0;
        int il = 0;
        ByteArrayOutputStream idatBuf = new ByteArrayOutputStream();
        byte[] plte = null;
        byte[] trns = null;
        while (pos + 8 <= data.length) {
            int len = (data[pos] & 0xFF) << 24 | (data[pos + 1] & 0xFF) << 16
                    | (data[pos + 2] & 0xFF) << 8 | data[pos + 3] & 0xFF;
            String type = new String(data, pos + 4, 4, TextCharsets.DEFAULT);
            int dataStart = pos + 8;
            int dataEnd = dataStart + len;
            if (dataEnd > data.length) break;
            switch (type) {
                case "IHDR": {
                    w = (data[dataStart] & 0xFF) << 24 | (data[pos + 9] & 0xFF) << 16
                            | (data[pos + 10] & 0xFF) << 8 | data[pos + 11] & 0xFF;
                    h = (data[pos + 12] & 0xFF) << 24 | (data[pos + 13] & 0xFF) << 16
                            | (data[pos + 14] & 0xFF) << 8 | data[pos + 15] & 0xFF;
                    bd = data[pos + 16] & 0xFF;
                    ct = data[pos + 17] & 0xFF;
                    il = data[pos + 20] & 0xFF;
                    break;
                }
                case "IDAT": {
                    idatBuf.write(data, dataStart, len);
                    break;
                }
                case "PLTE": {
                    plte = ArrayOps.sliceBytes(data, dataStart, dataEnd);
                    break;
                }
                case "tRNS": {
                    trns = ArrayOps.sliceBytes(data, dataStart, dataEnd);
                    break;
                }
                case "IEND": {
                    pos = data.length;
                    continue;
                }
            }
            // Skip the chunk data and its CRC
            pos = dataEnd + 4;
        }
        if (w <= 0 || h <= 0 || bd != 8 || il != 0) return null;
        int si = 0;
        while (si < 4) {
            if (ct == new int[]{0, 2, 3, 6}[si]) break;
            ++si;
        }
        if (si >= 4) return null;
        int ch = switch (ct) {
            case 6 -> 4;
            case 2 -> 3;
            case 0 -> 1;
            case 3 -> 1;
            default -> 0;
        };
        if (ch == 0) return null;
        Inflater inf = new Inflater();
        inf.setInput(idatBuf.toByteArray());
        int scanLen = w * ch;
        int expected = (scanLen + 1) * h;
        byte[] inflated = new byte[expected];
        int totalOut = 0;
        byte[] tmp = new byte[65536];
        try {
            while (!inf.finished() && totalOut < expected) {
                int produced = inf.inflate(tmp);
                if (produced == 0) {
                    if (inf.needsInput() || inf.needsDictionary()) break;
                    continue;
                }
                int space = expected - totalOut;
                if (produced > space) produced = space;
                System.arraycopy(tmp, 0, inflated, totalOut, produced);
                totalOut += produced;
            }
        } finally {
            inf.end();
        }
        if (totalOut < expected) return null;
        byte[] raw = new byte[scanLen * h];
        int srcPos = 0;
        for (int y = 0; y < h; ++y) {
            int filter = inflated[srcPos++] & 0xFF;
            int rowStart = y * scanLen;
            int prevRowStart = (y - 1) * scanLen;
            for (int bi = 0; bi < scanLen; ++bi) {
                int val = inflated[srcPos + bi] & 0xFF;
                int left = bi >= ch ? raw[rowStart + bi - ch] & 0xFF : 0;
                int up = y > 0 ? raw[prevRowStart + bi] & 0xFF : 0;
                int upLeft = y > 0 && bi >= ch ? raw[prevRowStart + bi - ch] & 0xFF : 0;
                switch (filter) {
                    case 1: {
                        val += left;
                        break;
                    }
                    case 2: {
                        val += up;
                        break;
                    }
                    case 3: {
                        val += (left + up) / 2;
                        break;
                    }
                    case 4: {
                        int p = left + up - upLeft;
                        int pa = Math.abs(p - left);
                        int pb = Math.abs(p - up);
                        int pc = Math.abs(p - upLeft);
                        val += pa <= pb && pa <= pc ? left : (pb <= pc ? up : upLeft);
                        break;
                    }
                }
                raw[rowStart + bi] = (byte) val;
            }
            srcPos += scanLen;
        }
        int[] pixels = new int[w * h];
        int i;
        switch (ct) {
            case 6: {
                for (i = 0; i < w * h; ++i) {
                    int base = i * 4;
                    pixels[i] = (raw[base + 3] & 0xFF) << 24
                            | (raw[base] & 0xFF) << 16
                            | (raw[base + 1] & 0xFF) << 8
                            | raw[base + 2] & 0xFF;
                }
                break;
            }
            case 2: {
                for (i = 0; i < w * h; ++i) {
                    int base = i * 3;
                    pixels[i] = 255 << 24 | (raw[base] & 0xFF) << 16
                            | (raw[base + 1] & 0xFF) << 8
                            | raw[base + 2] & 0xFF;
                }
                break;
            }
            case 0: {
                for (i = 0; i < w * h; ++i) {
                    int grey = raw[i] & 0xFF;
                    pixels[i] = 255 << 24 | grey << 16 | grey << 8 | grey;
                }
                break;
            }
            case 3: {
                if (plte == null) return null;
                for (i = 0; i < w * h; ++i) {
                    int idx = raw[i] & 0xFF;
                    int bi = idx * 3;
                    if (bi + 2 >= plte.length) {
                        pixels[i] = 0;
                        continue;
                    }
                    int rr = plte[bi] & 0xFF;
                    int gg = plte[bi + 1] & 0xFF;
                    int bb = plte[bi + 2] & 0xFF;
                    int aa = 255;
                    if (trns != null) {
                        Byte byteVal = idx >= 0 && idx < trns.length ? Byte.valueOf(trns[idx]) : null;
                        if (byteVal != null) {
                            aa = byteVal.byteValue() & 0xFF;
                        }
                    }
                    pixels[i] = aa << 24 | rr << 16 | gg << 8 | bb;
                }
                break;
            }
            default: {
                return null;
            }
        }
        return new RasterImage(id, w, h, pixels);
    }

    public static RasterImage decodeRaw(byte[] data, Map opts, int id, boolean hasAlpha) {
        Integer w0 = ((String) opts.get("s")) != null
                ? IntParser.parseOrNull(((String) opts.get("s")), 10) : null;
        if (w0 == null) return null;
        int w = w0.intValue();
        Integer h0 = ((String) opts.get("v")) != null
                ? IntParser.parseOrNull(((String) opts.get("v")), 10) : null;
        if (h0 == null) return null;
        int h = h0.intValue();
        if (w <= 0 || h <= 0) return null;
        int bpp = hasAlpha ? 4 : 3;
        if ((long) w * (long) h * (long) bpp > (long) data.length) return null;
        int[] pixels = new int[w * h];
        int off = 0;
        for (int i = 0; i < pixels.length; ++i) {
            int r = data[off] & 0xFF;
            int g = data[off + 1] & 0xFF;
            int b = data[off + 2] & 0xFF;
            int a = hasAlpha ? data[off + 3] & 0xFF : 255;
            pixels[i] = a << 24 | r << 16 | g << 8 | b;
            off += bpp;
        }
        return new RasterImage(id, w, h, pixels);
    }

    public final int pageCount(int pixelH) {
        if (cellHeight <= 0 || pixelH <= 0) return 1;
        int n = (int) Math.ceil((float) pixelH / (float) cellHeight);
        return n < 1 ? 1 : n;
    }

    public final void resetRange(int count) {
        GridBuffer grid0 = screen;
        int step = count;
        int regionTop = cursorRow;
        int regionBottom = scrollBottom;
        int blank = currentStyle;
        grid0.lock.lock();
        try {
            if (regionTop >= 0 && regionTop < grid0.rows && regionTop <= regionBottom && regionBottom < grid0.rows) {
                // Shift rows down by step, then blank the rows freed at the top of the region
                int y = regionBottom;
                for (; y - step >= regionTop; --y) {
                    grid0.cells[y] = grid0.cells[y - step];
                }
                for (; y >= regionTop; --y) {
                    TerminalCell[][] cells = grid0.cells;
                    int columns = grid0.columns;
                    TerminalCell[] row = new TerminalCell[columns];
                    for (int c = 0; c < columns; ++c) {
                        row[c] = new TerminalCell(null, 0, blank, false, false, false, false,
                                false, false, false, false, false, false, null, null, null, false, false, 524283);
                    }
                    cells[y] = row;
                }
                grid0.shiftPlacementsInRange(regionTop, regionBottom, step);
                grid0.moveEntriesInRange(regionTop, regionBottom, step);
            }
        } finally {
            grid0.lock.unlock();
        }
    }

    public final int requestTile(Map cmd, int dataId, RasterImage src) {
        int iw = src.width;
        int ih = src.height;
        GridBuffer grid0 = screen;
        Integer integer0 = (String) cmd.get("p") != null
                ? IntParser.parseOrNull(((String) cmd.get("p")), 10) : null;
        int p = integer0 != null ? integer0.intValue() : 0;
        Integer integer1 = (String) cmd.get("z") != null
                ? IntParser.parseOrNull(((String) cmd.get("z")), 10) : null;
        int z = integer1 != null ? integer1.intValue() : 0;
        Integer integer2 = (String) cmd.get("x") != null
                ? IntParser.parseOrNull(((String) cmd.get("x")), 10) : null;
        int srcX = integer2 != null ? integer2.intValue() : 0;
        Integer integer3 = (String) cmd.get("y") != null
                ? IntParser.parseOrNull(((String) cmd.get("y")), 10) : null;
        int srcY = integer3 != null ? integer3.intValue() : 0;
        Integer integer4 = (String) cmd.get("w") != null
                ? IntParser.parseOrNull(((String) cmd.get("w")), 10) : null;
        int srcW = integer4 != null ? integer4.intValue() : 0;
        Integer integer5 = (String) cmd.get("h") != null
                ? IntParser.parseOrNull(((String) cmd.get("h")), 10) : null;
        int srcH = integer5 != null ? integer5.intValue() : 0;
        Integer integer6 = (String) cmd.get("X") != null
                ? IntParser.parseOrNull(((String) cmd.get("X")), 10) : null;
        int offX = integer6 != null ? integer6.intValue() : 0;
        Integer integer7 = (String) cmd.get("Y") != null
                ? IntParser.parseOrNull(((String) cmd.get("Y")), 10) : null;
        int offY = integer7 != null ? integer7.intValue() : 0;
        Integer integer8 = (String) cmd.get("c") != null
                ? IntParser.parseOrNull(((String) cmd.get("c")), 10) : null;
        int cols = integer8 != null ? integer8.intValue() : 0;
        Integer integer9 = (String) cmd.get("r") != null
                ? IntParser.parseOrNull(((String) cmd.get("r")), 10) : null;
        int rows = integer9 != null ? integer9.intValue() : 0;
        int dispH = srcH > 0 ? srcH : ih - srcY;
        int dispW = srcW > 0 ? srcW : iw - srcX;
        dispH = MathUtils.clamp(dispH, 1, ih < 1 ? 1 : ih);
        dispW = MathUtils.clamp(dispW, 1, iw < 1 ? 1 : iw);
        int finalRows;
        if (rows > 0) {
            finalRows = rows;
        } else if (cols > 0 && cellWidth > 0 && cellHeight > 0) {
            // Keep the aspect ratio when only a column count is given
            finalRows = (int) Math.ceil((float) cols * (float) cellWidth / (float) dispW * dispH / cellHeight);
            if (finalRows < 1) {
                finalRows = 1;
            }
        } else {
            finalRows = pageCount(dispH);
        }
        if (finalRows > colorRegister) {
            finalRows = colorRegister;
        }
        int atRow = cursorRow;
        int atCol = cursorCol;
        grid0.lock.lock();
        try {
            if (atRow >= 0 && atRow < grid0.rows) {
                long k = ((long) dataId & 0xFFFFFFFFL) << 32 | (long) p & 0xFFFFFFFFL;
                grid0.entries.put(k, new LineEntry(dataId, p, atRow, atCol, z, src,
                        srcX, srcY, srcW, srcH, offX, offY, cols, rows, finalRows < 1 ? 1 : finalRows));
            }
        } finally {
            grid0.lock.unlock();
        }
        if (!"1".equals(cmd.get("C"))) {
            int step = cols > 0 ? cols : 1;
            int colAfter = cursorCol + step;
            int maxCol = grid0.columns - 1;
            if (colAfter > maxCol) colAfter = maxCol;
            boolean cursorMoves = cols > 0;
            scrollLines(finalRows);
            if (cursorMoves) {
                setCursorColumn(colAfter);
            }
        }
        return p;
    }

    public final int[] getCachedPixels(int dataId, RasterImage src, int frame) {
        if (frame <= 1) return src.pixels;
        GridBuffer grid0 = screen;
        grid0.lock.lock();
        AnimationFrame seg = null;
        try {
            List<AnimationFrame> segList = (List<AnimationFrame>) grid0.segmentsByRow.get(dataId);
            if (segList != null) {
                Iterator<AnimationFrame> it = segList.iterator();
                while (it.hasNext()) {
                    AnimationFrame s = it.next();
                    if (s.number == frame) {
                        seg = s;
                        break;
                    }
                }
            }
        } finally {
            grid0.lock.unlock();
        }
        return seg != null ? seg.pixels : null;
    }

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
                if (buf.savedCells == null) {
                    BoundedDeque scrollback = buf.scrollback;
                    scrollback.addLast(buf.cells[0]);
                    // Scrollback keeps at most 10,000 lines, dropping the oldest. scrollbackCount
                    // still rises on every push, so it counts lines ever pushed, not lines held.
                    while (scrollback.size > 10000) {
                        scrollback.removeFirst();
                    }
                    buf.scrollShift++;
                }
                int last = buf.rows - 1;
                for (int r = 0; r < last; r++) {
                    buf.cells[r] = buf.cells[r + 1];
                }
                TerminalCell[] blank = new TerminalCell[buf.columns];
                // Each column gets its own cell object, so changing one blank cell never changes
                // another.
                for (int i = 0; i < blank.length; i++) {
                    blank[i] = new TerminalCell(null, 0, 0, false, false, false, false, false, false, false, false, false, false, null, null, null, false, false, 524287);
                }
                buf.cells[buf.rows - 1] = blank;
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
                            buf.cells[r] = buf.cells[r + 1];
                        }
                        TerminalCell[] blank = new TerminalCell[buf.columns];
                        for (int i = 0; i < blank.length; i++) {
                            blank[i] = new TerminalCell(null, 0, bg, false, false, false, false, false, false, false, false, false, false, null, null, null, false, false, 524283);
                        }
                        buf.cells[scrollBottom] = blank;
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
        if (tabStops == null) {
            // Fixed stops every 8 columns: col 5 gives 8, col 8 gives 16. With the set present,
            // only its entries count, and with none to the right the stop is columns, later
            // clamped. On 80 columns, col 78 gives 80, then 79.
            stop = (col / 8 + 1) * 8;
        } else {
            ArrayList past = new ArrayList<>();
            for (Object start : tabStops) {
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
        if (tabStops != null) {
            Iterator it = tabStops.iterator();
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
        if (tabStops == null) {
            // Integer division truncates toward zero: col 9 gives 8, col 8 gives 0, col 0 gives 0.
            prev = ((col - 1) / 8) * 8;
        } else {
            ArrayList before = new ArrayList<>();
            for (Object start : tabStops) {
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
            case 1:    return applicationCursorKeys ? 1 : 2;
            case 3:    return column132Mode ? 1 : 2;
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
            case 66:   return applicationKeypad ? 1 : 2;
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
            if (c == '%' && !charsetSelectPending && !charset96) {
                // Two-byte form — next byte determines charset
                charsetSelectPending = true;
                return;
            }
            // Intermediate bytes 0x20–0x2F keep the parser in CHARSET, waiting for the final byte.
            if (c >= ' ' && c < '0') return; // ignore intermediate bytes

            CharsetSlot gSlot = designatedSlot;
            CharsetMode[] tables = this.charsets;
            CharsetMode table;
            if (charset96) {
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
        underlineAttr = false;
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

    // Sends data to the client; when enabled, ESC P / ESC [ / ESC ] become their 8-bit C1 forms.
    public final void writeSequence(String data) {
        TerminalSession client = host.session;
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
        this.conformanceLevel = i;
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
        this.autoWrap = true;
        this.appCursorKeys = false;
        this.aborted = false;
        this.applicationCursorKeys = false;
        this.backarrowMode = null;
        this.insertMode = false;
        this.cursorSaved = false;
        this.scrollTop = 0;
        this.scrollBottom = screen.rows - 1;
        this.marginLeft = 0;
        this.marginRight = screen.columns - 1;
        resetAttributes();
        this.savedRow = 0;
        this.savedColumn = 0;
        this.savedCursor = null;
        ArrayOps.fillWith(this.charsets, CharsetMode.ASCII);
        this.activeCharset = CharsetSlot.G0;
        this.singleShift = null;
        this.charset96 = false;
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
            if (this.autoWrap) {
                setCursorColumn(i3);
                scrollUp();
            } else {
                setCursorColumn(i2 - 1);
            }
        }
        CharsetSlot selectedSlot = this.singleShift;
        if (selectedSlot == null) {
            selectedSlot = this.activeCharset;
        }
        // The single-shift slot applies to one char only and is cleared whether or not it was set.
        this.singleShift = null;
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
        if (wide && this.autoWrap && this.cursorCol == i2 - 1) {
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
                newKey.id = imageId;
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
        this.lastPrinted = text2;
        screen.setCell(this.cursorRow, this.cursorCol, new TerminalCell(text2, this.attributeFlags, this.currentStyle, this.boldAttr, this.underlineAttr, this.inverseAttr, this.bellPending, this.autoWrapMode, this.blinkAttr, this.hidden, this.dimAttr, this.cursorInViewport, this.blinkFastAttr, this.colorOverride, this.hyperlink, newKey, z2, this.insertMode, 131072));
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
    public final void deleteCharacters(int n) {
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

// Terminal emulator state. Covers erase operations, scroll regions, and the handling of OSC, DCS and
// APC control strings, including clipboard and image transfers.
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

    public final void handleDcsCommand() {
        final StringBuilder dcsParams = this.dcsParams;
        ExecutionResult submit = null;
        String s = null;
        if (this.dcsEscapePending) {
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
                        if (this.autoWrapMode) {
                            sb3.append(";2");
                        }
                        if (this.bellPending) {
                            sb3.append(";3");
                        }
                        if (this.underlineAttr) {
                            sb3.append(this.blinkFastAttr ? ";4:3" : ";4");
                        }
                        if (this.blinkAttr) {
                            sb3.append(";5");
                        }
                        if (this.inverseAttr) {
                            sb3.append(";7");
                        }
                        if (this.dimAttr) {
                            sb3.append(";8");
                        }
                        if (this.hidden) {
                            sb3.append(";9");
                        }
                        if (this.cursorInViewport) {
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
                        s = StringConcat.join("6", this.conformanceLevel, ";", !this.ansiEnabled ? 1 : 0, "");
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
        this.dcsEscapePending = false;
        dcsParams.setLength(0);
    }

    public final void handleMessage() {
        try {
            final BoundedDeque eventLog = this.eventLog;
            final GridBuffer screen = this.screen;
            final Display host = this.host;
            final TerminalSession terminalSession = (TerminalSession) host.session;
            final HostContext hostContext = (HostContext) host.host;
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
                        this.iconTitle = substring2;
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
                                final Context context = hostContext.app;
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
                                final Object systemService = hostContext.app.getSystemService("clipboard");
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
                            seen = (!this.insertActive) ? 2 : 1;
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
                        this.writeSequence(this.profile.secondaryAttributes);
                        break;
                    }
                    if ((params.size() > 0 ? params.get(0) : 0) == 0) {
                        this.writeSequence(this.conformanceLevel <= 1 ? "" : this.profile.primaryAttributes);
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
                            Set lineStops = this.recentCommands;
                            if (lineStops != null) {
                                lineStops.remove(this.cursorRow);
                            }
                            break;
                        }
                        case 2: {
                            this.recentCommands = new LinkedHashSet<>();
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
                        this.insertActive = z;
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
                        this.insertMode = (params.size() > 0 ? params.get(0) : 0) == 1;
                        break;
                    }
                    int p5 = (params.size() > 0 ? params.get(0) : 1);
                    boolean blink = p5 == 0 || p5 % 2 == 1;
                    this.animating = blink;
                    this.screen.running = blink;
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
                    this.screen.savedCursorShape = designatedShape;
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
                    this.setCursorRow(this.originMode ? this.scrollTop : 0);
                    this.setCursorColumn(0);
                    break;
                }
                case 115: {
                    if (this.cursorSaved) {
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

/**
 * Terminal emulator state: escape-sequence parsing, status reports and
 * full terminal reset.
 */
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
                int rendition = (this.boldAttr ? 1 : 0) + 64 + (this.underlineAttr ? 2 : 0) + (this.blinkAttr ? 4 : 0) + (this.inverseAttr ? 8 : 0);
                int attributes = (this.insertMode ? 1 : 0) + 64;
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
                String designations = ArraysKt.joinToString(this.charsets, "", "", "", -1, "...", new ItemFormatter(2));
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
                    buffer.attachments.clear();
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
                this.screen.savedCursorShape = this.cursorShape;
                this.windowTitle = null;
                this.iconTitle = null;
                this.appCursorKeys = false;
                this.applicationKeypad = false;
                this.bracketedPaste = false;
                this.autoWrap = true;
                this.alternateScreenActive = false;
                this.focusEvents = false;
                this.running = false;
                this.savedCursor = null;
                this.alternateScreenSavedCursor = null;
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
                this.backarrowMode = null;
                this.insertMode = false;
                this.animating = false;
                this.screen.running = false;
                this.applicationCursorKeys = false;
                this.mouseTracking = false;
                this.modifyOtherKeysMode = 0;
                this.utf8Mouse = false;
                this.cursorBlinking = false;
                this.savedPrivateModes.clear();
                // The conformance level is reloaded from the listener, so a listener must be set
                // before a full reset.
                this.conformanceLevel = this.profile.conformanceLevel;
                this.activeCharset = CharsetSlot.G0;
                this.singleShift = null;
                this.applicationKeypad = false;
                this.dcsEscapePending = false;
                this.dcsTerminated = false;
                BuilderUtils.clear(this.dcsParams);
                this.dcsState = null;
                this.dcsBuffer.setLength(0);
                this.keyboardFlags = 0;
                this.keyboardFlagsStack.clear();
                this.titleStack.clear();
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
                this.parseState = ParseState.NORMAL;
                return;
            }
            case 'o': {
                this.activeCharset = CharsetSlot.G3;
                this.parseState = ParseState.NORMAL;
                return;
            }
            case 'N': {
                // The single shift is reflected in the flags of the cursor information report.
                this.singleShift = CharsetSlot.G2;
                this.parseState = ParseState.NORMAL;
                return;
            }
            case 'O': {
                this.singleShift = CharsetSlot.G3;
                this.parseState = ParseState.NORMAL;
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
                this.writeSequence((this.conformanceLevel > 1) ? this.profile.deviceAttributesReply : "\u001b[?1;2c");
                this.parseState = ParseState.NORMAL;
                return;
            }
            case '=': {
                this.applicationKeypad = true;
                this.parseState = ParseState.NORMAL;
                return;
            }
            case '>': {
                this.applicationKeypad = false;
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

/**
 * Terminal state, including the graphics store that handleGraphicsCommand reads and changes.
 */
    /**
     * Handles one graphics command. The "a" key selects the action: t/T transmit (and display),
     * f frame data, a animation control, c frame composition, d delete, p place, q query.
     */
    public final void handleGraphicsCommand(Map map, String payload) {
        // Most malformed or unknown commands return without any reply, and only the paths that
        // call reply() answer.
        GridBuffer store = this.screen;
        String action = (String) map.get("a");
        // A command without "a" is a plain transmit.
        if (action == null) {
            action = "t";
        }
        // Each single-character action hashes to its own char code ("T" is 84, "a" 97, "f" 102,
        // "t" 116, "c" 99, "d" 100, "p" 112, "q" 113); the equals() check in each branch rejects
        // longer strings that collide on the same hash.
        int hashCode = action.hashCode();
        GraphicsImage image = null;
        // Hash 84 skips every branch and falls through to the shared transmit code below; so does
        // "t" after its own equals() check.
        if (hashCode != 84) {
            if (hashCode == 97) {
                if (!action.equals("a")) {
                    return;
                }
                Integer imageId = imageIdFrom(map);
                if (imageId != null) {
                    String currentText = (String) map.get("c");
                    Integer currentFrame;
                    if (currentText != null) {
                        currentFrame = NumberParsing.toIntOrNull(currentText, 10);
                    } else {
                        currentFrame = null;
                    }
                    String frameText = (String) map.get("r");
                    Integer frameNumber;
                    if (frameText != null) {
                        frameNumber = NumberParsing.toIntOrNull(frameText, 10);
                    } else {
                        frameNumber = null;
                    }
                    String gapText = (String) map.get("z");
                    Integer gap;
                    if (gapText != null) {
                        gap = NumberParsing.toIntOrNull(gapText, 10);
                    } else {
                        gap = null;
                    }
                    String loopsText = (String) map.get("v");
                    Integer loopsValue;
                    if (loopsText != null) {
                        loopsValue = NumberParsing.toIntOrNull(loopsText, 10);
                    } else {
                        loopsValue = null;
                    }
                    String stateText = (String) map.get("s");
                    Integer stateValue;
                    if (stateText != null) {
                        stateValue = NumberParsing.toIntOrNull(stateText, 10);
                    } else {
                        stateValue = null;
                    }
                    // s=1 stops the animation, s=2 and s=3 run it
                    Boolean running;
                    // Any s other than 1, 2 or 3 (including none) leaves the running flag as it
                    // was.
                    if (stateValue == null || stateValue.intValue() != 1) {
                        if ((stateValue == null || stateValue.intValue() != 2)
                                && (stateValue == null || stateValue.intValue() != 3)) {
                            running = null;
                        } else {
                            running = Boolean.TRUE;
                        }
                    } else {
                        running = Boolean.FALSE;
                    }
                    // v=1 means loop forever (0), v=n means n-1 loops
                    Integer loops;
                    // v=0, an absent v or an unparseable v leaves the stored loop count untouched.
                    // For example, v=3 stores 2.
                    if (loopsValue != null && loopsValue.intValue() != 0) {
                        if (loopsValue.intValue() == 1) {
                            loops = 0;
                        } else {
                            loops = loopsValue.intValue() - 1;
                        }
                    } else {
                        loops = null;
                    }
                    // A frame's gap changes only when both r and z parse. An unknown r other than
                    // 1 changes nothing.
                    if (frameNumber != null && gap != null) {
                        int frameNumberValue = frameNumber;
                        int gapValue = gap;
                        // In this method, the images, frames, animations and numberToId maps are
                        // read and written only while store.lock is held.
                        ReentrantLock lock = store.lock;
                        lock.lock();
                        try {
                            GraphicsImage storedImage = (GraphicsImage) store.attachments.get(imageId);
                            if (storedImage != null) {
                                HashMap frames = store.segmentsByRow;
                                Object frameList = frames.get(imageId);
                                if (frameList == null) {
                                    frameList = new ArrayList<>();
                                    frames.put(imageId, frameList);
                                }
                                List list = (List) frameList;
                                Iterator iterator = list.iterator();
                                // Linear search for frame number r; index ends at -1 when no frame
                                // has that number.
                                int index = 0;
                                while (true) {
                                    if (!iterator.hasNext()) {
                                        index = -1;
                                        break;
                                    }
                                    if (((AnimationFrame) iterator.next()).number == frameNumberValue) {
                                        break;
                                    }
                                    index++;
                                }
                                if (index >= 0) {
                                    AnimationFrame frame = (AnimationFrame) list.get(index);
                                    int number = frame.number;
                                    int width = frame.width;
                                    int height = frame.height;
                                    int[] pixels = frame.pixels;
                                    int composeMode = frame.composeMode;
                                    // All fields except the gap are kept; the list slot gets a new
                                    // frame object rather than an edited one.
                                    list.set(index, new AnimationFrame(number, width, height, pixels, gapValue, composeMode));
                                } else if (frameNumberValue == 1) {
                                    // Frame 1 is the root image itself
                                    list.add(new AnimationFrame(1, storedImage.width, storedImage.height,
                                            storedImage.pixels, gapValue, 0));
                                }
                            }
                        } finally {
                            lock.unlock();
                        }
                    }
                    // The lock was released after the frame update, so the image is checked again
                    // before animation state is created or changed.
                    ReentrantLock lock = store.lock;
                    lock.lock();
                    try {
                        if (store.attachments.containsKey(imageId)) {
                            HashMap animations = store.segmentStates;
                            Object stateObject = animations.get(imageId);
                            if (stateObject == null) {
                                stateObject = new AnimationState();
                                animations.put(imageId, stateObject);
                            }
                            AnimationState state = (AnimationState) stateObject;
                            if (currentFrame != null) {
                                Iterable iterable = (List) store.segmentsByRow.get(imageId);
                                int lastFrame;
                                if (iterable != null) {
                                    Iterator iterator = iterable.iterator();
                                    Integer maxFrame = null;
                                    if (iterator.hasNext()) {
                                        maxFrame = ((AnimationFrame) iterator.next()).number;
                                        while (iterator.hasNext()) {
                                            Integer number = ((AnimationFrame) iterator.next()).number;
                                            if (maxFrame.compareTo(number) < 0) {
                                                maxFrame = number;
                                            }
                                        }
                                    }
                                    if (maxFrame != null) {
                                        lastFrame = maxFrame;
                                    } else {
                                        lastFrame = 1;
                                    }
                                } else {
                                    lastFrame = 1;
                                }
                                // c is clamped to the highest frame number present. For example,
                                // with frames 1, 2 and 5, c=9 becomes 5 and c=0 becomes 1. With no
                                // frames the only valid value is 1.
                                state.currentFrame = Ranges.coerceIn(currentFrame, 1, lastFrame < 1 ? 1 : lastFrame);
                                // Resetting the start time makes the newly chosen frame begin its
                                // full gap.
                                state.frameStartedAt = 0L;
                            }
                            if (running != null) {
                                state.running = running;
                            }
                            if (loops != null) {
                                state.loops = loops;
                            }
                        }
                    } finally {
                        lock.unlock();
                    }
                    return;
                }
                return;
            }
            if (hashCode == 102) {
                if (!action.equals("f")) {
                    return;
                }
                Integer imageId = imageIdFrom(map);
                if (imageId != null) {
                    int imageIdValue = imageId;
                    String frameText = (String) map.get("r");
                    Integer frameNumber;
                    if (frameText != null) {
                        frameNumber = NumberParsing.toIntOrNull(frameText, 10);
                    } else {
                        frameNumber = null;
                    }
                    String gapText = (String) map.get("z");
                    Integer gap;
                    int gapValue;
                    // A missing or unparseable z, x or y counts as 0, and a missing or unparseable
                    // f counts as 32.
                    if (gapText != null && (gap = NumberParsing.toIntOrNull(gapText, 10)) != null) {
                        gapValue = gap;
                    } else {
                        gapValue = 0;
                    }
                    String formatText = (String) map.get("f");
                    Integer format;
                    int formatValue;
                    if (formatText != null && (format = NumberParsing.toIntOrNull(formatText, 10)) != null) {
                        formatValue = format;
                    } else {
                        formatValue = 32;
                    }
                    String baseText = (String) map.get("c");
                    Integer baseFrame;
                    if (baseText != null) {
                        baseFrame = NumberParsing.toIntOrNull(baseText, 10);
                    } else {
                        baseFrame = null;
                    }
                    String xText = (String) map.get("x");
                    Integer x;
                    int xValue;
                    if (xText != null && (x = NumberParsing.toIntOrNull(xText, 10)) != null) {
                        xValue = x;
                    } else {
                        xValue = 0;
                    }
                    String yText = (String) map.get("y");
                    Integer y;
                    int yValue;
                    if (yText != null && (y = NumberParsing.toIntOrNull(yText, 10)) != null) {
                        yValue = y;
                    } else {
                        yValue = 0;
                    }
                    String widthText = (String) map.get("s");
                    Integer width;
                    if (widthText != null) {
                        width = NumberParsing.toIntOrNull(widthText, 10);
                    } else {
                        width = null;
                    }
                    String heightText = (String) map.get("v");
                    Integer height;
                    if (heightText != null) {
                        height = NumberParsing.toIntOrNull(heightText, 10);
                    } else {
                        height = null;
                    }
                    String replaceText = (String) map.get("X");
                    Integer replaceValue;
                    int replace;
                    if (replaceText != null && (replaceValue = NumberParsing.toIntOrNull(replaceText, 10)) != null
                            && replaceValue.intValue() == 1) {
                        replace = 1;
                    } else {
                        replace = 0;
                    }
                    String backgroundText = (String) map.get("Y");
                    Number number;
                    int background;
                    if (backgroundText != null && (number = NumberParsing.toLongOrNull(backgroundText)) != null) {
                        // Only the low 32 bits are used, read as RGBA. For example, Y=0x11223344
                        // (R=11, G=22, B=33, A=44) becomes ARGB 0x44112233. An unparseable Y
                        // leaves the background at 0.
                        long longValue = number.longValue();
                        // RGBA -> ARGB
                        background = (int) (longValue & 0xffL) << 24 | (int) (longValue >>> 24 & 0xffL) << 16
                                | (int) (longValue >>> 16 & 0xffL) << 8 | (int) (longValue >>> 8 & 0xffL);
                    } else {
                        background = 0;
                    }
                    byte[] bs;
                    try {
                        bs = readPayload(map, payload);
                        // Inflation runs after the payload is read, only when o=z. A failure in
                        // either step sends the ENOENT reply and stores nothing.
                        if (ObjectEquality.areEqual(map.get("o"), "z")) {
                            bs = inflate(bs);
                        }
                    } catch (Exception e) {
                        reply(this, map, imageIdValue, "ENOENT:could not read frame data", null, null, 24);
                        return;
                    }
                    // f=24 and f=32 are raw pixels (the flag tells decodeRaw which), and f=100 is
                    // PNG. Any other format, or any decoder exception, leaves image null and leads
                    // to the EBADF reply.
                    if (formatValue != 24) {
                        if (formatValue != 32) {
                            if (formatValue == 100) {
                                try {
                                    image = decodePng(bs, imageIdValue);
                                } catch (Exception ignored) {
                                }
                            }
                        } else {
                            try {
                                image = decodeRaw(bs, map, imageIdValue, true);
                            } catch (Exception ignored) {
                            }
                        }
                    } else {
                        try {
                            image = decodeRaw(bs, map, imageIdValue, false);
                        } catch (Exception ignored) {
                        }
                    }
                    if (image == null) {
                        reply(this, map, imageIdValue, "EBADF:could not decode frame data", null, null, 24);
                        return;
                    }
                    // A frame for an image that does not exist is dropped without a reply, after
                    // decoding has already been done.
                    GraphicsImage storedImage = store.getImage(imageIdValue);
                    if (storedImage == null) {
                        return;
                    }
                    int imageWidth = storedImage.width;
                    int imageHeight = storedImage.height;
                    int[] canvas;
                    if (baseFrame != null) {
                        int[] basePixels = framePixels(imageIdValue, storedImage, baseFrame);
                        if (basePixels != null) {
                            // The base frame's pixels are copied, so drawing on the canvas never
                            // touches the frame they came from. A missing base frame falls back to
                            // a background-filled canvas of width*height.
                            canvas = Arrays.copyOf(basePixels, basePixels.length);
                        } else {
                            int size = imageWidth * imageHeight;
                            canvas = new int[size];
                            for (int k = 0; k < size; k++) {
                                canvas[k] = background;
                            }
                        }
                    } else {
                        int size = imageWidth * imageHeight;
                        canvas = new int[size];
                        for (int k = 0; k < size; k++) {
                            canvas[k] = background;
                        }
                    }
                    // The x/y offsets count only when s and v are also given; otherwise the
                    // decoded frame is drawn at 0,0 whatever x and y say.
                    int left = width != null ? xValue : 0;
                    int top = height != null ? yValue : 0;
                    blend(canvas, imageWidth, imageHeight, left, top, image.pixels, image.width, image.height, replace != 0);
                    int newFrameNumber;
                    if (frameNumber != null) {
                        newFrameNumber = frameNumber;
                    } else {
                        ReentrantLock lock = store.lock;
                        lock.lock();
                        Set usedNumbers;
                        try {
                            Iterable iterable = (List) store.segmentsByRow.get(imageId);
                            if (iterable != null) {
                                ArrayList list = new ArrayList<>(CollectionSizes.sizeOrDefault(iterable));
                                for (AnimationFrame frame : (Iterable<AnimationFrame>) iterable) {
                                    list.add(Integer.valueOf(frame.number));
                                }
                                usedNumbers = CollectionConversions.toSet(list);
                            } else {
                                usedNumbers = EmptySets.EMPTY;
                            }
                        } finally {
                            lock.unlock();
                        }
                        // First free frame number after the root frame
                        for (newFrameNumber = 2; usedNumbers.contains(newFrameNumber); newFrameNumber++) {}
                    }
                    // The frame's compose mode is stored as the X flag: 1 when X=1, else 0.
                    store.putFrame(imageIdValue, new AnimationFrame(newFrameNumber, imageWidth, imageHeight, canvas, gapValue, replace));
                    reply(this, map, imageIdValue, "OK", null, null, 24);
                }
                return;
            }
            if (hashCode != 116) {
                if (hashCode != 99) {
                    if (hashCode != 100) {
                        if (hashCode != 112) {
                            if (hashCode != 113 || !action.equals("q")) {
                                return;
                            }
                            String idText = (String) map.get("i");
                            Integer id;
                            int idValue;
                            if (idText != null && (id = NumberParsing.toIntOrNull(idText, 10)) != null) {
                                idValue = id;
                            } else {
                                // A query without a usable i still uses up the next automatic id,
                                // although nothing is stored.
                                idValue = nextImageId + 1;
                                nextImageId = idValue;
                            }
                            reply(this, map, idValue, "OK", null, null, 24);
                            return;
                        }
                        if (!action.equals("p")) {
                            return;
                        }
                        Integer imageId = imageIdFrom(map);
                        if (imageId != null) {
                            int imageIdValue = imageId;
                            GraphicsImage storedImage = store.getImage(imageIdValue);
                            if (storedImage == null) {
                                // Placing an unknown image replies with ENOENT, unlike frame and
                                // compose commands, which return silently.
                                reply(this, map, imageIdValue, "ENOENT:no such image", null, null, 24);
                                return;
                            }
                            if (ObjectEquality.areEqual(map.get("U"), "1")) {
                                String placementText = (String) map.get("p");
                                Integer placement;
                                int placementId;
                                if (placementText != null && (placement = NumberParsing.toIntOrNull(placementText, 10)) != null) {
                                    placementId = placement;
                                } else {
                                    placementId = 0;
                                }
                                String columnsText = (String) map.get("c");
                                Integer columns;
                                int columnCount;
                                if (columnsText != null && (columns = NumberParsing.toIntOrNull(columnsText, 10)) != null) {
                                    columnCount = columns;
                                } else {
                                    columnCount = 1;
                                }
                                String rowsText = (String) map.get("r");
                                Integer rows;
                                int rowCount;
                                if (rowsText != null && (rows = NumberParsing.toIntOrNull(rowsText, 10)) != null) {
                                    rowCount = rows;
                                } else {
                                    rowCount = 1;
                                }
                                store.placeVirtual(imageIdValue, placementId, columnCount, rowCount);
                                Integer placementBoxed = placementId;
                                // The placement id is echoed only when the command itself had a p
                                // key.
                                reply(this, map, imageIdValue, "OK", null, map.get("p") != null ? placementBoxed : null, 8);
                                return;
                            }
                            // Non-virtual placement is done by place(), and its returned id is
                            // echoed only when p was given.
                            Integer placementId = place(map, imageIdValue, storedImage);
                            reply(this, map, imageIdValue, "OK", null, map.get("p") != null ? placementId : null, 8);
                            return;
                        }
                        return;
                    }
                    if (!action.equals("d")) {
                        return;
                    }
                    String targetText = (String) map.get("d");
                    if (targetText == null) {
                        // A missing or empty d is treated as 'a'.
                        targetText = "a";
                    }
                    Character character;
                    if (targetText.length() == 0) {
                        character = null;
                    } else {
                        character = targetText.charAt(0);
                    }
                    char target;
                    if (character != null) {
                        target = character;
                    } else {
                        target = 'a';
                    }
                    // An upper-case target also frees the image data
                    boolean upperCase = Character.isUpperCase(target);
                    Integer imageId = imageIdFrom(map);
                    String placementText = (String) map.get("p");
                    Integer placementId;
                    if (placementText != null) {
                        placementId = NumberParsing.toIntOrNull(placementText, 10);
                    } else {
                        placementId = null;
                    }
                    // Matching is on the lower-case target, so 'x' and 'X' select the same filter
                    // and differ only in upperCase.
                    char toLowerCase = Character.toLowerCase(target);
                    if (toLowerCase != 'a') {
                        if (toLowerCase != 'c') {
                            if (toLowerCase != 'f') {
                                if (toLowerCase != 'i') {
                                    if (toLowerCase != 'n') {
                                        switch (toLowerCase) {
                                            case 'p':
                                                {
                                                    String xText = (String) map.get("x");
                                                    Integer x = xText != null ? NumberParsing.toIntOrNull(xText, 10) : null;
                                                    String yText = (String) map.get("y");
                                                    Integer y = yText != null ? NumberParsing.toIntOrNull(yText, 10) : null;
                                                    // The y value goes in the argument slot before x, as
                                                    // deletePlacements expects it here.
                                                    GridBuffer.removeCellsMatching$default(this.screen, null, null, y, x, null, null, null,
                                                            null, null, upperCase, 499);
                                                    return;
                                                }
                                            case 'q':
                                                {
                                                    String xText = (String) map.get("x");
                                                    Integer x = xText != null ? NumberParsing.toIntOrNull(xText, 10) : null;
                                                    String yText = (String) map.get("y");
                                                    Integer y = yText != null ? NumberParsing.toIntOrNull(yText, 10) : null;
                                                    String zText = (String) map.get("z");
                                                    Integer z = zText != null ? NumberParsing.toIntOrNull(zText, 10) : null;
                                                    GridBuffer.removeCellsMatching$default(this.screen, null, null, y, x, z, null,
                                                            null, null, null, upperCase, 483);
                                                    return;
                                                }
                                            case 'r':
                                                {
                                                    String xText = (String) map.get("x");
                                                    Integer first = xText != null ? NumberParsing.toIntOrNull(xText, 10) : null;
                                                    String yText = (String) map.get("y");
                                                    Integer last = yText != null ? NumberParsing.toIntOrNull(yText, 10) : null;
                                                    // For a range delete, x is the first value of the
                                                    // range and y the last.
                                                    GridBuffer.removeCellsMatching$default(this.screen, null, null, null, null, null, first, last,
                                                            null, null, upperCase, 415);
                                                    return;
                                                }
                                            default:
                                                switch (toLowerCase) {
                                                    case 'x':
                                                        {
                                                            GridBuffer graphicsStore = this.screen;
                                                            String xText = (String) map.get("x");
                                                            GridBuffer.removeCellsMatching$default(graphicsStore, null, null, null,
                                                                    xText != null ? NumberParsing.toIntOrNull(xText, 10) : null, null, null,
                                                                    null, null, null, upperCase, 503);
                                                            return;
                                                        }
                                                    case 'y':
                                                        {
                                                            GridBuffer graphicsStore = this.screen;
                                                            String yText = (String) map.get("y");
                                                            GridBuffer.removeCellsMatching$default(graphicsStore, null, null,
                                                                    yText != null ? NumberParsing.toIntOrNull(yText, 10) : null, null, null,
                                                                    null, null, null, null, upperCase, 507);
                                                            return;
                                                        }
                                                    case 'z':
                                                        {
                                                            GridBuffer graphicsStore = this.screen;
                                                            String zText = (String) map.get("z");
                                                            GridBuffer.removeCellsMatching$default(graphicsStore, null, null, null, null,
                                                                    zText != null ? NumberParsing.toIntOrNull(zText, 10) : null, null, null,
                                                                    null, null, upperCase, 495);
                                                            return;
                                                        }
                                                    default:
                                                        return;
                                                }
                                        }
                                    }
                                    // Delete by image number
                                    Integer numberedImageId = null;
                                    String numberText = (String) map.get("I");
                                    if (numberText != null) {
                                        Number number = NumberParsing.toIntOrNull(numberText, 10);
                                        if (number != null) {
                                            numberedImageId = store.imageIdForNumber(number.intValue());
                                        }
                                    }
                                    GridBuffer.removeCellsMatching$default(this.screen, numberedImageId, placementId, null, null, null, null, null, null, null,
                                            upperCase, 508);
                                    return;
                                }
                                GridBuffer.removeCellsMatching$default(this.screen, imageId, placementId, null, null, null, null, null, null, null, upperCase,
                                        508);
                                return;
                            }
                            // Delete animation frames
                            ReentrantLock lock = store.lock;
                            lock.lock();
                            if (imageId != null) {
                                try {
                                    store.segmentsByRow.remove(imageId);
                                    store.segmentStates.remove(imageId);
                                } catch (Throwable e) {
                                    // The lock is released on the exception path and on the normal
                                    // path below, so it is never left held.
                                    lock.unlock();
                                    throw e;
                                }
                            }
                            lock.unlock();
                            return;
                        }
                        // Target 'c' filters on the current cursor position.
                        GridBuffer.removeCellsMatching$default(this.screen, null, null, null, null, null, null, null, this.cursorRow, this.cursorCol, upperCase, 127);
                        return;
                    }
                    // Target 'a' passes no filter values at all.
                    GridBuffer.removeCellsMatching$default(this.screen, null, null, null, null, null, null, null, null, null, upperCase, 511);
                    return;
                }
                if (!action.equals("c")) {
                    return;
                }
                Integer imageId = imageIdFrom(map);
                if (imageId != null) {
                    int imageIdValue = imageId;
                    GraphicsImage storedImage = store.getImage(imageIdValue);
                    if (storedImage == null) {
                        return;
                    }
                    int imageHeight = storedImage.height;
                    int imageWidth = storedImage.width;
                    String sourceText = (String) map.get("r");
                    // Composition needs both r (source frame) and c (destination frame). If either
                    // is missing or unparseable, the command returns without a reply.
                    if (sourceText != null) {
                        Integer sourceFrame = NumberParsing.toIntOrNull(sourceText, 10);
                        if (sourceFrame != null) {
                            int sourceFrameValue = sourceFrame;
                            String destText = (String) map.get("c");
                            if (destText != null) {
                                Integer destFrame = NumberParsing.toIntOrNull(destText, 10);
                                if (destFrame != null) {
                                    int destFrameValue = destFrame;
                                    int[] sourcePixels = framePixels(imageIdValue, storedImage, sourceFrameValue);
                                    int[] destPixels = framePixels(imageIdValue, storedImage, destFrameValue);
                                    // The destination is copied so that its stored frame is not
                                    // altered until putFrame replaces it below.
                                    int[] canvas = destPixels != null ? Arrays.copyOf(destPixels, destPixels.length) : null;
                                    if (sourcePixels != null && canvas != null) {
                                        String widthText = (String) map.get("w");
                                        Integer width;
                                        int regionWidth;
                                        if (widthText != null && (width = NumberParsing.toIntOrNull(widthText, 10)) != null) {
                                            regionWidth = width;
                                        } else {
                                            regionWidth = imageWidth;
                                        }
                                        String heightText = (String) map.get("h");
                                        Integer height;
                                        int regionHeight;
                                        if (heightText != null && (height = NumberParsing.toIntOrNull(heightText, 10)) != null) {
                                            regionHeight = height;
                                        } else {
                                            regionHeight = imageHeight;
                                        }
                                        String xText = (String) map.get("x");
                                        Integer x;
                                        int destX;
                                        if (xText != null && (x = NumberParsing.toIntOrNull(xText, 10)) != null) {
                                            destX = x;
                                        } else {
                                            destX = 0;
                                        }
                                        String yText = (String) map.get("y");
                                        Integer y;
                                        int destY;
                                        if (yText != null && (y = NumberParsing.toIntOrNull(yText, 10)) != null) {
                                            destY = y;
                                        } else {
                                            destY = 0;
                                        }
                                        String sourceXText = (String) map.get("X");
                                        Integer sourceX;
                                        int sourceXValue;
                                        if (sourceXText != null && (sourceX = NumberParsing.toIntOrNull(sourceXText, 10)) != null) {
                                            sourceXValue = sourceX;
                                        } else {
                                            sourceXValue = 0;
                                        }
                                        String sourceYText = (String) map.get("Y");
                                        Integer sourceY;
                                        int sourceYValue;
                                        if (sourceYText != null && (sourceY = NumberParsing.toIntOrNull(sourceYText, 10)) != null) {
                                            sourceYValue = sourceY;
                                        } else {
                                            sourceYValue = 0;
                                        }
                                        String replaceText = (String) map.get("C");
                                        Integer replaceValue;
                                        int replace;
                                        if (replaceText != null && (replaceValue = NumberParsing.toIntOrNull(replaceText, 10)) != null
                                                && replaceValue.intValue() == 1) {
                                            replace = 1;
                                        } else {
                                            replace = 0;
                                        }
                                        // The region never extends beyond the image itself
                                        regionWidth = Math.max(0, Math.min(regionWidth, imageWidth));
                                        regionHeight = Math.max(0, Math.min(regionHeight, imageHeight));
                                        // Cut the requested region out of the source frame
                                        int[] region = new int[regionWidth * regionHeight];
                                        for (int row = 0; row < regionHeight; row++) {
                                            // X/Y (sourceXValue/sourceYValue) pick where the
                                            // region is read in the source frame, and x/y pick
                                            // where it lands in the destination. Source pixels
                                            // outside the image stay 0 in the region.
                                            int sourceRow = sourceYValue + row;
                                            if (sourceRow >= 0 && sourceRow < imageHeight) {
                                                for (int column = 0; column < regionWidth; column++) {
                                                    int sourceColumn = sourceXValue + column;
                                                    if (sourceColumn >= 0 && sourceColumn < imageWidth) {
                                                        region[row * regionWidth + column] = sourcePixels[sourceRow * imageWidth + sourceColumn];
                                                    }
                                                }
                                            }
                                        }
                                        blend(canvas, storedImage.width, storedImage.height, destX, destY, region, regionWidth, regionHeight, replace != 0);
                                        // The composed frame replaces the destination frame
                                        // number, with gap 0 and the C flag as its compose mode.
                                        store.putFrame(imageIdValue, new AnimationFrame(destFrameValue, storedImage.width, storedImage.height, canvas, 0, replace));
                                        reply(this, map, imageIdValue, "OK", null, null, 24);
                                        return;
                                    }
                                    reply(this, map, imageIdValue, "ENOENT:no such frame", null, null, 24);
                                    return;
                                }
                                return;
                            }
                        }
                        return;
                    }
                }
                return;
            }
            if (!action.equals("t")) {
                return;
            }
        } else if (!action.equals("T")) {
            return;
        }
        // Both "T" and "t" arrive here; only "T" also places the image after storing it.
        boolean display = action.equals("T");
        String numberText = (String) map.get("I");
        Integer imageNumber;
        if (numberText != null) {
            imageNumber = NumberParsing.toIntOrNull(numberText, 10);
        } else {
            imageNumber = null;
        }
        String idText = (String) map.get("i");
        Integer id;
        int imageIdValue;
        if (idText != null && (id = NumberParsing.toIntOrNull(idText, 10)) != null) {
            imageIdValue = id;
        } else {
            // Automatic ids start at one above the last one handed out. For example, a counter at
            // 0 gives id 1 and leaves the counter at 1.
            imageIdValue = nextImageId + 1;
            nextImageId = imageIdValue;
        }
        String formatText = (String) map.get("f");
        Integer format;
        int formatValue;
        if (formatText != null && (format = NumberParsing.toIntOrNull(formatText, 10)) != null) {
            formatValue = format;
        } else {
            formatValue = 32;
        }
        byte[] bs;
        try {
            bs = readPayload(map, payload);
            if (ObjectEquality.areEqual(map.get("o"), "z")) {
                bs = inflate(bs);
            }
        } catch (Exception e) {
            reply(this, map, imageIdValue, "ENOENT:could not read image data", null, null, 24);
            return;
        }
        if (formatValue != 24) {
            if (formatValue != 32) {
                if (formatValue == 100) {
                    try {
                        image = decodePng(bs, imageIdValue);
                    } catch (Exception ignored) {}
                }
            } else {
                try {
                    image = decodeRaw(bs, map, imageIdValue, true);
                } catch (Exception ignored) {}
            }
        } else {
            try {
                image = decodeRaw(bs, map, imageIdValue, false);
            } catch (Exception ignored) {}
        }
        if (image == null) {
            reply(this, map, imageIdValue, "EBADF:could not decode image data", null, null, 24);
        } else {
            // The image is stored under the id the decoder put into it, which the decoder received
            // as imageIdValue.
            int storedId = image.id;
            ReentrantLock lock = store.lock;
            lock.lock();
            try {
                store.attachments.put(storedId, image);
                if (imageNumber != null) {
                    store.lineWidths.put(imageNumber, storedId);
                }
            } finally {
                lock.unlock();
            }
            int replyMask;
            if (imageNumber != null) {
                replyMask = 16;
            } else {
                replyMask = 24;
                imageNumber = null;
            }
            // The reply is sent before any placement is made for T.
            reply(this, map, imageIdValue, "OK", imageNumber, null, replyMask);
            if (display) {
                // U=1 makes a virtual placement: p defaults to 0, and c and r default to 1 when
                // they are missing or unparseable.
                if (ObjectEquality.areEqual(map.get("U"), "1")) {
                    String placementText = (String) map.get("p");
                    Integer placement;
                    int placementId;
                    if (placementText != null && (placement = NumberParsing.toIntOrNull(placementText, 10)) != null) {
                        placementId = placement;
                    } else {
                        placementId = 0;
                    }
                    String columnsText = (String) map.get("c");
                    Integer columns;
                    int columnCount;
                    if (columnsText != null && (columns = NumberParsing.toIntOrNull(columnsText, 10)) != null) {
                        columnCount = columns;
                    } else {
                        columnCount = 1;
                    }
                    String rowsText = (String) map.get("r");
                    Integer rows;
                    int rowCount;
                    if (rowsText != null && (rows = NumberParsing.toIntOrNull(rowsText, 10)) != null) {
                        rowCount = rows;
                    } else {
                        rowCount = 1;
                    }
                    store.placeVirtual(imageIdValue, placementId, columnCount, rowCount);
                } else {
                    place(map, imageIdValue, image);
                }
            }
        }
    }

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
                if (col == 0 && appCursorKeys && autoWrap) {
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
                setCursorColumn(nextTabStop(cursorCol));
                break;
            case '\u0007': {
                // Bump the bell counter; the mask keeps every other field of the state
                StateHolder uiState = host.host.state;
                uiState.updateState(null,
                        SessionState.copy$default((SessionState) uiState.getValue(), null, null, null, false, 0,
                                ((SessionState) uiState.getValue()).bellCount + 1, null,
                                0, 0, null, null, 0.0F, false, null, null, null, 65503));
                break;
            }

            case '\u000E':
                activeCharset = CharsetSlot.G1;
                break;
            case '\u000F':
                activeCharset = CharsetSlot.G0;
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
                        int targetCol = cursorCol;
                        if (targetCol > 0) {
                            int targetRow = cursorRow;
                            int lookupCol = targetCol - 1;
                            TerminalCell lastCell = screen.getCell(targetRow, lookupCol);
                            if (lastCell.wideContinuation && lookupCol > 0) {
                                lookupCol--;
                                lastCell = screen.getCell(targetRow, lookupCol);
                            }
                            screen.setCell(targetRow, lookupCol, new TerminalCell(lastCell.text + c, lastCell.foreground, lastCell.background, lastCell.bold, lastCell.underline, lastCell.inverse, lastCell.italic, lastCell.dim, lastCell.blink, lastCell.strikethrough, lastCell.invisible, lastCell.overline, lastCell.curlyUnderline, lastCell.underlineColor, lastCell.hyperlink, lastCell.image, lastCell.wide, lastCell.wideContinuation, lastCell.isProtected));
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
                    HostContext state = host.host;
                    if (state.columns >= 132) {
                        TerminalSession.resize(host.session, columns, state.rows, 0, 0, 28);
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
                        if (!running || System.nanoTime() - frameTimestamp >= 1000000000L) {
                            GridBuffer buffer = screen;
                            ReentrantLock lock = buffer.lock;
                            lock.lock();
                            try {
                                TerminalCell[][] lines = buffer.cells;
                                ArrayList<List<TerminalCell>> snapshot = new ArrayList<>(lines.length);
                                for (TerminalCell[] row : lines) {
                                    snapshot.add(Arrays.asList(Arrays.copyOf(row, row.length)));
                                }
                                buffer.events = snapshot;
                                buffer.lastUpdate = System.nanoTime();
                            } finally {
                                lock.unlock();
                            }
                        }
                        frameTimestamp = System.nanoTime();
                    } else {
                        screen.events = null;
                    }
                    running = enable;
                    break;
                case 5:
                    screen.wrapPending = enable;
                    break;
                case 6:
                    originMode = enable;
                    setCursorRow(enable ? scrollTop : 0);
                    setCursorColumn(enable ? marginLeft : 0);
                    break;
                case 7:
                    autoWrap = enable;
                    break;
                case 8:
                    autoRepeat = enable;
                    break;
                case 9:
                    cellStore = enable ? MouseTrackingMode.X10 : MouseTrackingMode.NONE;
                    break;
                case 12:
                    animating = enable;
                    screen.running = enable;
                    break;
                case 25:
                    blinkState = enable;
                    screen.pendingRedraw = enable;
                    break;
                case 42:
                    blinking = enable;
                    break;
                case 45:
                    appCursorKeys = enable;
                    break;
                case 66:
                    applicationKeypad = enable;
                    break;
                case 67:
                    backarrowMode = enable;
                    break;
                case 69:
                    cursorSaved = enable;
                    if (!enable) {
                        marginLeft = 0;
                        marginRight = screen.columns - 1;
                    }
                    break;
                case 1000:
                    cellStore = enable ? MouseTrackingMode.NORMAL : MouseTrackingMode.NONE;
                    break;
                case 1002:
                    cellStore = enable ? MouseTrackingMode.BUTTON_EVENT : MouseTrackingMode.NONE;
                    break;
                case 1003:
                    cellStore = enable ? MouseTrackingMode.ANY_EVENT : MouseTrackingMode.NONE;
                    break;
                case 1004:
                    focusEvents = enable;
                    break;
                case 1005:
                    utf8Mouse = enable;
                    break;
                case 1006:
                    sgrMouse = enable;
                    break;
                case 1007:
                    mouseTracking = enable;
                    break;
                case 1015:
                    cursorBlinking = enable;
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
                            if (buffer.altCells == null) {
                                buffer.savedCells = buffer.cells;
                                buffer.savedRow = buffer.cursorRow;
                                buffer.savedColumn = buffer.cursorColumn;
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
                                buffer.cells = grid;
                                buffer.altCells = grid;
                                buffer.events = null;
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
                            TerminalCell[][] savedLines = buffer.savedCells;
                            if (savedLines != null) {
                                buffer.cells = savedLines;
                                buffer.cursorRow = buffer.savedRow;
                                buffer.cursorColumn = buffer.savedColumn;
                                buffer.altCells = null;
                                buffer.savedCells = null;
                                buffer.events = null;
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
                        savedRow = cursorRow;
                        savedColumn = cursorCol;
                        savedCursor = saveAttributes();
                    } else {
                        setCursorRow(MathUtils.clamp(savedRow, 0, screen.rows - 1));
                        setCursorColumn(MathUtils.clamp(savedColumn, 0, screen.columns - 1));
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

    // The other parts of this class and its callers name some of the methods above differently;
    // these hand on to the method that does the work.
    // MainActivity's name for writeSequence (focus reports)
    public final void T(String data) {
        writeSequence(data);
    }

    public final void dispatch(char c) {
        writeChar(c);
    }

    // The APC (kitty graphics) string handler
    public final void handleCommand() {
        processSettings();
    }

    public final void resetAttributes() {
        resetStyle();
    }

    public final void reverseIndex() {
        deleteCell();
    }

    public final void scrollDown() {
        deleteCell();
    }

    public final void selectiveEraseInLine(int mode) {
        eraseLine(mode);
    }

    public final void selectiveErase(int row, int a, int b) {
        fillCells(row, a, b);
    }

    // ECH blanks n cells; DCH (deleteCharacters) shifts the rest of the line instead
    public final void eraseCharacters(int n) {
        eraseChars(n);
    }

    public final void deleteLines(int n) {
        scrollLines2(n);
    }

    public final void insertLines(int n) {
        resetRange(n);
    }

    public final void execute(Map map, String payload) {
        handleGraphicsCommand(map, payload);
    }

    public final Integer imageIdFrom(Map flags) {
        return getIntParam(flags);
    }

    public static byte[] readPayload(Map opts, String payload) throws IOException {
        return decodeData(opts, payload);
    }

    public static byte[] inflate(byte[] data) throws DataFormatException {
        return decompress(data);
    }

    public static void reply(TerminalEmulator terminal, Map options, int imageId, String message,
                             Integer imageNumber, Integer placementId, int defaultsMask) {
        sendGraphicsResponse(terminal, options, imageId, message, imageNumber, placementId, defaultsMask);
    }

    // Every stored image is decoded as a RasterImage
    public final int[] framePixels(int dataId, GraphicsImage src, int frame) {
        return getCachedPixels(dataId, (RasterImage) src, frame);
    }

    public static void blend(int[] dest, int destW, int destH, int dx, int dy,
                             int[] src, int srcW, int srcH, boolean replace) {
        blendPixels(dest, destW, destH, dx, dy, src, srcW, srcH, replace);
    }

    public final int place(Map cmd, int dataId, GraphicsImage src) {
        return requestTile(cmd, dataId, (RasterImage) src);
    }

    public final void writeResponse(String data) {
        writeSequence(data);
    }

    // HostContext jumps between shell prompt marks with this name
    public final Integer findScrollTarget(GridBuffer gridBuffer, int n, boolean b) {
        return findLine(gridBuffer, n, b);
    }

    // Rethrows a checked exception unchanged without declaring it; the return type lets callers
    // write "throw rethrow(e)".
    private static RuntimeException rethrow(Throwable throwable) {
        TerminalEmulator.<RuntimeException>throwUnchecked(throwable);
        return null;
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> void throwUnchecked(Throwable throwable) throws T {
        throw (T) throwable;
    }
}
