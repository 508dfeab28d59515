/*
 * Collects values from several flows into a shared HostContext, with the constructor's mode fixing
 * which kind of value each emit expects and which view-model field or action it drives. Config
 * lists replace the list in the session state and may select a default entry. Wakeup and session
 * requests toggle or remove a runtime. Settings values are stored on the view model and, for
 * logging and debug, copied into every open session. Session entry lists are rebuilt into
 * SessionItem objects and published to the application's sessions holder. Every branch finishes
 * synchronously and returns Unit, so emit never suspends.
 */
package unnamed;

import com.weldenex.app.TerminatorApp;

import java.lang.invoke.VarHandle;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;

public final class EditorStateUpdater implements FlowCollector {
    /**
     * Must be assigned before the first emit; every branch reads or writes through it.
     */
    public HostContext viewModel;
    /**
     * Fixed at construction; 0 to 8 select the matching case, and any other value falls to the
     * session-list branch.
     */
    public final int mode;

    public EditorStateUpdater(int mode) {
        this.mode = mode;
    }

    @Override
    public final Object emit(Object obj, Continuation continuation) {
        int mode = this.mode;
        Unit u = Unit.INSTANCE;
        switch (mode) {
            case 0: {
                List list = (List) obj;
                StateHolder flow = this.viewModel.state;
                SessionState current = (SessionState) flow.getValue();
                // The received list goes in as the first argument of copy$default, and the
                // remaining values are taken from the current state.
                flow.updateState(null, SessionState.copy$default(current, list, null, null, false, 0, 0, null, 0, 0, null, null, 0.0f, false, null, null, null, 65534));
                // Auto-selection runs only while no config is active, so a user's explicit choice
                // is never replaced when the list changes. The state is read again after the
                // update, so the check sees the new value.
                if (((SessionState) flow.getValue()).activeId == null) {
                    Iterator it = list.iterator();
                    Object f = null;
                    // Picks the first config flagged isDefault. For example, with [A, B(default),
                    // C(default)] B is selected; if none is flagged, f stays null and nothing is
                    // selected.
                    while (it.hasNext()) {
                        Object next = it.next();
                        if (((Config) next).isDefault) {
                            f = next;
                            break;
                        }
                    }
                    Config active = (Config) f;
                    if (active != null) this.viewModel.select(active);
                }
                return u;
            }

            case 1: {
                WakeupRequest request = (WakeupRequest) obj;
                // Takes the runtime id from the same WakeupRequest type that WakeupToggleReceiver
                // builds.
                this.viewModel.toggleWakeup(request.runtimeId);
                return u;
            }

            case 2: {
                SessionRequest request = (SessionRequest) obj;
                this.viewModel.removeSession(request.runtimeId);
                return u;
            }

            case 3: {
                String value = (String) obj;
                this.viewModel.termType = value;
                return u;
            }

            case 4: {
                boolean value = ((Boolean) obj).booleanValue();
                this.viewModel.utf8Mode = value;
                return u;
            }

            case 5: {
                boolean value = ((Boolean) obj).booleanValue();
                this.viewModel.appendLog = value;
                // The new value is stored on the view model for sessions created later and pushed
                // into each session already open, so both agree.
                Iterator it = ((Iterable) this.viewModel.sessions.values()).iterator();
                while (it.hasNext()) {
                    TerminalSession ts = (TerminalSession) it.next();
                    ts.appendLog = value;
                }
                return u;
            }

            case 6: {
                boolean value = ((Boolean) obj).booleanValue();
                this.viewModel.clipboardReadAllowed = value;
                return u;
            }

            case 7: {
                boolean value = ((Boolean) obj).booleanValue();
                this.viewModel.isStopped = value;
                return u;
            }

            case 8: {
                boolean value = ((Boolean) obj).booleanValue();
                this.viewModel.debug = value;
                // As with logging, the debug flag is applied to every open session's emulator as
                // well as stored for later ones.
                Iterator it = ((Iterable) this.viewModel.sessions.values()).iterator();
                while (it.hasNext()) {
                    TerminalSession ts = (TerminalSession) it.next();
                    ts.emulator.debug = value;
                }
                return u;
            }

            default: {
                // Any mode other than 0 to 8 ends up here and expects a list of SessionEntry
                // values.
                Iterable iterable = (List) obj;
                TerminatorApp app = this.viewModel.app;
                int size = CollectionUtils.sizeOf(iterable);
                // Presized to the entry count, since exactly one item is added per entry.
                ArrayList list = new ArrayList(size);
                Iterator it = iterable.iterator();
                while (it.hasNext()) {
                    SessionEntry spec = (SessionEntry) it.next();
                    String id = spec.id;
                    String title = spec.title;
                    boolean pinned = spec.pinned;
                    // getClass on id and title throws NullPointerException when either is null, so
                    // a bad entry stops the rebuild before anything is published.
                    id.getClass();
                    title.getClass();
                    SessionItem item = new SessionItem();
                    item.id = id;
                    item.title = title;
                    item.pinned = pinned;
                    // The fence orders the field stores before the item is added to the list, so
                    // code that later reads the published list sees the fields filled in.
                    VarHandle.storeStoreFence();
                    list.add(item);
                }
                StateHolder holder = app.sessionsFlow;
                holder.getClass();
                // The holder receives a fresh list on each emit rather than a change to the
                // previous one.
                holder.updateState(null, list);
                return u;
            }
        }
    }
}
