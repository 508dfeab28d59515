/*
 * Interactive Robolectric run of the whole app. It lists the terminfo files the application
 * installed, stores a single profile that runs /bin/sh and registers a fake keyboard, then builds
 * MainActivity through setup. Each line read from stdin is turned into key events, dispatched to
 * the activity and followed by Enter. After each line, print idles the main looper until the
 * screen stops changing. The profile is stored before the activity is created so that its view
 * model finds it.
 */
package com.weldenex.app;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.view.InputDevice;
import android.view.KeyCharacterMap;
import android.view.KeyEvent;

import com.weldenex.app.ui.MainActivity;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;

import kotlin.collections.CollectionsKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;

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

import unnamed.Config;
import unnamed.GridBuffer;
import unnamed.HostContext;
import unnamed.SessionKind;
import unnamed.SessionState;

/**
 * The README's start command: Robolectric plays Android and creates the real TerminatorApp from the manifest, then
 * the launcher's MainActivity. Each line typed on standard input is typed on a hardware keyboard, followed by Enter,
 * and the terminal's screen is printed once the output settles.
 */
@RunWith(RobolectricTestRunner.class)
public class Start {
    /**
     * The same id goes on the fake InputDevice and on every KeyEvent built in dispatch, so the
     * event's device id matches the registered keyboard.
     */
    private static final int KEYBOARD = 7;

    private InputDevice keyboard;

    @Test
    public void start() throws Exception {
        TerminatorApp app = (TerminatorApp) RuntimeEnvironment.getApplication();
        System.out.println("Started " + app.getClass().getName() + "; terminfo entries installed in " + app.terminfoPath + ":");
        // Needs the terminfo tree to exist, with one subdirectory per first letter, because
        // listFiles returns null for a missing directory.
        for (File letter : new File(app.terminfoPath).listFiles()) {
            for (File entry : letter.listFiles()) {
                System.out.println("  " + letter.getName() + "/" + entry.getName() + " (" + entry.length() + " bytes)");
            }
        }
        // The profile's command setting points at this machine's shell (the code's default is Android's).
        Config shell = new Config("sh", "Shell", SessionKind.COMMAND, null, "/bin/sh", null, null, false, true, false, true, null);
        // runBlocking waits for the store to finish loading. The load function ignores the stored
        // list and replaces it with the single shell profile.
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, cont) ->
                app.sessionsStore.load(list -> CollectionsKt.listOf(shell), cont));
        keyboard = ShadowInputDevice.makeInputDeviceNamed("keyboard");
        ReflectionHelpers.setField(keyboard, "mId", KEYBOARD);
        // 0x101 is InputDevice.SOURCE_KEYBOARD, and dispatch gives each event the same source.
        ReflectionHelpers.setField(keyboard, "mSources", 0x101);

        // Then the main screen, as the launcher opens it: its view model starts the stored profile.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity activity = controller.get();
        HostContext viewModel = (HostContext) activity.getViewModel();
        System.out.println("Started " + activity.getClass().getName() + "; type a line and Enter, end with Ctrl-D:");
        print(viewModel);
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        for (String line; (line = in.readLine()) != null; ) {
            for (char c : line.toCharArray()) {
                // The virtual key map yields the events that type a character, for example shift
                // down, A down, A up, shift up for 'A'. getEvents returns null for a character it
                // cannot type, and that character is skipped.
                KeyEvent[] events = KeyCharacterMap.load(KeyCharacterMap.VIRTUAL_KEYBOARD).getEvents(new char[] {c});
                for (int i = 0; events != null && i < events.length; i++) {
                    dispatch(activity, events[i].getAction(), events[i].getKeyCode(), events[i].getMetaState());
                }
            }
            dispatch(activity, KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER, 0);
            dispatch(activity, KeyEvent.ACTION_UP, KeyEvent.KEYCODE_ENTER, 0);
            print(viewModel);
        }
        controller.pause().stop().destroy();
    }

    private void dispatch(MainActivity activity, int action, int keyCode, int metaState) {
        long now = SystemClock.uptimeMillis();
        // A new event is built from the fields so that it carries the current time, the keyboard's
        // id and source 0x101. The device is then attached through its shadow.
        KeyEvent event = new KeyEvent(now, now, action, keyCode, 0, metaState, KEYBOARD, 0, 0, 0x101);
        ((ShadowInputEvent) Shadow.extract(event)).setDevice(keyboard);
        activity.dispatchKeyEvent(event);
    }

    // Waits until the screen has not changed for half a second (at most five), then prints its non-blank rows.
    private static void print(HostContext viewModel) throws InterruptedException {
        String shown = null;
        // quiet counts consecutive polls with identical text. Ten polls of 50 ms make the half
        // second, and the limit of 100 polls stops after about five seconds. Whatever was seen
        // last is then printed.
        for (int quiet = 0, i = 0; quiet < 10 && i < 100; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            // No active session gives a null screen, and the loop below then adds no rows.
            String id = ((SessionState) viewModel.state.getValue()).activeId;
            GridBuffer screen = id == null ? null : viewModel.screenOf(id);
            StringBuilder text = new StringBuilder();
            for (int row = 0; screen != null && row < screen.rows; row++) {
                // Trailing whitespace is removed, so blank rows become empty and are left out, and
                // printed rows end at their last visible character.
                String line = screen.toText(row, 0).replaceAll("\\s+$", "");
                text.append(line.isEmpty() ? "" : "| " + line + "\n");
            }
            quiet = text.toString().equals(shown) ? quiet + 1 : 0;
            shown = text.toString();
            Thread.sleep(50);
        }
        System.out.print(shown);
        System.out.println("+--");
    }
}
