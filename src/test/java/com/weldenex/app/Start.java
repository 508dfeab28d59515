package com.weldenex.app;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The README's start command: Robolectric plays Android and creates the real TerminatorApp from the manifest.
 */
@RunWith(RobolectricTestRunner.class)
public class Start {
    @Test
    public void start() {
        TerminatorApp app = (TerminatorApp) RuntimeEnvironment.getApplication();
        System.out.println("Started " + app.getClass().getName() + "; terminfo entries installed in " + app.terminfoPath + ":");
        for (File letter : new File(app.terminfoPath).listFiles()) {
            for (File entry : letter.listFiles()) {
                System.out.println("  " + letter.getName() + "/" + entry.getName() + " (" + entry.length() + " bytes)");
            }
        }
    }
}
