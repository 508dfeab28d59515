/*
 * Counts the pixels in a cursor block's colours in full software renders of the main window, to
 * tell whether a cursor is drawn. With blinking off, every frame sampled over a second and a half
 * must show about a cell's worth of these pixels. After the blink setting is written as ALWAYS, a
 * frame with none must appear and then the cursor again. With blinking back off, a second profile
 * is opened and the first session is put beside it, after which two cells' worth must appear in
 * one frame. The controller field holds the activity for teardown in finish.
 */
package unnamed;

import static org.junit.Assert.assertTrue;
import static unnamed.Screens.await;
import static unnamed.Screens.stateOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.MotionEvent;
import android.view.View;

import com.weldenex.app.TerminatorApp;
import com.weldenex.app.ui.MainActivity;

import java.util.HashSet;
import java.util.Set;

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

/** The cursor at the prompt, steady or blinking as Settings > Input > Cursor blink says, and on the split pane. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CursorBlinkTest {
    /**
     * Set by the test and torn down in finish.
     */
    private ActivityController<MainActivity> controller;

    @After
    public void finish() {
        // Stays null if the test failed before building the activity.
        if (controller != null) {
            controller.pause().stop().destroy();
        }
    }

    // A frame's pixels in a cursor block's colours: white, or white under the main terminal's 12% black veil
    private static int cursorPixels(MainActivity activity) {
        View root = activity.getWindow().getDecorView();
        // The bitmap is sized to the decor view, so draw renders the whole window, panes and
        // toolbar together.
        Bitmap frame = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(frame));
        int count = 0;
        for (int y = 0; y < frame.getHeight(); y++) {
            for (int x = 0; x < frame.getWidth(); x++) {
                // Masks off the alpha channel so only RGB is compared; 255 darkened by 12% is 224,
                // which is 0xE0.
                int pixel = frame.getPixel(x, y) & 0xFFFFFF;
                count += pixel == 0xE0E0E0 || pixel == 0xFFFFFF ? 1 : 0;
            }
        }
        return count;
    }

    private static void blink(String mode) throws Exception {
        SettingsRepository settings = ((TerminatorApp) RuntimeEnvironment.getApplication()).getSettingsRepository();
        // Calls the suspend write from Java: runBlocking supplies the continuation and returns
        // only after the write completes.
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, cont) -> settings.write(SettingKeys.modeKey, mode, cont));
    }

    @Test
    public void theCursorIsDrawnSteadyOrBlinkingAndOnTheSplitPane() throws Exception {
        // A second profile is needed so that one session can be shown beside another.
        Screens.storeProfiles(Screens.shell, new Config("sh2", "Second shell", SessionKind.COMMAND, null, "/bin/sh",
                null, null, false, false, false, true, null));
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity activity = controller.get();
        HostContext viewModel = (HostContext) activity.getViewModel();
        TerminalEmulator emulator = ((TerminalSession) viewModel.sessions.get(Screens.awaitPrompt(viewModel))).emulator;
        // About a cell's pixels: the block's edges fall on fractions of a pixel
        int cell = emulator.cellWidth * emulator.cellHeight;
        await("the cursor", () -> cursorPixels(activity) > cell / 2);

        // Off (the default): drawn in every frame of a second and a half
        Set<Integer> counts = new HashSet<>();
        long end = System.nanoTime() + 1_500_000_000L;
        // Each poll renders one frame and records its count, and the lambda becomes true only
        // after the deadline passes.
        await("a second and a half", () -> {
            counts.add(cursorPixels(activity));
            return System.nanoTime() > end;
        });
        assertTrue(counts.toString(), counts.stream().allMatch(count -> count > cell / 2));

        blink("ALWAYS");
        // While blinking, some frame must lack the cursor, and a later one must show it again.
        await("a frame without the cursor", () -> cursorPixels(activity) == 0);
        await("the cursor again", () -> cursorPixels(activity) > cell / 2);

        // The first session shown beside the second (from the drawer, closed by a tap beside it)
        blink("OFF");
        Intent drawer = new Intent().putExtra("com.weldenex.app.extra.OPEN_DRAWER", true);
        controller.newIntent(drawer);
        Screens.click("Second shell");
        await("the second session", () -> "sh2".equals(stateOf(viewModel).activeId));
        controller.newIntent(drawer);
        Screens.click("Open split screen");
        View root = activity.getWindow().getDecorView();
        for (int action : new int[] {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) {
            // A tap near the right edge at mid-height, away from the drawer.
            root.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, root.getWidth() - 10, root.getHeight() / 2, 0));
        }
        // More than one and a half cells means two cursors, with the first session "sh" shown
        // beside the active "sh2".
        await("both cursors", () -> "sh".equals(stateOf(viewModel).splitId) && cursorPixels(activity) > 3 * cell / 2);
    }
}
