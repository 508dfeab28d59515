/*
 * Opens the session drawer through the intent extra passed to newIntent and taps a second stored
 * profile, then checks the result through the view model's state. The new session must become
 * active while the first keeps running, and the drawer must close. A second opening's "Close all
 * sessions" must end the first session and leave one entry. That entry is the default id "sh",
 * backed by a new session object. The first session is kept so that the replacement can be checked
 * by identity.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static unnamed.Screens.await;
import static unnamed.Screens.click;
import static unnamed.Screens.shows;
import static unnamed.Screens.stateOf;

import android.content.Intent;

import com.weldenex.app.ui.MainActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** The session drawer on the real main screen: opened by the intent extra, a profile tap starts a second session. */
@RunWith(RobolectricTestRunner.class)
public class DrawerTest {
    /**
     * Set by the test and torn down in finish.
     */
    private ActivityController<MainActivity> controller;

    @After
    public void finish() {
        if (controller != null) {
            controller.pause().stop().destroy();
        }
    }

    // One test method: Compose's frame clock is one per process, a second activity in the same JVM gets no frames
    @Test
    public void drawerOpensAProfileTapStartsASecondSessionAndCloseAllLeavesTheDefault() throws Exception {
        Config second = new Config("sh2", "Second shell", SessionKind.COMMAND, null, "/bin/sh", null, null, false, false, false, true, null);
        Screens.storeProfiles(Screens.shell, second);
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        HostContext viewModel = (HostContext) controller.get().getViewModel();
        await("the first session", () -> "sh".equals(stateOf(viewModel).activeId));
        // Kept to prove, after close-all, that "sh" was restarted rather than kept.
        TerminalSession first = (TerminalSession) viewModel.sessions.get("sh");

        // Opened as the session notification opens it
        Intent openDrawer = new Intent().putExtra("com.weldenex.app.extra.OPEN_DRAWER", true);
        controller.newIntent(openDrawer);
        // The state reports hidden while the drawer covers the screen, and false again after the
        // tap.
        await("the drawer with the profiles", () -> stateOf(viewModel).hidden && shows("Second shell"));
        click("Second shell");
        await("the second session", () -> stateOf(viewModel).entries.size() == 2);
        assertEquals("sh2", stateOf(viewModel).activeId);
        assertTrue(((TerminalSession) viewModel.sessions.get("sh2")).running);
        assertTrue(first.running);
        assertFalse(stateOf(viewModel).hidden);
        await("the drawer closed", () -> !shows("Second shell"));

        controller.newIntent(openDrawer);
        click("Close all sessions");
        // The identity check shows that the default session was restarted.
        await("the default session alone", () -> stateOf(viewModel).entries.size() == 1 && viewModel.sessions.get("sh") != first);
        assertEquals("sh", stateOf(viewModel).activeId);
        assertFalse(first.running);
        assertTrue(((TerminalSession) viewModel.sessions.get("sh")).running);
    }
}
