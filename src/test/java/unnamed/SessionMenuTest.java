package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.view.InputDevice;
import android.view.MotionEvent;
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

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import kotlin.collections.CollectionsKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.util.ReflectionHelpers;

/**
 * Selecting on the main screen's terminal, on a real shell: the word goes to the clipboard and the
 * clipboard pasted into the input field reaches the program (bracketed when it asks); the session
 * menu shows with the selection: "Wake lock: off" pins the session, "Save session output" writes
 * its output to the created document, "Clone session" starts a second session of its profile.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE) // the terminal measures its font to fit the screen
public class SessionMenuTest {
    private final TerminatorApp app = (TerminatorApp) RuntimeEnvironment.getApplication();
    private ActivityController<MainActivity> controller;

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

    private static int rowOf(HostContext viewModel, String id, String text) {
        GridBuffer screen = viewModel.screenOf(id);
        for (int row = 0; screen != null && row < screen.rows; row++) {
            if (screen.toText(row, 0).trim().equals(text)) {
                return row;
            }
        }
        return -1;
    }

    // The semantics nodes of every Compose window (the activity's and the menu's popup)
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

    // Double taps the word at row (columns 5 to 9), which selects it and shows the menu; a tap at
    // column 30 first, so that the gesture code is loaded before the two taps are timed
    private static void selectWord(MainActivity activity, TerminalEmulator emulator, int row) {
        View content = activity.findViewById(android.R.id.content);
        float y = (row + 0.5F) * emulator.cellHeight;
        for (float column : new float[] {30.5F, 7.5F, 7.5F}) {
            long down = SystemClock.uptimeMillis();
            touch(content, down, MotionEvent.ACTION_DOWN, column * emulator.cellWidth, y);
            touch(content, down, MotionEvent.ACTION_UP, column * emulator.cellWidth, y);
        }
    }

    // Selects the word at row, then clicks the menu item showing text
    private static void selectAndClick(MainActivity activity, TerminalEmulator emulator, int row, String text)
            throws InterruptedException {
        selectWord(activity, emulator, row);
        click(text);
    }

    private static void click(String text) throws InterruptedException {
        await(text + " in the menu", () -> nodes().stream().anyMatch(n -> hasText(n, text)));
        SemanticsNode node = nodes().stream().filter(n -> hasText(n, text)).findFirst().get();
        while (get(node, SemanticsActions.INSTANCE.getOnClick()) == null) {
            node = node.getParent();
        }
        get(node, SemanticsActions.INSTANCE.getOnClick()).getAction().invoke();
        await("the menu closed", () -> nodes().stream().noneMatch(n -> hasText(n, "Clone session")));
    }

    private static void touch(View content, long downTime, int action, float x, float y) {
        MotionEvent event = MotionEvent.obtain(downTime, SystemClock.uptimeMillis(), action, x, y, 0);
        event.setSource(InputDevice.SOURCE_TOUCHSCREEN);
        content.dispatchTouchEvent(event);
        event.recycle();
        shadowOf(Looper.getMainLooper()).idle();
    }

    // One test method: a second activity in the same JVM gets no frames
    @Test
    public void aSelectionIsCopiedPastesBackAndShowsTheSessionMenu() throws Exception {
        Screens.stopEndlessAnimations();
        Config shell = new Config("sh", "Shell", SessionKind.COMMAND, null, "/bin/sh", null, null, false, true, false, true, null);
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, cont) ->
                app.sessionsStore.load(list -> CollectionsKt.listOf(shell), cont));
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity activity = controller.get();
        HostContext viewModel = (HostContext) activity.getViewModel();
        await("the session", () -> stateOf(viewModel).activeId != null);
        String id = stateOf(viewModel).activeId;
        await("the prompt", () -> viewModel.screenOf(id).toText(0, 0).trim().matches(".*[$#]"));
        TerminalEmulator emulator = ((TerminalSession) viewModel.sessions.get(id)).emulator;
        // A word past the drawer's 24 dp edge strip
        viewModel.writeTo(id, "echo '     'w$((6*7))rd\n");
        await("the word", () -> rowOf(viewModel, id, "w42rd") >= 0);
        int row = rowOf(viewModel, id, "w42rd");

        selectWord(activity, emulator, row);
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        await("the copy", () -> clipboard.hasPrimaryClip());
        assertEquals("w42rd", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        click("Wake lock: off");
        await("the wake lock", () -> ((SessionEntry) stateOf(viewModel).entries.get(0)).pinned);

        selectAndClick(activity, emulator, row, "Save session output");
        ShadowActivity.IntentForResult request = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_CREATE_DOCUMENT, request.intent.getAction());
        File saved = new File(activity.getCacheDir(), "saved.txt");
        shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(saved)));
        await("the saved output", () -> saved.exists());
        assertTrue(new String(Files.readAllBytes(saved.toPath()), StandardCharsets.UTF_8).contains("w42rd"));

        // With bracketed paste on (the mode CSI ? 2004 h sets; the parser's prefix literals are
        // hidden, so it is set here), the tty echoes the paste with its brackets (ESC as ^[)
        viewModel.writeTo(id, "cat\n");
        emulator.bracketedPaste = true;
        SemanticsNode field = nodes().stream()
                .filter(n -> get(n, SemanticsActions.INSTANCE.getPasteText()) != null).findFirst().get();
        get(field, SemanticsActions.INSTANCE.getPasteText()).getAction().invoke();
        await("the paste", () -> rowOf(viewModel, id, "^[[200~w42rd^[[201~") >= 0);

        selectAndClick(activity, emulator, row, "Clone session");
        await("the clone", () -> stateOf(viewModel).entries.size() == 2);
        String clone = ((SessionEntry) stateOf(viewModel).entries.get(1)).id;
        assertEquals("sh", ((Config) viewModel.sessionSpecs.get(clone)).id);
        await("the clone running", () -> ((TerminalSession) viewModel.sessions.get(clone)).running);
    }
}
