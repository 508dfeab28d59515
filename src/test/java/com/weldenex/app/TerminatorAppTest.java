/*
 * Checks that starting the application installs terminfo. The exposed path must be files/terminfo,
 * and each listed entry must be there with a nonzero length. File.length is 0 for a missing file,
 * so a missing entry fails the same assertion.
 */
package com.weldenex.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class TerminatorAppTest {
    @Test
    public void startInstallsTheTerminfoEntries() {
        TerminatorApp app = (TerminatorApp) RuntimeEnvironment.getApplication();
        File dir = new File(app.getFilesDir(), "terminfo");
        assertEquals(dir.getAbsolutePath(), app.terminfoPath);
        // Each entry sits in a directory named after its first letter; for example, xterm-256color
        // is in x/.
        for (String name : new String[]{"x/xterm-256color", "v/vt100", "a/ansi", "x/xterm", "x/xterm-color",
                "x/xterm-kitty", "s/screen", "s/screen-256color", "t/tmux", "t/tmux-256color", "v/vt220"}) {
            assertTrue(name, new File(dir, name).length() > 0);
        }
    }
}
