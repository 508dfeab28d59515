package com.weldenex.app;

import android.os.Looper;

import com.weldenex.app.ui.MainActivity;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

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
        // Then the main screen, as the launcher opens it: its view model starts the stored default profile.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        System.out.println("Started " + activity.getClass().getName() + "; sessions: " + activity.getViewModel().l.keySet());
    }
}
