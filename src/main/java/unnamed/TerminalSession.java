/*
 * Runs one terminal session: a process on a pseudo-terminal whose screen is a GridBuffer driven by
 * a TerminalEmulator. All outgoing text is encoded as UTF-8 and put on inputQueue. Screen and
 * emulator changes in resize, echoInput and onProcessFinished happen under lock. terminate kills
 * the process, interrupts the three threads, closes parcelFd once and then calls
 * onProcessFinished. onProcessFinished prints a notice, logs it and posts an ExitRunnable on
 * handler. appendLog buffers a copy of text into historyFile until dispose closes the stream.
 */
package unnamed;

import android.os.Handler;
import android.os.ParcelFileDescriptor;

import com.weldenex.emulator.NativePty;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.invoke.VarHandle;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.locks.ReentrantLock;

import kotlin.text.Charsets;

public final class TerminalSession {
    public GridBuffer screen;
    public TerminalEmulator emulator;
    // Last terminal dimensions passed to setWindowSize.
    public int lastColumns;
    public int lastRows;
    public File historyFile;
    public boolean customCommand;
    public String command;
    public boolean customWorkingDir;
    public String workingDir;
    public boolean localEcho;
    /**
     * A negative value makes resize skip NativePty.setWindowSize.
     */
    public int ptyFd;
    /**
     * terminate sends the kill signal only when this is positive and running is true.
     */
    public int pid;
    public FileInputStream input;
    public FileOutputStream output;
    public ParcelFileDescriptor parcelFd;
    public BufferedOutputStream logStream;
    /**
     * Set after each successful appendLog write and cleared by dispose.
     */
    public volatile boolean logDirty;
    public Thread readerThread;
    public Thread writerThread;
    public ReentrantLock lock;
    public volatile boolean closing;
    public volatile long lastUpdate;
    /**
     * put may block; if the wait is interrupted, the text is dropped and the thread's interrupt
     * flag is restored.
     */
    public LinkedBlockingQueue<byte[]> inputQueue;
    public Thread watcherThread;
    public volatile boolean running;
    /**
     * Makes parcelFd close at most once, however many times terminate runs.
     */
    public AtomicBoolean closeOnce;
    /**
     * Lets onProcessFinished print its notice and post the listener only on its first call.
     */
    public volatile boolean finished;
    public ExitListener exitListener;
    public Handler handler;
    // What runs and how (set by HostContext.startSession before the threads start).
    public SessionProcess process;
    public boolean runAsRoot;
    public String termType;
    public boolean utf8Mode;
    public String terminfoDir;
    // Program output is also written to historyFile.
    public boolean appendLog;

    /**
     * The cellWidth and cellHeight arguments are total pixel sizes. Each cell size is that total
     * divided by the cell count, so 1080 px over 80 columns gives cellWidth 13. The pty is told
     * only when its fd is open and the column or row count changed, so a change in pixel size
     * alone is not sent.
     */
    public static void resize(TerminalSession session, int columns, int rows, int cellWidth, int cellHeight, int defaultsMask) {
        // Bits 4 and 8 mark the pixel sizes as omitted.
        if ((defaultsMask & 4) != 0) {
            cellWidth = 0;
        }
        if ((defaultsMask & 8) != 0) {
            cellHeight = 0;
        }
        ReentrantLock lock = session.lock;
        lock.lock();
        try {
            session.screen.resize(columns, rows);
            TerminalEmulator emu = session.emulator;
            if (emu != null) {
                // resetBounds runs in the same locked section as the screen resize.
                emu.resetBounds();
            }
        } finally {
            lock.unlock();
        }
        TerminalEmulator emu = session.emulator;
        if (emu != null) {
            // Zero cells or zero pixels skip the update, which avoids division by zero and keeps
            // the previous values.
            if (cellHeight > 0 && rows > 0) {
                emu.cellHeight = cellHeight / rows;
                emu.windowPixelHeight = cellHeight;
            }
            if (cellWidth > 0 && columns > 0) {
                emu.cellWidth = cellWidth / columns;
                emu.windowPixelWidth = cellWidth;
            }
        }
        int fd = session.ptyFd;
        if (fd >= 0 && (columns != session.lastColumns || rows != session.lastRows)) {
            NativePty.setWindowSize(fd, rows, columns, cellWidth, cellHeight);
            // Storing what was sent means a repeated resize with the same grid does not call
            // setWindowSize again.
            session.lastColumns = columns;
            session.lastRows = rows;
        }
    }

