package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static unnamed.Screens.await;

import com.weldenex.app.ui.MainActivity;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;

/** Panes: the drawer's and the add-pane dialog's "show as a pane" (SessionIdCallback 2 and 4), and a pane on the main screen. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE) // a pane measures its cells with the real font
public class PaneCallbacksTest {
    private static long pack(float high, float low) {
        return (long) Float.floatToRawIntBits(high) << 32 | Float.floatToRawIntBits(low) & 0xffffffffL;
    }

    @Test
    public void addPaneCascadesNewPanesAndRefocusesAShownOne() {
        HostContext viewModel = new HostContext();
        viewModel.state = CellUtil.stateOf(new SessionState(EmptyList.INSTANCE, EmptyList.INSTANCE, null, false, 0, 0,
                Alignment.EMPTY, 0, 0, null, SplitOrientation.Horizontal, 0.5F, false, EmptyList.INSTANCE,
                LayoutMode.Tiling, null));

        viewModel.addPane("a");
        viewModel.addPane("b");
        SessionState state = (SessionState) viewModel.state.getValue();
        List panes = state.windows;
        assertEquals(2, panes.size());
        SessionWeight second = (SessionWeight) panes.get(1);
        assertEquals("b", second.id);
        assertEquals(pack(56.0F, 56.0F), second.position);
        assertEquals(pack(360.0F, 480.0F), second.size);
        assertEquals("b", state.focusedWindowId);

        // A session that has a pane gets no second one: it comes to the front and takes the focus
        viewModel.addPane("a");
        state = (SessionState) viewModel.state.getValue();
        assertEquals(2, state.windows.size());
        SessionWeight first = (SessionWeight) state.windows.get(0);
        assertEquals(pack(24.0F, 24.0F), first.position);
        assertEquals(2.0F, first.zOrder, 0.0F);
        assertEquals("a", state.focusedWindowId);
    }

    // The pane shows its session in MainActivity's panes layout and keeps showing it as the screen
    // recomposes (the pane's remembered values stay in their slots; it finds the activity's view model)
    @Test
    public void aSessionShownAsAPaneStaysOnTheMainScreen() throws Exception {
        Screens.storeProfiles(Screens.shell);
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        try {
            MainActivity activity = controller.get();
            HostContext viewModel = (HostContext) activity.getViewModel();
            Screens.awaitSession(viewModel);

            viewModel.addPane("sh");
            await("the pane", () -> Screens.shows("1 pane"));
            viewModel.writeTo("sh", "echo pane$((6*7))\n");
            await("the shell's answer in the pane's session", () -> Screens.rowOf(viewModel, "sh", "pane42") >= 0);
            assertTrue(Screens.shows("Shell"));
        } finally {
            controller.pause().stop().destroy();
        }
    }
}
