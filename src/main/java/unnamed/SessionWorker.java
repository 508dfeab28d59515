package unnamed;

import com.weldenex.emulator.NativePty;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.CharBuffer;
import java.nio.charset.CharsetDecoder;
import java.nio.charset.CodingErrorAction;
import java.util.concurrent.locks.ReentrantLock;

import kotlin.text.Charsets;

/**
 * A session's threads: 0 reads the program's output into the emulator (and the history file when
 * logging), 1 writes queued input to the pty, 2 waits for the process and reports its end.
 */
public final class SessionWorker implements Runnable {
    public final int tag;
    public TerminalSession session;

    public SessionWorker(int tag) {
        this.tag = tag;
    }

    @Override
    public final void run() {
        switch (tag) {
            case 0:
                read();
                break;
            case 1:
                write();
                break;
            default:
                await();
                break;
        }
    }

    private void read() {
        TerminalSession session = this.session;
        // A UTF-8 sequence split across two reads is kept for the next one.
        CharsetDecoder decoder = Charsets.UTF_8.newDecoder()
                .onMalformedInput(CodingErrorAction.REPLACE)
                .onUnmappableCharacter(CodingErrorAction.REPLACE);
        byte[] buffer = new byte[8192];
        ByteBuffer bytes = ByteBuffer.allocate(buffer.length + 8);
        CharBuffer chars = CharBuffer.allocate(buffer.length + 8);
        try {
            while (true) {
                int count = session.input.read(buffer);
                if (count < 0) {
                    break;
                }
                bytes.put(buffer, 0, count);
                bytes.flip();
                decoder.decode(bytes, chars, false);
                bytes.compact();
                chars.flip();
                String text = chars.toString();
                chars.clear();
                if (text.isEmpty()) {
                    continue;
                }
                ReentrantLock lock = session.lock;
                lock.lock();
                try {
                    session.emulator.printText(text);
                } finally {
                    lock.unlock();
                }
                if (session.appendLog) {
                    session.appendLog(text);
                }
            }
        } catch (IOException e) {
            // EIO: every process on the pty has closed it; or the descriptor was closed.
        }
    }

    private void write() {
        TerminalSession session = this.session;
        try {
            while (true) {
                byte[] data = session.inputQueue.take();
                session.output.write(data);
                session.output.flush();
            }
        } catch (InterruptedException e) {
            // The session is closing.
        } catch (IOException e) {
            // The pty is gone; the input has nowhere to go.
        }
    }

    private void await() {
        TerminalSession session = this.session;
        if (session.pid > 0) {
            NativePty.waitFor(session.pid);
        }
        // The output the program wrote last is shown before the exit line.
        Thread reader = session.readerThread;
        if (reader != null) {
            try {
                reader.join(1000L);
            } catch (InterruptedException e) {
                return;
            }
        }
        session.running = false;
        session.onProcessFinished();
    }
}
