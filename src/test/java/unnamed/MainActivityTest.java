package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.view.InputDevice;
import android.view.KeyCharacterMap;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManagerGlobal;

import androidx.compose.ui.platform.ViewRootForTest;
import androidx.compose.ui.semantics.SemanticsActions;
import androidx.compose.ui.semantics.SemanticsNode;
import androidx.compose.ui.semantics.SemanticsProperties;
import androidx.compose.ui.semantics.SemanticsPropertyKey;
import androidx.compose.ui.text.AnnotatedString;

import com.weldenex.app.TerminatorApp;
import com.weldenex.app.ui.MainActivity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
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

    // The semantics nodes of every Compose window (the activity's and its popups')
    private static List<SemanticsNode> nodes() {
        List<SemanticsNode> all = new ArrayList<>();
        List<View> windows = ReflectionHelpers.getField(WindowManagerGlobal.getInstance(), "mViews");
        for (View window : windows) {
            collectRoots(window, all);
        }
        return all;
    }

    private static void collectRoots(View view, List<SemanticsNode> all) {
        if (view instanceof ViewRootForTest) {
            walk(((ViewRootForTest) view).getSemanticsOwner().getUnmergedRootSemanticsNode(), all);
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collectRoots(((ViewGroup) view).getChildAt(i), all);
            }
        }
    }

    private static void walk(SemanticsNode node, List<SemanticsNode> all) {
        all.add(node);
        for (SemanticsNode child : node.getChildren()) {
            walk(child, all);
        }
    }

    private static <T> T get(SemanticsNode node, SemanticsPropertyKey<T> key) {
        return node.getConfig().getOrElseNullable(key, () -> null);
    }

    private static boolean hasText(SemanticsNode node, String text) {
        List<AnnotatedString> texts = get(node, SemanticsProperties.INSTANCE.getText());
        return texts != null && texts.stream().anyMatch(t -> t.getText().equals(text));
    }

    // Clicks the node showing text (or its nearest clickable parent), as a tap on it would
    private static void click(MainActivity activity, String text) throws InterruptedException {
        await(text + " on the screen", () -> nodes().stream().anyMatch(n -> hasText(n, text)));
        SemanticsNode node = nodes().stream().filter(n -> hasText(n, text)).findFirst().get();
        while (get(node, SemanticsActions.INSTANCE.getOnClick()) == null) {
            node = node.getParent();
        }
        assertFalse(text + " is disabled", node.getConfig().contains(SemanticsProperties.INSTANCE.getDisabled()));
        get(node, SemanticsActions.INSTANCE.getOnClick()).getAction().invoke();
        shadowOf(Looper.getMainLooper()).idle();
    }

    // Text the IME commits into the screen's hidden input field
    private static void typeOnIme(MainActivity activity, String text) {
        SemanticsNode field = nodes().stream()
                .filter(n -> get(n, SemanticsActions.INSTANCE.getInsertTextAtCursor()) != null).findFirst().get();
        get(field, SemanticsActions.INSTANCE.getInsertTextAtCursor()).getAction()
                .invoke(new AnnotatedString(text, Collections.emptyList(), Collections.emptyList()));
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
        await("the session", () -> stateOf(viewModel).activeId != null);
        String id = stateOf(viewModel).activeId;
        assertEquals("sh", id);
        assertTrue(((TerminalSession) viewModel.sessions.get(id)).running);

        await("the prompt", () -> viewModel.screenOf(id).toText(0, 0).trim().matches(".*[$#]"));
        type(activity, "ls /");
        press(activity, KeyEvent.KEYCODE_ENTER, 0);
        await("the listing", () -> shows(viewModel, id, "usr"));
    }

    @Test
    public void keyBarCtrlThenCInterruptsARunningCommand() throws Exception {
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity activity = controller.get();
        HostContext viewModel = (HostContext) activity.getViewModel();
        await("the session", () -> stateOf(viewModel).activeId != null);
        String id = stateOf(viewModel).activeId;
        await("the prompt", () -> viewModel.screenOf(id).toText(0, 0).trim().matches(".*[$#]"));
        // s2 shows once the shell runs the line, z42 only if the sleep ran its 5 s
        type(activity, "echo s$((1+1)); sleep 5; echo z$((6*7))");
        press(activity, KeyEvent.KEYCODE_ENTER, 0);
        await("the sleep", () -> shows(viewModel, id, "s2"));

        click(activity, "CTRL");
        typeOnIme(activity, "c");
        type(activity, "echo d$((2+3))");
        press(activity, KeyEvent.KEYCODE_ENTER, 0);
        await("the next command", () -> shows(viewModel, id, "d5"));
        assertFalse(shows(viewModel, id, "z42"));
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
