package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static unnamed.Screens.await;
import static unnamed.Screens.rowOf;
import static unnamed.Screens.stateOf;

import com.weldenex.app.TerminatorApp;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import kotlin.collections.CollectionsKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Sessions on a real pty through the view model, with a profile whose command is /bin/sh. */
@RunWith(RobolectricTestRunner.class)
public class HostContextTest {
    private final TerminatorApp app = (TerminatorApp) RuntimeEnvironment.getApplication();
    private HostContext first;
    private HostContext second;

    // What MainActivityAction case 8 does (MainActivity's factory); that class needs MainActivity to compile.
    private HostContext newViewModel() {
        HostContext viewModel = new HostContext();
        viewModel.app = app;
        viewModel.sessionRepository = app.sessionsStore;
        viewModel.sessionsDir = app.getFilesDir();
        viewModel.settings = app.getSettingsRepository();
        viewModel.terminfoDir = app.terminfoPath;
        StateHolder state = viewModel.state = CellUtil.stateOf(new SessionState(EmptyList.INSTANCE, EmptyList.INSTANCE,
                null, false, 0, 0, Alignment.EMPTY, 0, 0, null, SplitOrientation.Horizontal, 0.5F, false,
                EmptyList.INSTANCE, LayoutMode.Tiling, null));
        viewModel.stateView = new ReadOnlyState(state);
        viewModel.starting = new AtomicBoolean(false);
        viewModel.minRefreshIntervalNanos = 16000000L;
        viewModel.sessions = new LinkedHashMap<>();
        viewModel.sessionSpecs = new LinkedHashMap<>();
        viewModel.sessionSizes = new LinkedHashMap<>();
        viewModel.termType = "NONE";
        viewModel.columns = 80;
        viewModel.rows = 24;
        viewModel.geometry = PaneGeometryStore.INSTANCE;
        viewModel.toggles = new LinkedHashMap<>();
        for (int tag : new int[]{2, 3, 4, 5, 6, 7, 8, 9, 10, 0, 1}) {
            BuildersKt.launch(CellUtil.scopeOf(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                    new ViewModelTask(viewModel, null, tag));
        }
        return viewModel;
    }

    @After
    public void clear() {
        for (HostContext viewModel : new HostContext[]{first, second}) {
            if (viewModel != null) {
                viewModel.onCleared();
            }
        }
    }

    @Test
    public void shellSessionsSplitExitAndProfilesKept() throws Exception {
        Screens.storeProfiles(Screens.shell);

        // The stored default profile starts a session as the view model comes up.
        first = newViewModel();
        await("the restored session", () -> stateOf(first).activeId != null);
        String id = stateOf(first).activeId;
        assertEquals("sh", id);
        first.sendText("echo hi$((1+1))\n");
        await("hi2", () -> rowOf(first, id, "hi2") >= 0);

        // The program renames its window.
        first.sendText("printf '\\033]2;build\\007'\n");
        await("the title", () -> "build".equals(first.titleOf(id)));

        // A second session of the same profile; both get numbered.
        first.startNew();
        List entries = stateOf(first).entries;
        assertEquals(2, entries.size());
        assertEquals("Shell (1)", ((SessionEntry) entries.get(0)).displayTitle);
        assertEquals("Shell (2)", ((SessionEntry) entries.get(1)).displayTitle);
        String other = ((SessionEntry) entries.get(1)).id;
        assertEquals(other, stateOf(first).activeId);

        // Split: the first session shows beside the active one, and broadcast input reaches both.
        first.setSplitSession(id);
        assertEquals(id, stateOf(first).splitId);
        assertEquals(SplitOrientation.Horizontal, stateOf(first).splitLayout);
        first.setLocked(true);
        first.sendText("echo both$((2+3))\n");
        await("broadcast output", () -> rowOf(first, id, "both5") >= 0 && rowOf(first, other, "both5") >= 0);

        // EOF at the prompt ends the active shell; the exit is shown and its entry marked.
        first.handleEof();
        await("the exit", () -> rowOf(first, other, "[Process completed - press Enter]") >= 0
                && ((SessionEntry) stateOf(first).entries.get(1)).exited);
        assertFalse(((TerminalSession) first.sessions.get(other)).running);

        // Close all: every session ends and the default profile starts again.
        TerminalSession old = (TerminalSession) first.sessions.get(id);
        first.clearAll();
        assertFalse(old.running);
        assertNull(stateOf(first).splitId);
        assertEquals(1, stateOf(first).entries.size());
        assertEquals(1, first.sessions.size());
        assertNotEquals(old, first.sessions.get("sh"));

        // The profile is stored: a new view model reads it.
        second = newViewModel();
        await("the stored profiles", () -> !stateOf(second).configs.isEmpty());
        assertEquals(CollectionsKt.listOf(Screens.shell), stateOf(second).configs);
        assertNotNull(stateOf(second).activeId);
    }

    @Test
    public void profileWithoutCommandRunsTheDefaultShellAndShowsWhyItEnded() throws Exception {
        // No command path: the code's default, /system/bin/sh, which this machine lacks.
        Config plain = new Config("plain", "Plain", SessionKind.COMMAND, null, null, null, null, false, true, false, true, null);
        first = newViewModel();
        first.startSession("plain", plain);
        await("the failed start", () -> rowOf(first, "plain", "exec /system/bin/sh") >= 0
                && rowOf(first, "plain", "[Process completed - press Enter]") >= 0
                && stateOf(first).entries.stream().anyMatch(e -> ((SessionEntry) e).id.equals("plain")
                        && ((SessionEntry) e).exited));
    }

    @Test
    public void reopeningAnEndedSingleInstanceProfileReplacesItsSession() throws Exception {
        Config once = new Config("once", "Once", SessionKind.COMMAND, null, "/bin/sh", null, null, false, false, false, true, null);
        first = newViewModel();
        first.openSession(once);
        TerminalSession ended = (TerminalSession) first.sessions.get("once");
        ended.write("exit\n");
        await("the exit", () -> stateOf(first).entries.stream().anyMatch(e -> ((SessionEntry) e).id.equals("once")
                && ((SessionEntry) e).exited));

        // Opening the profile again closes the ended session and lists the new one in its place.
        first.openSession(once);
        assertTrue(ended.closeOnce.get());
        assertTrue(((TerminalSession) first.sessions.get("once")).running);
        assertEquals(1, stateOf(first).entries.stream().filter(e -> ((SessionEntry) e).id.equals("once")).count());
    }

    private List<SessionItem> listed(boolean pinned) {
        // The DataStore is one per process, so a profile an earlier test stored may run beside this one.
        return ((List<SessionItem>) app.sessionsFlow.getValue()).stream()
                .filter(item -> item.id.equals("wake") && item.pinned == pinned).collect(java.util.stream.Collectors.toList());
    }

    @Test
    public void notificationRequestsToggleTheWakeLockAndStopTheSession() throws Exception {
        Config shell = new Config("wake", "Shell", SessionKind.COMMAND, null, "/bin/sh", null, null, false, true, false, true, null);
        first = newViewModel();
        first.startSession("wake", shell);
        await("the listed session", () -> listed(false).size() == 1);

        // What WakeupToggleReceiver sends for the notification's actions.
        WakeupRequest wake = new WakeupRequest();
        wake.runtimeId = "wake";
        app.commandChannel.send(wake);
        await("the wake lock flag", () -> listed(true).size() == 1);

        SessionRequest stop = new SessionRequest();
        stop.runtimeId = "wake";
        app.eventChannel.send(stop);
        await("the stopped session", () -> listed(true).isEmpty() && listed(false).isEmpty());
        assertFalse(first.sessions.containsKey("wake"));
    }
}
