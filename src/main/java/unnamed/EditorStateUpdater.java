package unnamed;

import com.weldenex.app.TerminatorApp;

import java.lang.invoke.VarHandle;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * mode picks which view-model update applies each collected value. Every mode returns Unit.
 */
public final class EditorStateUpdater implements SuspendConsumer {
    public HostContext viewModel;
    public final int mode;

    public EditorStateUpdater(int mode) {
        this.mode = mode;
    }

    @Override
    public final Object invoke(Object obj, ContinuationHandle continuation) {
        int mode = this.mode;
        UnitValue u = UnitValue.INSTANCE;
        switch (mode) {
            case 0: {
                List list = (List) obj;
                StateHolder flow = this.viewModel.state;
                EditorState current = (EditorState) flow.getValue();
                flow.compareAndSet(null, EditorState.copy(current, list, null, null, false, 0, 0, null, 0, 0, null, null, 0.0f, false, null, null, null, 65534));
                // If nothing is selected, the first active config in the list is selected. If none
                // is active, the selection is left unchanged.
                if (((EditorState) flow.getValue()).selectedSession == null) {
                    Iterator it = list.iterator();
                    Object f = null;
                    while (it.hasNext()) {
                        Object next = it.next();
                        if (((Config) next).isActive) {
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
                this.viewModel.searchQuery = value;
                return u;
            }

            case 4: {
                boolean value = ((Boolean) obj).booleanValue();
                this.viewModel.searchActive = value;
                return u;
            }

            case 5: {
                boolean value = ((Boolean) obj).booleanValue();
                this.viewModel.multiSelect = value;
                // The new flag is also copied to isVisible on every existing session.
                Iterator it = ((Iterable) this.viewModel.sessions.values()).iterator();
                while (it.hasNext()) {
                    TerminalSession ts = (TerminalSession) it.next();
                    ts.isVisible = value;
                }
                return u;
            }

            case 6: {
                boolean value = ((Boolean) obj).booleanValue();
                this.viewModel.showHidden = value;
                return u;
            }

            case 7: {
                boolean value = ((Boolean) obj).booleanValue();
                this.viewModel.showDebug = value;
                return u;
            }

            case 8: {
                boolean value = ((Boolean) obj).booleanValue();
                this.viewModel.isTrackingInput = value;
                // The new flag is also copied to mouseReporting on every existing session.
                Iterator it = ((Iterable) this.viewModel.sessions.values()).iterator();
                while (it.hasNext()) {
                    TerminalSession ts = (TerminalSession) it.next();
                    ts.settings.mouseReporting = value;
                }
                return u;
            }

            default: {
                // Maps session specs to SessionItems in list order.
                Iterable iterable = (List) obj;
                TerminatorApp app = this.viewModel.app;
                int size = CollectionUtils.sizeOf(iterable);
                ArrayList list = new ArrayList(size);
                Iterator it = iterable.iterator();
                while (it.hasNext()) {
                    SessionSpec spec = (SessionSpec) it.next();
                    String id = spec.id;
                    String title = spec.title;
                    boolean pinned = spec.pinned;
                    // A null id or title throws NullPointerException before anything is published.
                    id.getClass();
                    title.getClass();
                    SessionItem item = new SessionItem();
                    item.id = id;
                    item.title = title;
                    item.pinned = pinned;
                    VarHandle.storeStoreFence();
                    list.add(item);
                }
                StateHolder holder = app.sessionsFlow;
                holder.getClass();
                holder.compareAndSet(null, list);
                return u;
            }
        }
    }
}
