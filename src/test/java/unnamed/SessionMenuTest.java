package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static unnamed.Screens.await;
import static unnamed.Screens.click;
import static unnamed.Screens.rowOf;
import static unnamed.Screens.stateOf;
import static unnamed.Screens.touch;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import androidx.compose.ui.semantics.SemanticsActions;
import androidx.compose.ui.text.AnnotatedString;

import com.weldenex.app.ui.MainActivity;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Collections;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;

/**
 * Selecting on the main screen's terminal, on a real shell: the word goes to the clipboard and the
 * clipboard pasted into the input field reaches the program (bracketed when it asks); the session
 * menu shows with the selection: "Wake lock: off" pins the session, "Save session output" writes
 * its output to the created document, "Open split screen" shows a second session beside it (which
 * takes the soft keyboard's text once tapped), "Clone session" starts another session of its profile.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE) // the terminal measures its font to fit the screen
public class SessionMenuTest {
    private ActivityController<MainActivity> controller;

    @After
    public void finish() {
        if (controller != null) {
            controller.pause().stop().destroy();
        }
    }

    // Double taps the word w42rd (columns 5 to 9), after a tap at column 30, until the word is what
    // the clipboard holds and the menu shows; a second passes before the taps are tried
    // again, since a tap also ends a selection. The taps follow each other at once: they are timed
    // on the real clock (a second tap must come within 300 ms, a press held 500 ms is a long press)
    private static void selectWord(MainActivity activity, TerminalEmulator emulator) {
        View content = activity.findViewById(android.R.id.content);
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        HostContext viewModel = (HostContext) activity.getViewModel();
        String[] seen = {""};
        int[] tries = {0};
        try {
            await("the selection", () -> {
                if (tries[0]++ % 25 == 0) {
                    // The word's row now (a resize of the screen may have moved it)
                    float y = (rowOf(viewModel, stateOf(viewModel).activeId, "w42rd") + 0.5F) * emulator.cellHeight;
                    for (float column : new float[] {30.5F, 7.5F, 7.5F}) {
                        long down = SystemClock.uptimeMillis();
                        touch(content, down, MotionEvent.ACTION_DOWN, column * emulator.cellWidth, y);
                        touch(content, down, MotionEvent.ACTION_UP, column * emulator.cellWidth, y);
                    }
                }
                CharSequence copied = clipboard.hasPrimaryClip() ? clipboard.getPrimaryClip().getItemAt(0).getText() : null;
                seen[0] = "copied " + copied + ", menu " + Screens.shows("Clone session");
                return Screens.shows("Clone session") && "w42rd".contentEquals(copied);
            });
        } catch (AssertionError e) {
            throw new AssertionError(e.getMessage() + " (last: " + seen[0] + ")");
        }
    }

    // Selects the word (copied to the clipboard), then clicks the menu item showing text
    private static void selectAndClick(MainActivity activity, TerminalEmulator emulator, String text) {
        selectWord(activity, emulator);
        clickItem(text);
    }

    private static void clickItem(String text) {
        click(text);
        await("the menu closed", () -> !Screens.shows("Clone session"));
    }

    // One test method: a second activity in the same JVM gets no frames
    @Test
    public void aSelectionIsCopiedPastesBackAndShowsTheSessionMenu() throws Exception {
        Screens.stopEndlessAnimations();
        Screens.storeProfiles(Screens.shell);
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity activity = controller.get();
        HostContext viewModel = (HostContext) activity.getViewModel();
        String id = Screens.awaitPrompt(viewModel);
        TerminalEmulator emulator = ((TerminalSession) viewModel.sessions.get(id)).emulator;
        // A word past the drawer's 24 dp edge strip
        viewModel.writeTo(id, "echo '     'w$((6*7))rd\n");
        await("the word", () -> rowOf(viewModel, id, "w42rd") >= 0);

        selectWord(activity, emulator);
        clickItem("Wake lock: off");
        await("the wake lock", () -> ((SessionEntry) stateOf(viewModel).entries.get(0)).pinned);

        selectAndClick(activity, emulator, "Save session output");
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
        Screens.nodes().stream().filter(n -> n.getConfig().contains(SemanticsActions.INSTANCE.getPasteText()))
                .findFirst().get().getConfig().get(SemanticsActions.INSTANCE.getPasteText()).getAction().invoke();
        await("the paste", () -> rowOf(viewModel, id, "^[[200~w42rd^[[201~") >= 0);

        // Alone, the session gets a new one of the default profile beside it
        selectAndClick(activity, emulator, "Open split screen");
        await("the split", () -> stateOf(viewModel).splitId != null && stateOf(viewModel).entries.size() == 2);
        assertEquals(id, stateOf(viewModel).activeId);

        // After a tap on the split pane's title, soft-keyboard text (a paste, then Enter) runs in the split session
        String split = stateOf(viewModel).splitId;
        click(split);
        for (String text : new String[] {"echo bot$((2+2))", "\n"}) {
            Screens.nodes().stream().filter(n -> n.getConfig().contains(SemanticsActions.INSTANCE.getInsertTextAtCursor()))
                    .findFirst().get().getConfig().get(SemanticsActions.INSTANCE.getInsertTextAtCursor()).getAction()
                    .invoke(new AnnotatedString(text, Collections.emptyList(), Collections.emptyList()));
        }
        await("the split's answer", () -> rowOf(viewModel, split, "bot4") >= 0);

        selectAndClick(activity, emulator, "Clone session");
        await("the clone", () -> stateOf(viewModel).entries.size() == 3);
        String clone = ((SessionEntry) stateOf(viewModel).entries.get(2)).id;
        assertEquals("sh", ((Config) viewModel.sessionSpecs.get(clone)).id);
        await("the clone running", () -> ((TerminalSession) viewModel.sessions.get(clone)).running);
    }
}
