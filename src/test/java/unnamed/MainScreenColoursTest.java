package unnamed;

import static org.junit.Assert.assertEquals;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import androidx.datastore.preferences.core.Preferences;

import com.weldenex.app.TerminatorApp;
import com.weldenex.app.ui.MainActivity;
import com.weldenex.app.ui.settings.SettingsActivity;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.flow.FlowKt;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;

/**
 * The colour page's settings reach the main screen's terminal through its root content
 * (TerminalThemeScreen). A class of its own: the DataStore is one per test process, and a screen
 * started after another test's in the same process did not see the stored values.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MainScreenColoursTest {
    private final TerminatorApp app = (TerminatorApp) RuntimeEnvironment.getApplication();
    private ActivityController<MainActivity> controller;

    @After
    public void finish() {
        if (controller != null) {
            controller.pause().stop().destroy();
        }
    }

    private int stored(Preferences.Key key) {
        SettingsRepository settings = app.getSettingsRepository();
        try {
            return (Integer) BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, cont) -> FlowKt.first(settings.observe(key, 0), cont));
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
    }

    // A frame of the screen shows each colour somewhere, under the screen's 12% black veil
    // (MainActivity's BoxLayouts.a over the terminal)
    private static boolean draws(MainActivity activity, int... colours) {
        View root = activity.getWindow().getDecorView();
        Bitmap frame = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(frame));
        int[] pixels = new int[frame.getWidth() * frame.getHeight()];
        frame.getPixels(pixels, 0, frame.getWidth(), 0, 0, frame.getWidth(), frame.getHeight());
        for (int colour : colours) {
            boolean found = false;
            for (int pixel : pixels) {
                boolean same = true;
                for (int shift = 0; shift < 24; shift += 8) {
                    same &= Math.abs((pixel >> shift & 0xFF) - Math.round((colour >> shift & 0xFF) * 0.88F)) <= 1;
                }
                found |= same;
            }
            if (!found) {
                return false;
            }
        }
        return true;
    }

    // With "Custom fg/bg" chosen, its Text and Background fields are what the terminal draws with
    // (a bad hex is not stored); with "Separate error/status colors" on, those are its red and
    // yellow. One test method: a second activity scenario in the same JVM gets no frames.
    @Test
    public void colourPageFieldsAreWhatTheTerminalDraws() {
        Screens.storeProfiles(Screens.shell);
        ActivityController<SettingsActivity> settings = Robolectric.buildActivity(SettingsActivity.class).setup();
        Screens.click("Theme");
        Screens.click("Custom fg/bg");
        // Chosen once the page, past "Material", no longer offers its switch
        Screens.await("Custom fg/bg chosen", () -> !Screens.shows("Use theme colors for the whole palette"));
        Screens.type("#000000", "#F0E0D0");
        Screens.type("Text color (hex, e.g. #E6E6E6)", "#102030");
        Screens.type("Text color (hex, e.g. #E6E6E6)", "#GG0000");
        Screens.toggle("Separate error/status colors");
        Screens.type("Error color (hex, e.g. #FF5555)", "#12AB34");
        Screens.type("Status/warning color (hex, e.g. #F1C40F)", "#FEDC10");
        Screens.await("the stored colours", () -> stored(Settings.textColor) == 0xFF102030 && stored(Settings.backgroundColor) == 0xFFF0E0D0
                && stored(Settings.errorColor) == 0xFF12AB34 && stored(Settings.statusColor) == 0xFFFEDC10);
        settings.pause().stop().destroy();

        controller = Robolectric.buildActivity(MainActivity.class).setup();
        HostContext viewModel = (HostContext) controller.get().getViewModel();
        String id = Screens.awaitPrompt(viewModel);
        // Inverse cells, filled with their text colour: the default (15), red (1) and yellow (3), set
        // as SGR output would leave them (the emulator's SGR branch is behind a hidden string) and
        // drawn with the shell's next prompt
        int[] colours = {15, 1, 3};
        for (int i = 0; i < 3; i++) {
            viewModel.screenOf(id).setCell(5, i, new TerminalCell("X", colours[i], 0, false, false, true, false, false, false,
                    false, false, false, false, null, null, null, false, false, 131072));
        }
        ((TerminalSession) viewModel.sessions.get(id)).sendInput("\r");
        Screens.await("the colours on the terminal", () -> draws(controller.get(), 0x102030, 0xF0E0D0, 0x12AB34, 0xFEDC10));
        assertEquals(0xFF102030, stored(Settings.textColor));
    }
}