    // Callers that omit the pixel sizes pass mask bits 4 and 8.
    public static void resize$default(TerminalSession session, int columns, int rows, int cellWidth, int cellHeight,
            int defaultsMask) {
        resize(session, columns, rows, cellWidth, cellHeight, defaultsMask);
    }

    /**
     * Any IOException is swallowed and leaves logDirty unchanged.
     */
    public final void appendLog(String text) {
        try {
            BufferedOutputStream stream = logStream;
            // historyFile is opened in append mode on first use. If opening fails, logStream stays
            // null, so the next call tries again.
            if (stream == null) {
                stream = new BufferedOutputStream(new FileOutputStream(historyFile, true));
                logStream = stream;
            }
            // The bytes stay in the buffer until it is flushed or dispose closes it.
            stream.write(text.getBytes(Charsets.UTF_8));
            logDirty = true;
        } catch (IOException ignored) {
        }
    }

    /**
     * Each step has its order: kill, interrupt, close, mark not running, report. On a repeated
     * call no second signal is sent, because running is false, and the close is skipped.
     * onProcessFinished also returns at once.
     */
    public final void terminate() {
        if (pid > 0 && running) {
            // SIGKILL
            NativePty.sendSignal(pid, 9);
        }
        if (writerThread != null) { writerThread.interrupt(); }
        if (watcherThread != null) { watcherThread.interrupt(); }
        if (readerThread != null) { readerThread.interrupt(); }
        if (closeOnce.compareAndSet(false, true)) {
            try {
                if (parcelFd != null) {
                    parcelFd.close();
                }
            } catch (IOException ignored) {
            }
        }
        running = false;
        onProcessFinished();
    }

    /**
     * Prints text locally under lock. A CR becomes CRLF. A backspace or DEL blanks the previous
     * cell and moves the cursor onto it, doing nothing at column 0. Other characters are printed
     * in runs, so "ab\bc" prints "ab", blanks b's cell and prints "c" in its place.
     */
    public final void echoInput(String text) {
        lock.lock();
        try {
            // start is the index of the first character not yet printed.
            int start = 0;
            for (int i = 0; i < text.length(); i++) {
                char ch = text.charAt(i);
                if (ch == '\r') {
                    if (i > start) {
                        emulator.printText(text.substring(start, i));
                    }
                    emulator.printText("\r\n");
                    start = i + 1;
                } else if (ch == '\b' || ch == 0x7f) {
                    if (i > start) {
                        emulator.printText(text.substring(start, i));
                    }
                    int col = emulator.cursorCol;
                    if (col > 0) {
                        // Erase preceding cell.
                        col -= 1;
                        emulator.setCursorColumn(col);
                        // The blank cell is written at the new cursor position and keeps the
                        // emulator's currentStyle.
                        emulator.screen.setCell(
                                emulator.cursorRow,
                                emulator.cursorCol,
                                new TerminalCell(null, 0, emulator.currentStyle, false, false, false, false, false,
                                        false, false, false, false, false, null, null, null, false, false, 524283));
                        emulator.host.refresh();
                    }
                    start = i + 1;
                }
            }
            // Prints any characters left after the last CR, backspace or DEL.
            if (start < text.length()) {
                emulator.printText(text.substring(start));
            }
        } finally {
            lock.unlock();
        }
    }

    public final void onProcessFinished() {
        if (finished) return;
        finished = true;
        if (emulator != null) {
            lock.lock();
            try {
                emulator.printText("\r\n[Process completed - press Enter]\r\n");
            } finally {
                lock.unlock();
            }
            // The notice is written to the history file only when an emulator exists.
            appendLog("\r\n[Process completed - press Enter]\r\n");
        }
        ExitListener listener = exitListener;
        if (listener != null) {
            ExitRunnable runnable = new ExitRunnable(15);
            runnable.target = listener;
            // The fence orders the store of target before post publishes the runnable to the
            // handler.
            VarHandle.storeStoreFence();
            handler.post(runnable);
        }
    }

