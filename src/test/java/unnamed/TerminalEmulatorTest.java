package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.concurrent.Executors;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.locks.ReentrantLock;

import org.junit.Before;
import org.junit.Test;

/**
 * Feeds program output through a real TerminalEmulator over a real GridBuffer, built the way
 * HostContext.startSession builds them, and checks the screen it leaves.
 */
public class TerminalEmulatorTest {
    private GridBuffer screen;
    private TerminalEmulator emulator;
    private HostContext host;
    private TerminalSession session;
    private int redraws;

    @Before
    public void setUp() {
        screen = new GridBuffer();
        screen.columns = 80;
        screen.rows = 24;
        screen.lock = new ReentrantLock();
        screen.pendingRedraw = true;
        screen.savedCursorShape = CursorShape.BLOCK;
        TerminalCell[][] cells = new TerminalCell[24][];
        for (int row = 0; row < 24; row++) {
            cells[row] = new TerminalCell[80];
            for (int column = 0; column < 80; column++) {
                cells[row][column] = new TerminalCell(null, 0, 0, false, false, false, false, false, false, false,
                        false, false, false, null, null, null, false, false, 524287);
            }
        }
        screen.cells = cells;
        screen.scrollback = new IntStack();
        screen.placements = new ArrayList();
        screen.segmentsByRow = new HashMap();
        screen.segmentStates = new HashMap();
        screen.attachments = new HashMap();
        screen.entries = new LinkedHashMap();
        screen.lineWidths = new HashMap();
        screen.cellSizes = new HashMap();
        screen.sizeOverrides = new HashMap();
        screen.markers = new HashMap();

        host = new HostContext();
        host.state = CellUtil.stateOf(new SessionState(new ArrayList(), new ArrayList(), null, false, 0, 0,
                new HashMap(), 0, 0, null, null, 0.5F, false, new ArrayList(), null, null));
        session = new TerminalSession();
        session.screen = screen;
        session.inputQueue = new LinkedBlockingQueue<>();
        Display display = new Display(19) {
            @Override
            public void refresh() {
                redraws++;
            }
        };
        display.host = host;
        display.session = session;

        emulator = new TerminalEmulator();
        session.emulator = emulator;
        emulator.screen = screen;
        emulator.host = display;
        emulator.eventLog = new IntStack();
        emulator.cellStore = MouseTrackingMode.NONE;
        emulator.titleStack = new IntStack();
        emulator.windowTitle = "";
        emulator.iconTitle = "";
        emulator.keyboardFlagsStack = new IntStack();
        emulator.autoWrap = true;
        emulator.charsets = new CharsetMode[]{CharsetMode.ASCII, CharsetMode.ASCII, CharsetMode.ASCII, CharsetMode.ASCII};
        emulator.lastPrinted = " ";
        emulator.profile = TerminalProfile.GENERIC;
        emulator.conformanceLevel = 4;
        emulator.savedPrivateModes = new HashMap();
        emulator.designatedSlot = emulator.activeCharset = CharsetSlot.G0;
        emulator.attributeFlags = 15;
        emulator.scrollBottom = screen.rows - 1;
        emulator.marginRight = screen.columns - 1;
        emulator.blinkState = true;
        emulator.animating = true;
        emulator.cursorShape = CursorShape.BLOCK;
        emulator.parseState = ParseState.NORMAL;
        emulator.commandBuffer = new StringBuilder();
        emulator.dcsParams = new StringBuilder();
        emulator.oscBuffer = new StringBuilder();
        emulator.dcsBuffer = new StringBuilder();
        emulator.apcBuffer = new StringBuilder();
        emulator.pendingText = new StringBuilder();
        emulator.chunkThreshold = 32768;
        emulator.executorHolder = new LazyValue(() -> Executors.newSingleThreadExecutor());
        emulator.pendingOutput = new StringBuilder(32768);
        emulator.colorRegister = 20000;
    }

    private String row(int row) {
        return screen.toText(row, 0).replaceAll(" +$", "");
    }

