package unnamed;

import static org.junit.Assert.assertEquals;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The drawer's and the add-pane dialog's "show as a pane" (iz0 2 and 4) on the view model. */
@RunWith(RobolectricTestRunner.class)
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
}
