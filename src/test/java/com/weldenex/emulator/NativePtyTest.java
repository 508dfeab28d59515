/*
 * Starts /bin/sh on a new pseudo-terminal through NativePty and checks that the terminal size and
 * exit code come back. createSubprocess returns the master descriptor and puts the child's pid in
 * pid[0]. The test writes one command line, reads until the child closes its side, and then waits
 * on the pid.
 */
package com.weldenex.emulator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.ParcelFileDescriptor;

import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class NativePtyTest {
    @Test
    public void shellOnPtyEchoesAndExits() throws Exception {
        int[] pid = new int[1];
        // 24 rows by 80 columns is the size that stty size must print as "24 80".
        int fd = NativePty.createSubprocess("/bin/sh", "/tmp", new String[]{"/bin/sh"},
                new String[]{"PATH=/bin:/usr/bin", "HOME=/tmp"}, pid, 24, 80, true, 0, 0);
        ParcelFileDescriptor pfd = ParcelFileDescriptor.adoptFd(fd);
        FileInputStream in = new FileInputStream(pfd.getFileDescriptor());
        FileOutputStream out = new FileOutputStream(pfd.getFileDescriptor());
        out.write("stty size; exit 3\n".getBytes(StandardCharsets.UTF_8));
        ByteArrayOutputStream seen = new ByteArrayOutputStream();
        byte[] buf = new byte[256];
        try {
            // Reading stops at end of stream or at the EIO caught below. Output is collected until
            // then.
            for (int n; (n = in.read(buf)) > 0; ) {
                seen.write(buf, 0, n);
            }
        } catch (IOException eio) {
            // EIO once the child has closed the slave.
        }
        assertTrue(seen.toString("UTF-8"), seen.toString("UTF-8").contains("24 80"));
        // waitFor returns the child's exit status, here the 3 from "exit 3".
        assertEquals(3, NativePty.waitFor(pid[0]));
        pfd.close();
    }
}