    @Test
    public void printsLinesAndMovesTheCursor() {
        emulator.printText("hello\r\nworld");
        assertEquals("hello", row(0));
        assertEquals("world", row(1));
        assertEquals(1, emulator.cursorRow);
        assertEquals(5, emulator.cursorCol);
        assertEquals(5, screen.cursorColumn);
        assertEquals(1, redraws);
    }

    @Test
    public void drawsLinesInTheDecGraphicsSet() {
        emulator.printText("\u001b(0lqk\u001b(Bq");
        assertEquals("\u250c\u2500\u2510q", row(0));
        assertEquals(CharsetMode.ASCII, emulator.charsets[0]);
    }

    @Test
    public void shiftsToG2AndG3() {
        emulator.printText("\u001b*0\u001bnq\u001box\r\n\u001bNqq");
        assertEquals("\u2500x", row(0));
        assertEquals("\u2500q", row(1));
    }

    @Test
    public void countsTheBell() {
        emulator.printText("a\u0007b\u0007");
        assertEquals(2, ((SessionState) host.state.getValue()).bellCount);
        assertEquals("ab", row(0));
    }

    @Test
    public void setsTheTitleFromOsc() {
        emulator.printText("\u001b]0;my title\u0007");
        assertEquals("my title", emulator.windowTitle);
        emulator.printText("\u001b]2;second\u001b\\x");
        assertEquals("second", emulator.windowTitle);
        emulator.printText("\u001b]1;icon\u0007");
        assertEquals("icon", emulator.iconTitle);
        assertEquals("x", row(0));
    }

    @Test
    public void wrapsALongLine() {
        StringBuilder line = new StringBuilder();
        for (int i = 0; i < 100; i++) {
            line.append((char) ('a' + i % 26));
        }
        emulator.printText(line.toString());
        assertEquals(line.substring(0, 80), row(0));
        assertEquals(line.substring(80), row(1));
        assertEquals(1, emulator.cursorRow);
        assertEquals(20, emulator.cursorCol);
    }

    @Test
    public void scrollsLinesIntoTheScrollback() {
        for (int i = 0; i < 30; i++) {
            emulator.printText("line" + i + "\r\n");
        }
        assertEquals(7, screen.scrollback.size());
        assertEquals(7, screen.getScrollbackSize());
        assertEquals("line0", new GridBufferRow((TerminalCell[]) screen.scrollback.get(0)).text());
        assertEquals("line7", row(0));
        assertEquals("line29", row(22));
        assertEquals("", row(23));
        assertEquals(23, emulator.cursorRow);
        assertEquals("line6", screen.toText(6, 7).trim());
    }

    @Test
    public void savesAndRestoresTheCursor() {
        emulator.printText("ab\u001b7\r\nxyz\u001b8c");
        assertEquals("abc", row(0));
        assertEquals("xyz", row(1));
        assertEquals(0, emulator.cursorRow);
        assertEquals(3, emulator.cursorCol);
    }

    @Test
    public void erasesTheScreenAndLines() {
        emulator.printText("hello\r\nworld");
        emulator.printText("\u001b[2J");
        assertEquals("", row(0));
        assertEquals("", row(1));
        assertEquals(5, emulator.cursorCol);
        emulator.printText("\r12345\u001b[3D\u001b[K");
        assertEquals("12345", row(1));
        emulator.printText("\u001b[1K");
        assertEquals("", row(1));
    }

    @Test
    public void answersDeviceAttributesThroughTheSession() throws Exception {
        emulator.printText("\u001bZ");
        assertEquals(TerminalProfile.GENERIC.deviceAttributesReply, new String(session.inputQueue.poll(), "UTF-8"));
    }

    @Test
    public void resizeClampsTheCursor() {
        emulator.printText("\u001b[?6h");
        screen.resize(40, 10);
        emulator.resetBounds();
        assertEquals(9, emulator.scrollBottom);
        assertEquals(39, emulator.marginRight);
        assertNull(emulator.tabStops);
    }

    @Test
    public void printsWideAndCombiningCharactersAndTabs() {
        emulator.printText("\u4e2dx\te\u0301");
        assertEquals(true, screen.getCell(0, 0).wide);
        assertEquals(true, screen.getCell(0, 1).wideTrailer);
        assertEquals("x", screen.getCell(0, 2).text);
        assertEquals("e\u0301", screen.getCell(0, 8).text);
        assertEquals(9, emulator.cursorCol);
    }

