/*
 * Runs the main activity over a stored /bin/sh profile and types into it with key events that
 * carry a fake physical keyboard device, checking the shell's output by searching the session's
 * rows. Typed commands use shell arithmetic, so the text being checked appears only in output and
 * never in the echoed line. One test interrupts a running sleep with the key bar's latched CTRL
 * followed by an IME-committed "c". Another ends the shell with Ctrl+D. Each test builds its own
 * controller, and finish tears it down.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static unnamed.Screens.await;
import static unnamed.Screens.rowOf;
import static unnamed.Screens.stateOf;

import android.os.Looper;
import android.os.SystemClock;
import android.view.InputDevice;
import android.view.KeyCharacterMap;
import android.view.KeyEvent;

import androidx.compose.ui.semantics.SemanticsActions;
import androidx.compose.ui.text.AnnotatedString;

import com.weldenex.app.ui.MainActivity;

import java.util.Collections;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowInputDevice;
import org.robolectric.shadows.ShadowInputEvent;
import org.robolectric.util.ReflectionHelpers;

/** The main screen on a real shell: a stored profile with /bin/sh, typed on a hardware keyboard. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    /**
     * Shared by the device and every dispatched event, so the two match.
     */
    private static final int KEYBOARD = 7;

    private ActivityController<MainActivity> controller;
    private InputDevice keyboard;

    @Before
    public void storeShellProfile() {
        Screens.storeProfiles(Screens.shell);
        // A physical keyboard (not virtual, keyboard + dpad sources), as dispatchKeyEvent requires
        keyboard = ShadowInputDevice.makeInputDeviceNamed("keyboard");
        // The shadow factory sets only the name, so the id and sources are written by reflection.
        ReflectionHelpers.setField(keyboard, "mId", KEYBOARD);
        ReflectionHelpers.setField(keyboard, "mSources", 0x101);
    }

    private void dispatch(MainActivity activity, int action, int keyCode, int metaState) {
        long now = SystemClock.uptimeMillis();
        // Arguments after meta state are device id, scan code, flags and source.
        KeyEvent event = new KeyEvent(now, now, action, keyCode, 0, metaState, KEYBOARD, 0, 0, 0x101);
        ((ShadowInputEvent) Shadow.extract(event)).setDevice(keyboard);
        activity.dispatchKeyEvent(event);
    }

    @After
    public void finish() {
        if (controller != null) {
            controller.pause().stop().destroy();
        }
    }

    private static boolean shows(HostContext viewModel, String id, String text) {
        // rowOf is negative when no row of the session contains the text.
        return rowOf(viewModel, id, text) >= 0;
    }

    // Each character as its key on the virtual key map, pressed and released on the hardware keyboard
    private void type(MainActivity activity, String text) {
        // Each character becomes down and up events, with modifier key events added where the key
        // map needs them.
        KeyEvent[] events = KeyCharacterMap.load(KeyCharacterMap.VIRTUAL_KEYBOARD).getEvents(text.toCharArray());
        for (KeyEvent event : events) {
            dispatch(activity, event.getAction(), event.getKeyCode(), event.getMetaState());
        }
    }

    // Text the IME commits into the screen's hidden input field
    private static void typeOnIme(String text) {
        // The first node offering InsertTextAtCursor is the hidden input field; get() throws if
        // there is none.
        Screens.nodes().stream().filter(n -> n.getConfig().contains(SemanticsActions.INSTANCE.getInsertTextAtCursor()))
                .findFirst().get().getConfig().get(SemanticsActions.INSTANCE.getInsertTextAtCursor()).getAction()
                .invoke(new AnnotatedString(text, Collections.emptyList(), Collections.emptyList()));
        // Runs the main looper, so the committed text is handled before the method returns.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void press(MainActivity activity, int keyCode, int metaState) {
        dispatch(activity, KeyEvent.ACTION_DOWN, keyCode, metaState);
        dispatch(activity, KeyEvent.ACTION_UP, keyCode, metaState);
    }

    @Test
    public void typedInputReachesTheShellAndShowsOnTheScreen() throws Exception {
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity activity = controller.get();
        HostContext viewModel = (HostContext) activity.getViewModel();
        String id = Screens.awaitPrompt(viewModel);
        assertEquals("sh", id);
        assertTrue(((TerminalSession) viewModel.sessions.get(id)).running);
        type(activity, "ls /");
        press(activity, KeyEvent.KEYCODE_ENTER, 0);
        // The listing of / contains usr only once the command has run.
        await("the listing", () -> shows(viewModel, id, "usr"));
    }

    @Test
    public void keyBarCtrlThenCInterruptsARunningCommand() throws Exception {
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity activity = controller.get();
        HostContext viewModel = (HostContext) activity.getViewModel();
        String id = Screens.awaitPrompt(viewModel);
        // s2 shows once the shell runs the line, z42 only if the sleep ran its 5 s
        type(activity, "echo s$((1+1)); sleep 5; echo z$((6*7))");
        press(activity, KeyEvent.KEYCODE_ENTER, 0);
        await("the sleep", () -> shows(viewModel, id, "s2"));

        // The key bar's CTRL latches, so the next character typed on the IME is sent as Ctrl+C.
        Screens.click("CTRL");
        typeOnIme("c");
        type(activity, "echo d$((2+3))");
        press(activity, KeyEvent.KEYCODE_ENTER, 0);
        await("the next command", () -> shows(viewModel, id, "d5"));
        // Without z42, the sleep was interrupted and the rest of the line never ran.
        assertFalse(shows(viewModel, id, "z42"));
    }

    @Test
    public void ctrlDAtThePromptEndsTheSession() throws Exception {
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity activity = controller.get();
        HostContext viewModel = (HostContext) activity.getViewModel();
        String id = Screens.awaitSession(viewModel);

        // Both Ctrl meta flags are set, as a real left Ctrl press sets them.
        press(activity, KeyEvent.KEYCODE_D, KeyEvent.META_CTRL_ON | KeyEvent.META_CTRL_LEFT_ON);
        await("the exit", () -> !((TerminalSession) viewModel.sessions.get(id)).running);
        // The session is the only entry, at index 0.
        await("the exited entry", () -> ((SessionEntry) stateOf(viewModel).entries.get(0)).exited);
    }
}
