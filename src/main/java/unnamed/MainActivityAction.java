/*
 * One-argument callback whose behaviour is picked by a type code. Most codes take a String key and
 * forward it to one view-model operation on the activity; others switch the layout mode, scale or
 * adjust by a float, apply or write a Config, or build the view model itself. Code 8 is the
 * factory: it gathers the application's session store, files directory, settings and terminfo
 * path, builds a HostContext with default state and starts its background tasks. Results are Unit
 * except for codes 0, 2, 3, 6, 8 and 10, which return the value they fetch or build.
 */
package unnamed;

import android.app.Application;

import com.weldenex.app.TerminatorApp;
import com.weldenex.app.ui.MainActivity;

import java.io.File;
import java.lang.invoke.VarHandle;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.concurrent.atomic.AtomicBoolean;

import androidx.lifecycle.viewmodel.CreationExtras;
import kotlin.Unit;
import kotlin.collections.EmptyList;

public final class MainActivityAction implements ContinuationInvoker {
    /**
     * Fixed at construction; any code not listed in the switch, negative ones included, takes the
     * default float branch.
     */
    public final int type;
    /**
     * Every branch reads it, so an instance built with the type-only constructor needs it assigned
     * before invoke.
     */
    public MainActivity activity;

    public MainActivityAction(MainActivity activity, int type) {
        this.type = type;
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object o) {
        int type = this.type;
        // Stays null; code 6 returns it when no session matches the key.
        TerminalEmulator emulator = null;
        Unit unit = Unit.INSTANCE;
        MainActivity activity = this.activity;
        switch(type) {
            case 0: {
                String key = (String)o;
                int ignored = MainActivity.ZERO_VALUE;
                // getClass throws NullPointerException on a null key before any view-model call;
                // the later branches check their argument the same way.
                key.getClass();
                return activity.getViewModel().lookup(key);
            }
            case 1: {
                LayoutMode mode = (LayoutMode)o;
                int ignored = MainActivity.ZERO_VALUE;
                mode.getClass();
                HostContext viewModel = (HostContext) activity.getViewModel();
                StateHolder state = viewModel.state;
                SessionState value = (SessionState)state.getValue();
                // Nothing changes when the requested mode is already current.
                if(mode != value.layoutMode) {
                    if(mode == LayoutMode.Floating) {
                        // width and height packed as two float bit patterns in one long
                        long floatingSize = (long)Float.floatToRawIntBits(360.0F) << 32 | Float.floatToRawIntBits(480.0F) & 0xffffffffL;
                        Iterable panes = value.windows;
                        int capacity = CollectionUtils.sizeOrDefault(panes);
                        ArrayList list = new ArrayList<>(capacity);
                        int index = 0;
                        for(Object item : panes) {
                            int nextIndex = index + 1;
                            // The index only goes negative after int overflow, which is reported
                            // as an error before anything is added.
                            if(index < 0) {
                                ListFactory.throwIndexOverflow();
                                throw null;
                            }
                            SessionWeight pane = (SessionWeight)item;
                            // Panes cascade in groups of five, with the same value for both
                            // coordinates: index 0 sits at 24, index 4 at 4*32+24 = 152, and index
                            // 5 wraps back to 24.
                            float offset = index % 5 * 32.0F + 24.0F;
                            list.add(SessionWeight.copy$default(pane, (long)Float.floatToRawIntBits(offset) << 32 | Float.floatToRawIntBits(offset) & 0xffffffffL, floatingSize, index, 1));
                            index = nextIndex;
                        }
                        // The new pane list and mode replace the old ones in one state update
                        // before any per-pane task starts.
                        state.updateState(null, SessionState.copy$default(value, null, null, null, false, 0, 0, null, 0, 0, null, null, 0.0F, false, list, mode, null, 40959));
                        int count = list.size();
                        int position = 0;
                        // Walks the new list, so each started task receives the pane with its
                        // floating position.
                        while(position < count) {
                            Object item = list.get(position);
                            position++;
                            SessionWeight pane = (SessionWeight)item;
                            // Panes with no stored Config, or whose Config has a null name, start
                            // no task.
                            Config config = (Config)viewModel.sessionSpecs.get(pane.id);
                            if(config != null) {
                                String name = config.name;
                                if(name != null) {
                                    // One coroutine per named pane runs in the view model's scope.
                                    TerminalUtils.startCoroutineWithDefaults(CellUtil.scopeOf(viewModel), null, null, new SuspendTask(viewModel, name, pane, null, 11), 3);
                                }
                            }
                        }
                    } else {
                        // Any other mode passes no new pane list, only the mode.
                        state.updateState(null, SessionState.copy$default(value, null, null, null, false, 0, 0, null, 0, 0, null, null, 0.0F, false, null, mode, null, 49151));
                    }
                }
                return unit;
            }
            case 2: {
                String key = (String)o;
                int ignored = MainActivity.ZERO_VALUE;
                key.getClass();
                return activity.getViewModel().titleOf(key);
            }
            case 3: {
                String key = (String)o;
                int ignored = MainActivity.ZERO_VALUE;
                key.getClass();
                return activity.getViewModel().statusOf(key);
            }
            case 4: {
                String key = (String)o;
                int ignored = MainActivity.ZERO_VALUE;
                key.getClass();
                activity.getViewModel().open(key);
                return unit;
            }
            case 5: {
                String key = (String)o;
                int ignored = MainActivity.ZERO_VALUE;
                key.getClass();
                // Codes 5 and 14 make the same call.
                activity.getViewModel().select(key);
                return unit;
            }
            case 6: {
                String key = (String)o;
                int ignored = MainActivity.ZERO_VALUE;
                key.getClass();
                // An unknown key gives null rather than an error.
                TerminalSession session = (TerminalSession)activity.getViewModel().sessionsById.get(key);
                return session != null ? session.emulator : emulator;
            }
            case 7: {
                String key = (String)o;
                int ignored = MainActivity.ZERO_VALUE;
                key.getClass();
                // In a view model built by code 8, pending is the toggles map, so this drops the
                // key's entry from both.
                activity.getViewModel().pending.remove(key);
                return unit;
            }
            case 8: {
                CreationExtras args = (CreationExtras)o;
                int ignored = MainActivity.ZERO_VALUE;
                args.getClass();
                Application application = activity.getApplication();
                application.getClass();
                // The cast requires the application to be the app's own subclass; any other
                // Application fails with ClassCastException.
                TerminatorApp app = (TerminatorApp)application;
                Repository repository = app.sessionsStore;
                // The session store and the terminfo path must be set on the application before
                // the factory runs; otherwise throwUninitialized is called with the field's name.
                if(repository == null) {
                    CellUtil.throwUninitialized("sessionRepository");
                    throw null;
                }

                File filesDir = activity.getFilesDir();
                filesDir.getClass();
                SettingsRepository settings = app.getSettingsRepository();
                String terminfoDir = app.terminfoPath;
                if(terminfoDir == null) {
                    CellUtil.throwUninitialized("terminfoDir");
                    throw null;
                }

                // All fields are filled before any task starts, since each task receives this
                // object.
                HostContext viewModel = new HostContext();
                viewModel.app = app;
                viewModel.sessionRepository = repository;
                viewModel.sessionsDir = filesDir;
                viewModel.settings = settings;
                viewModel.terminfoDir = terminfoDir;
                SplitOrientation orientation = SplitOrientation.Horizontal;
                LayoutMode mode = LayoutMode.Tiling;
                EmptyList empty = EmptyList.INSTANCE;
                Alignment alignment = Alignment.EMPTY;
                // Initial state: empty session and pane lists, tiling mode and a horizontal split
                // at ratio 0.5.
                StateHolder state = viewModel.state = CellUtil.stateOf(new SessionState(empty, empty, null, false, 0, 0, alignment, 0, 0, null, orientation, 0.5F, false, empty, mode, null));
                viewModel.stateView = new ReadOnlyState(state);
                viewModel.starting = new AtomicBoolean(false);
                // 16,000,000 ns is 16 ms.
                viewModel.minRefreshIntervalNanos = 16000000L;
                viewModel.sessions = new LinkedHashMap<>();
                // The same state and sessions under the screen's names
                viewModel.mutableState = state;
                viewModel.readOnlyState = (ReadOnlyState) viewModel.stateView;
                viewModel.uiState = viewModel.readOnlyState;
                viewModel.sessionsById = viewModel.sessions;
                viewModel.sessionSpecs = new LinkedHashMap<>();
                viewModel.sessionSizes = new LinkedHashMap<>();
                viewModel.termType = "NONE";
                // Default terminal size of 80 columns by 24 rows.
                viewModel.columns = 80;
                viewModel.rows = 24;
                viewModel.geometry = PaneGeometryStore.INSTANCE;
                viewModel.toggles = new LinkedHashMap<>();
                viewModel.pending = viewModel.toggles;
                // Eleven tasks start in the view model's scope, codes 2 to 10 and then 0 and 1, in
                // the order of these calls.
                TerminalUtils.startCoroutineWithDefaults(CellUtil.scopeOf(viewModel), null, null, new ViewModelTask(viewModel, null, 2), 3);
                TerminalUtils.startCoroutineWithDefaults(CellUtil.scopeOf(viewModel), null, null, new ViewModelTask(viewModel, null, 3), 3);
                TerminalUtils.startCoroutineWithDefaults(CellUtil.scopeOf(viewModel), null, null, new ViewModelTask(viewModel, null, 4), 3);
                TerminalUtils.startCoroutineWithDefaults(CellUtil.scopeOf(viewModel), null, null, new ViewModelTask(viewModel, null, 5), 3);
                TerminalUtils.startCoroutineWithDefaults(CellUtil.scopeOf(viewModel), null, null, new ViewModelTask(viewModel, null, 6), 3);
                TerminalUtils.startCoroutineWithDefaults(CellUtil.scopeOf(viewModel), null, null, new ViewModelTask(viewModel, null, 7), 3);
                TerminalUtils.startCoroutineWithDefaults(CellUtil.scopeOf(viewModel), null, null, new ViewModelTask(viewModel, null, 8), 3);
                TerminalUtils.startCoroutineWithDefaults(CellUtil.scopeOf(viewModel), null, null, new ViewModelTask(viewModel, null, 9), 3);
                TerminalUtils.startCoroutineWithDefaults(CellUtil.scopeOf(viewModel), null, null, new ViewModelTask(viewModel, null, 10), 3);
                TerminalUtils.startCoroutineWithDefaults(CellUtil.scopeOf(viewModel), null, null, new ViewModelTask(viewModel, null, 0), 3);
                TerminalUtils.startCoroutineWithDefaults(CellUtil.scopeOf(viewModel), null, null, new ViewModelTask(viewModel, null, 1), 3);
                // The fence orders all the field writes above before the view model is returned
                // and handed to other code.
                VarHandle.storeStoreFence();
                return viewModel;
            }
            case 9: {
                // Unboxing throws NullPointerException for a null Float.
                float floatValue = (Float)o;
                int ignored = MainActivity.ZERO_VALUE;
                // Code 9 discards the result of scale, while code 10 returns it.
                activity.getViewModel().scale(floatValue);
                return unit;
            }
            case 10: {
                float floatValue = (Float)o;
                int ignored = MainActivity.ZERO_VALUE;
                return activity.getViewModel().scale(floatValue);
            }
            case 11: {
                Config config = (Config)o;
                int ignored = MainActivity.ZERO_VALUE;
                config.getClass();
                activity.getViewModel().applyConfig(config);
                return unit;
            }
            case 12: {
                String key = (String)o;
                int ignored = MainActivity.ZERO_VALUE;
                key.getClass();
                activity.getViewModel().close(key);
                return unit;
            }
            case 13: {
                String key = (String)o;
                int ignored = MainActivity.ZERO_VALUE;
                key.getClass();
                activity.getViewModel().focus(key);
                return unit;
            }
            case 14: {
                String key = (String)o;
                int ignored = MainActivity.ZERO_VALUE;
                key.getClass();
                activity.getViewModel().select(key);
                return unit;
            }
            case 15: {
                String key = (String)o;
                int ignored = MainActivity.ZERO_VALUE;
                key.getClass();
                activity.getViewModel().detach(key);
                return unit;
            }
            case 16: {
                String key = (String)o;
                int ignored = MainActivity.ZERO_VALUE;
                key.getClass();
                activity.getViewModel().release(key);
                return unit;
            }
            case 17: {
                Config config = (Config)o;
                int ignored = MainActivity.ZERO_VALUE;
                config.getClass();
                HostContext viewModel = (HostContext) activity.getViewModel();
                // Codes 17 and 18 differ only in the mode passed to PreferenceKeyWriter, 1 or 0;
                // the write runs as a coroutine, so invoke returns at once.
                TerminalUtils.startCoroutineWithDefaults(CellUtil.scopeOf(viewModel), null, null, new PreferenceKeyWriter(viewModel, config, null, 1), 3);
                return unit;
            }
            case 18: {
                Config config = (Config)o;
                int ignored = MainActivity.ZERO_VALUE;
                config.getClass();
                HostContext viewModel = (HostContext) activity.getViewModel();
                TerminalUtils.startCoroutineWithDefaults(CellUtil.scopeOf(viewModel), null, null, new PreferenceKeyWriter(viewModel, config, null, 0), 3);
                return unit;
            }
            case 19: {
                String key = (String)o;
                int ignored = MainActivity.ZERO_VALUE;
                key.getClass();
                activity.getViewModel().restart(key);
                return unit;
            }
            default: {
                float floatValue = (Float)o;
                int ignored = MainActivity.ZERO_VALUE;
                // Reached by every code not matched above.
                activity.getViewModel().adjust(floatValue);
                return unit;
            }
        }
    }

    public MainActivityAction(int type) {
        this.type = type;
    }
}
