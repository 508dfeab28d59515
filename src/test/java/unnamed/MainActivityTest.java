package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.view.InputDevice;
import android.view.KeyCharacterMap;
import android.view.KeyEvent;

import com.weldenex.app.TerminatorApp;
import com.weldenex.app.ui.MainActivity;

import java.util.function.BooleanSupplier;

import kotlin.collections.CollectionsKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowInputDevice;
import org.robolectric.shadows.ShadowInputEvent;
import org.robolectric.util.ReflectionHelpers;

/** The main screen on a real shell: a stored profile with /bin/sh, typed on a hardware keyboard. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    private static final int KEYBOARD = 7;

    private final TerminatorApp app = (TerminatorApp) RuntimeEnvironment.getApplication();
    private ActivityController<MainActivity> controller;
    private InputDevice keyboard;

    @Before
    public void storeShellProfile() throws Exception {
        // The DataStore is one per test process: this profile replaces what earlier tests stored.
        Config shell = new Config("sh", "Shell", SessionKind.COMMAND, null, "/bin/sh", null, null, false, true, false, true, null);
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, cont) ->
                app.sessionsStore.load(list -> CollectionsKt.listOf(shell), cont));
        // A physical keyboard (not virtual, keyboard + dpad sources), as dispatchKeyEvent requires
        keyboard = ShadowInputDevice.makeInputDeviceNamed("keyboard");
        ReflectionHelpers.setField(keyboard, "mId", KEYBOARD);
        ReflectionHelpers.setField(keyboard, "mSources", 0x101);
    }

    private void dispatch(MainActivity activity, int action, int keyCode, int metaState) {
        long now = SystemClock.uptimeMillis();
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

    private static void await(String what, BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 500; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            Thread.sleep(20);
        }
        throw new AssertionError("timed out waiting for " + what);
    }

    private static SessionState stateOf(HostContext viewModel) {
        return (SessionState) viewModel.state.getValue();
    }

    private static boolean shows(HostContext viewModel, String id, String text) {
        GridBuffer screen = viewModel.screenOf(id);
        for (int row = 0; screen != null && row < screen.rows; row++) {
            if (screen.toText(row, 0).contains(text)) {
                return true;
            }
        }
        return false;
    }

    // Each character as its key on the virtual key map, pressed and released on the hardware keyboard
    private void type(MainActivity activity, String text) {
        KeyEvent[] events = KeyCharacterMap.load(KeyCharacterMap.VIRTUAL_KEYBOARD).getEvents(text.toCharArray());
        for (KeyEvent event : events) {
            dispatch(activity, event.getAction(), event.getKeyCode(), event.getMetaState());
        }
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
        await("the session", () -> stateOf(viewModel).activeId != null);
        String id = stateOf(viewModel).activeId;
        assertEquals("sh", id);
        assertTrue(((TerminalSession) viewModel.sessions.get(id)).running);

        type(activity, "echo hi$((1+1))");
        press(activity, KeyEvent.KEYCODE_ENTER, 0);
        await("the shell's answer", () -> shows(viewModel, id, "hi2"));
    }

    @Test
    public void ctrlDAtThePromptEndsTheSession() throws Exception {
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity activity = controller.get();
        HostContext viewModel = (HostContext) activity.getViewModel();
        await("the session", () -> stateOf(viewModel).activeId != null);
        String id = stateOf(viewModel).activeId;

        press(activity, KeyEvent.KEYCODE_D, KeyEvent.META_CTRL_ON | KeyEvent.META_CTRL_LEFT_ON);
        await("the exit", () -> !((TerminalSession) viewModel.sessions.get(id)).running);
        await("the exited entry", () -> ((SessionEntry) stateOf(viewModel).entries.get(0)).exited);
    }
}
