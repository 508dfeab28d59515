package com.weldenex.emulator;

import java.io.IOException;

/**
 * The pseudo-terminal calls of libnativepty (src/main/c/native_pty.c): a child process on a new
 * pty, its window size, signals, the pty's foreground process group and reaping the child.
 */
public final class NativePty {
    static {
        System.loadLibrary("nativepty");
    }

    private NativePty() {
    }

    /**
     * Forks cmd with argv and envp in cwd (null keeps the current directory) on a new pty of the
     * given size, stores the child's pid in pidOut[0] and returns the master fd. utf8 sets IUTF8 on
     * the line discipline, so the kernel erases whole UTF-8 characters.
     */
    public static native int createSubprocess(String cmd, String cwd, String[] argv, String[] envp, int[] pidOut,
            int rows, int columns, boolean utf8, int widthPx, int heightPx) throws IOException;

    // TIOCSWINSZ; the pixel sizes are those of the whole view. The kernel sends SIGWINCH.
    public static native void setWindowSize(int fd, int rows, int columns, int widthPx, int heightPx);

    public static native void sendSignal(int pid, int signal);

    // tcgetpgrp; -1 when the pty is closed.
    public static native int getForegroundPgrp(int fd);

    // Blocks until the child ends; its exit status, or 128 + the signal that killed it, or -1.
    public static native int waitFor(int pid);
}
