package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import androidx.compose.ui.platform.ViewRootForTest;
import androidx.compose.ui.semantics.AccessibilityAction;
import androidx.compose.ui.semantics.SemanticsActions;
import androidx.compose.ui.semantics.SemanticsNode;
import androidx.compose.ui.semantics.SemanticsProperties;
import androidx.compose.ui.text.AnnotatedString;

import com.weldenex.app.TerminatorApp;
import com.weldenex.app.ui.MainActivity;

import java.util.List;
import java.util.function.BooleanSupplier;

import kotlin.collections.CollectionsKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.BuildersKt;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** The session drawer on the real main screen: opened by the intent extra, a profile tap starts a second session. */
@RunWith(RobolectricTestRunner.class)
public class DrawerTest {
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

    private static ViewRootForTest root(View view) {
        if (view instanceof ViewRootForTest) {
            return (ViewRootForTest) view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                ViewRootForTest found = root(group.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    // The node showing text (or an icon described by it), or null
    private static SemanticsNode find(SemanticsNode node, String text) {
        List<AnnotatedString> texts = node.getConfig().getOrElseNullable(SemanticsProperties.INSTANCE.getText(), () -> null);
        List<String> descriptions = node.getConfig().getOrElseNullable(SemanticsProperties.INSTANCE.getContentDescription(), () -> null);
        if (texts != null && CollectionsKt.any(texts, t -> t.getText().equals(text))
                || descriptions != null && descriptions.contains(text)) {
            return node;
        }
        for (SemanticsNode child : node.getChildren()) {
            SemanticsNode found = find(child, text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    private SemanticsNode find(String text) {
        return find(root(controller.get().getWindow().getDecorView()).getSemanticsOwner().getUnmergedRootSemanticsNode(), text);
    }

    private void click(String text) {
        SemanticsNode node = find(text);
        while (node.getConfig().getOrElseNullable(SemanticsActions.INSTANCE.getOnClick(), () -> null) == null) {
            node = node.getParent();
        }
        AccessibilityAction<Function0<Boolean>> onClick = node.getConfig().get(SemanticsActions.INSTANCE.getOnClick());
        onClick.getAction().invoke();
    }

    // One test method: Compose's frame clock is one per process, a second activity in the same JVM gets no frames
    @Test
    public void drawerOpensAProfileTapStartsASecondSessionAndCloseAllLeavesTheDefault() throws Exception {
        Config shell = new Config("sh", "Shell", SessionKind.COMMAND, null, "/bin/sh", null, null, false, true, false, true, null);
        Config second = new Config("sh2", "Second shell", SessionKind.COMMAND, null, "/bin/sh", null, null, false, false, false, true, null);
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, cont) ->
                app.sessionsStore.load(list -> CollectionsKt.listOf(shell, second), cont));
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        HostContext viewModel = (HostContext) controller.get().getViewModel();
        await("the first session", () -> "sh".equals(stateOf(viewModel).activeId));
        TerminalSession first = (TerminalSession) viewModel.sessions.get("sh");

        // Opened as the session notification opens it
        Intent openDrawer = new Intent().putExtra("com.weldenex.app.extra.OPEN_DRAWER", true);
        controller.newIntent(openDrawer);
        await("the drawer with the profiles", () -> stateOf(viewModel).hidden && find("Second shell") != null);
        click("Second shell");
        await("the second session", () -> stateOf(viewModel).entries.size() == 2);
        assertEquals("sh2", stateOf(viewModel).activeId);
        assertTrue(((TerminalSession) viewModel.sessions.get("sh2")).running);
        assertTrue(first.running);
        assertFalse(stateOf(viewModel).hidden);
        await("the drawer closed", () -> find("Second shell") == null);

        controller.newIntent(openDrawer);
        await("the drawer again", () -> find("Close all sessions") != null);
        click("Close all sessions");
        await("the default session alone", () -> stateOf(viewModel).entries.size() == 1 && viewModel.sessions.get("sh") != first);
        assertEquals("sh", stateOf(viewModel).activeId);
        assertFalse(first.running);
        assertTrue(((TerminalSession) viewModel.sessions.get("sh")).running);
    }
}
