package unnamed;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import androidx.datastore.preferences.core.Preferences;

import com.weldenex.app.TerminatorApp;
import com.weldenex.app.ui.MainActivity;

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

/**
 * The colour settings reach the main screen's terminal through its root content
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

    private void store(Preferences.Key key, Object value) throws Exception {
        SettingsRepository settings = app.getSettingsRepository();
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, cont) -> settings.write(key, value, cont));
    }

    // A frame of the screen: the pixel a third down the middle is the stored colour under the
    // screen's 12% black veil (MainActivity's ci.a over the terminal)
    private static boolean drawsBackground(MainActivity activity, int red, int green, int blue) {
        View root = activity.getWindow().getDecorView();
        Bitmap frame = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(frame));
        int pixel = frame.getPixel(root.getWidth() / 2, root.getHeight() / 3);
        int[] stored = {red, green, blue};
        for (int channel = 0; channel < 3; channel++) {
            int drawn = (pixel >> (16 - 8 * channel)) & 0xFF;
            if (Math.abs(drawn - Math.round(stored[channel] * 0.88F)) > 1) {
                return false;
            }
        }
        return true;
    }

    // The colour page's "Custom fg/bg" background is what the terminal is filled with
    @Test
    public void storedBackgroundColourIsWhatTheTerminalDrawsWith() throws Exception {
        Screens.storeProfiles(Screens.shell);
        store(Settings.themeName, "Custom fg/bg");
        store(Settings.backgroundColor, 0xFF2060A0);
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity activity = controller.get();
        Screens.await("the stored background on the terminal", () -> drawsBackground(activity, 0x20, 0x60, 0xA0));
    }
}