    /**
     * Builds a mouse report for the emulator's mouse mode and sends it through sendInput. Nothing
     * is sent when cellStore is NONE, for MOVE unless the mode is ANY_EVENT, for DRAG unless it is
     * BUTTON_EVENT or ANY_EVENT, or for RELEASE in X10 mode.
     */
    public final void sendMouseEvent(MouseEventType type, int col, int row, int button) {
        TerminalEmulator emu = emulator;
        GridBuffer screen = emu.screen;
        CellBuffer mouseMode = emu.cellStore;
        String sequence = null;
        if (mouseMode != CellBuffer.NONE
                && (type != MouseEventType.MOVE || mouseMode == CellBuffer.ANY_EVENT)
                && (type != MouseEventType.DRAG || mouseMode == CellBuffer.BUTTON_EVENT
                || mouseMode == CellBuffer.ANY_EVENT)) {
            if (type != MouseEventType.RELEASE || mouseMode != CellBuffer.X10) {
                // Coordinates are 1-based and clamped to the screen, so column 200 on an 80-column
                // screen is reported as x 80.
                int x = MathUtils.clamp(col + 1, 1, screen.columns);
                int y = MathUtils.clamp(row + 1, 1, screen.rows);

                // Button code by event ordinal.
                switch (type.ordinal()) {
                    case 0:
                        break;
                    case 1:
                        // For ordinal 1 the button becomes 3 unless SGR encoding is on. Ordinal 2
                        // sets bit 0x20 on the given button, and ordinals 3 to 5 use the fixed
                        // codes 35, 64 and 65.
                        if (!emu.sgrMouse) button = 3;
                        break;
                    case 2:
                        button |= 0x20;
                        break;
                    case 3:
                        button = 35;
                        break;
                    case 4:
                        button = 64;
                        break;
                    case 5:
                        button = 65;
                        break;
                    default:
                        // An ordinal past 5 reports a failure and sends nothing.
                        Diagnostics.fail();
                        return;
                }

                StringBuilder b;
                if (emu.sgrMouse) {
                    // Decimal SGR form ending in M, or in m for RELEASE. Button 0 at (5,3) gives
                    // ESC[<0;5;3M.
                    char suffix = (type == MouseEventType.RELEASE) ? 'm' : 'M';
                    b = new StringBuilder();
                    b.append("\u001b[<");
                    b.append(button).append(';').append(x).append(';').append(y).append(suffix);
                    sequence = b.toString();
                } else if (emu.cursorBlinking) {
                    b = new StringBuilder();
                    b.append("\u001b[").append(button + 32).append(';').append(x).append(';').append(y).append('M');
                    sequence = b.toString();
                } else {
                    // Each value is offset by 32 and sent as one character, capped at 255, or at
                    // 2047 with utf8Mouse on. So x 300 goes out as 255, and any character above
                    // 127 becomes two UTF-8 bytes when queued.
                    boolean extendedWidth = emu.utf8Mouse;
                    int ub = MathUtils.clamp(button + 32, 32, extendedWidth ? 2047 : 255);
                    int ux = MathUtils.clamp(x + 32, 32, extendedWidth ? 2047 : 255);
                    int uy = MathUtils.clamp(y + 32, 32, extendedWidth ? 2047 : 255);
                    StringBuilder frame = new StringBuilder();
                    frame.append("\u001b[M")
                            .append((char) ub)
                            .append((char) ux)
                            .append((char) uy);
                    sequence = frame.toString();
                }
            }
        }
        if (sequence == null) {
            return;
        }
        sendInput(sequence);
    }

    /**
     * Echoes first when localEcho is on and an emulator exists, then queues the UTF-8 bytes.
     */
    public final void sendInput(String text) {
        if (localEcho && emulator != null) {
            echoInput(text);
        }
        try {
            inputQueue.put(text.getBytes(Charsets.UTF_8));
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }

    /**
     * With bracketed paste on, the queued bytes are wrapped in ESC[200~ and ESC[201~, while the
     * local echo shows the unwrapped text.
     */
    public final void pasteText(String text) {
        String payload = text;
        TerminalEmulator emu = emulator;
        if (emu != null && emu.bracketedPaste) {
            payload = FormatKt.wrap("\u001b[200~", text, "\u001b[201~");
        }
        if (localEcho && emulator != null) {
            echoInput(text);
        }
        try {
            inputQueue.put(payload.getBytes(Charsets.UTF_8));
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }

    // Typed text (with local echo when on).
    public final void write(String text) {
        sendInput(text);
    }

    // Bytes the program asked for (replies, focus and mouse reports): never echoed locally.
    public final void sendSequence(String sequence) {
        try {
            inputQueue.put(sequence.getBytes(Charsets.UTF_8));
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }

    public final void close() {
        terminate();
    }

    // After the process is gone: the rest of the output reaches the history file.
    public final void dispose() {
        // logStream is cleared before closing, so a later appendLog opens a fresh append stream.
        // Close errors are ignored.
        BufferedOutputStream stream = logStream;
        logStream = null;
        if (stream != null) {
            try {
                stream.close();
            } catch (IOException ignored) {
            }
        }
        logDirty = false;
    }
}
