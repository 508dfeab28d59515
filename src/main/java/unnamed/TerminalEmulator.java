package unnamed;

import java.io.ByteArrayOutputStream;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.zip.DataFormatException;
import java.util.zip.Inflater;

public final class TerminalEmulator {

    // DEC special graphics (line drawing) character set
    public static final Map LINE_DRAWING_MAP = ReadOnlyList.mapOf(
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

    public boolean insertMode;
    public StringBuilder pendingText;
    public boolean originMode;
    public Map customKeys;
    public Boolean cursorBlinkSetting;
    public int nextImageId;
    public boolean autoWrapMode;
    public Character lastPrintedChar;
    public boolean reverseVideo;
    public StringBuilder titleBuffer;
    public boolean applicationCursorKeys;
    public boolean inverseAttr;
    public boolean applicationKeypad;
    public boolean boldAttr;
    public boolean bracketedPasteMode;
    public int currentAttributes;
    public boolean focusReporting;
    public ImagePlacement pendingImage;
    public volatile int updateCounter;
    public ImageDecoder imageDecoder;
    public HashMap imageCache;
    public StringBuilder imageDataBuffer;
    public TextStyle currentStyle;
    public int[] tabStops;
    public TextStyle savedStyle;
    public ImagePlacement lastImage;
    public TextStyle defaultStyle;
    public GraphicsCommand graphicsCommand;
    public int mouseTrackingMode;
    public boolean imageTransferActive;
    public int mouseEncoding;
    public int foregroundColor;
    public boolean alternateScrollMode;
    public int backgroundColor;
    public boolean cursorVisible;
    public int cursorColor;
    public boolean sixelScrolling;
    public int selectionColor;
    public boolean newLineMode;
    public int cursorStyle;
    public boolean localEcho;
    public volatile long lastInputTime;
    public boolean keyboardLocked;
    public SelectionPoint selectionStart;
    public boolean smoothScroll;
    public SelectionPoint selectionEnd;
    public boolean reverseWrap;
    public boolean leftRightMarginMode;
    public boolean wrapPending;
    public TerminalListener listener;
    public Integer backgroundColorOverride;
    public TerminalClient client;
    public String windowTitle;
    public ScreenBuffer screen;
    public String iconTitle;
    public int rows;
    public int marginLeft;
    public int columns;
    public int marginRight;
    public CursorState cursor;
    public int savedCursorRow;
    public boolean bellEnabled;
    public int savedCursorColumn;
    public boolean visualBell;
    public boolean savedOriginMode;
    public boolean closed;
    public boolean savedAutoWrap;
    public int scrollbackLimit;
    public boolean alternateScreenActive;
    public ScreenBuffer mainScreen;
    public boolean printerMode;
    public String currentDirectory;
    public boolean blinkEnabled;
    public String lastHyperlink;
    public boolean boldIsBright;
    public ScreenBuffer alternateScreen;
    public int scrollTop;
    public boolean dirty;
    public int scrollBottom;
    public boolean fullRedraw;
    public boolean synchronizedOutput;
    public boolean utf8Mode;
    public ShellIntegration shellIntegration;
    public boolean paused;
    public Set activeImageIds;
    public volatile boolean running;
    public LinkedHashSet recentCommands;
    public volatile long lastOutputTime;
    public ParserState parserState;
    public CharsetDesignation[] charsets;
    public StringBuilder oscBuffer;
    public boolean escapePending;
    public StringBuilder csiBuffer;
    public boolean csiPrivate;
    public StringBuilder dcsBuffer;
    public char intermediateChar;
    public boolean apcEscapePending;
    public volatile RenderCallback renderCallback;
    public StringBuilder apcBuffer;
    public int charsetIndex;
    public boolean dcsEscapePending;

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
        inflater.end();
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
}