    @Test
    public void storesHyperlinksInPrintedCells() {
        emulator.printText("\u001b]8;;https://example.com\u001b\\a\u001b]8;;\u001b\\b");
        assertEquals("https://example.com", screen.getCell(0, 0).hyperlink);
        assertNull(screen.getCell(0, 1).hyperlink);
    }

    @Test
    public void placesKittyImages() {
        // Transmit and display a 1x1 RGB image (base64 of ff 00 00)
        emulator.printText("\u001b_Ga=T,f=24,s=1,v=1,i=5;/wAA\u001b\\");
        RasterImage image = (RasterImage) screen.attachments.get(5);
        assertEquals(0xffff0000, image.pixels[0]);
        assertEquals(1, screen.entries.size());
        assertEquals(0, ((LineEntry) screen.entries.values().iterator().next()).row);
    }

    @Test
    public void composesAFrameRegionFromTheSourceOffsetToTheDestinationOffset() {
        // A 2x1 image, red then green; the green pixel (X=1) is composed onto the red one (x=0)
        emulator.printText("\u001b_Ga=T,f=24,s=2,v=1,i=7;/wAAAP8A\u001b\\\u001b_Ga=c,i=7,r=1,c=1,w=1,h=1,x=0,X=1\u001b\\");
        int[] composed = ((AnimationFrame) ((List) screen.segmentsByRow.get(7)).get(0)).pixels;
        assertEquals(0xff00ff00, composed[0]);
        assertEquals(0xff00ff00, composed[1]);
    }

    @Test
    public void deletesATemporaryFileMediumOnlyInTheTempDirectory() throws Exception {
        // The temp directory is target/temp here, so a file in target/ lies outside it wherever the build runs
        File temp = new File("target/temp").getAbsoluteFile();
        temp.mkdirs();
        File outside = new File("target/temp-medium.rgb").getAbsoluteFile();
        File inside = new File(temp, "temp-medium.rgb");
        String tmpdir = System.getProperty("java.io.tmpdir");
        System.setProperty("java.io.tmpdir", temp.getPath());
        try {
            for (File file : new File[]{outside, inside}) {
                Files.write(file.toPath(), new byte[]{-1, 0, 0});
                emulator.printText("\u001b_Ga=T,f=24,s=1,v=1,t=t,i=6;" + file.getPath() + "\u001b\\");
                assertEquals(0xffff0000, ((RasterImage) screen.attachments.get(6)).pixels[0]);
            }
        } finally {
            System.setProperty("java.io.tmpdir", tmpdir);
        }
        assertTrue(outside.exists());
        assertFalse(inside.exists());
    }

    @Test
    public void placesSixelImages() {
        // Colour register 0 set to red (RGB percentages), then two columns of six pixels
        emulator.printText("\u001bPq#0;2;100;0;0#0~~\u001b\\");
        assertEquals(1, screen.placements.size());
        Placement placement = (Placement) screen.placements.get(0);
        assertEquals(2, placement.data.width);
        assertEquals(6, placement.data.height);
        assertEquals(0xffff0000, placement.data.pixels[0]);
        assertEquals(1, emulator.cursorRow);
    }

    @Test
    public void fullResetClearsScreenAndModes() {
        emulator.printText("abc\u001b]0;t\u0007\u001b(0\u001bc");
        assertEquals("", row(0));
        assertNull(emulator.windowTitle);
        assertEquals(CharsetMode.ASCII, emulator.charsets[0]);
        assertEquals(0, emulator.cursorCol);
        assertEquals(4, emulator.conformanceLevel);
    }

    // Reads a scrollback row as text
    private static final class GridBufferRow {
        private final TerminalCell[] cells;

        GridBufferRow(TerminalCell[] cells) {
            this.cells = cells;
        }

        String text() {
            StringBuilder sb = new StringBuilder();
            for (TerminalCell cell : cells) {
                sb.append(cell.text);
            }
            return sb.toString().trim();
        }
    }
}
