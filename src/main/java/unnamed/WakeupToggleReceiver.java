/*
 * Handles broadcasts that name a runtime id and forwards them to the application's channels as
 * request objects. The toggle-wakeup action sends a WakeupRequest on the command channel, and any
 * other action sends a SessionRequest on the event channel. The cast of the service's Application
 * to the app class is required; a different Application type fails with ClassCastException.
 */
package unnamed;

import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.weldenex.app.TerminatorApp;
import com.weldenex.app.session.SessionForegroundService;

import java.lang.invoke.VarHandle;

public final class WakeupToggleReceiver extends BroadcastReceiver {
    public final SessionForegroundService service;

    public WakeupToggleReceiver(SessionForegroundService service) {
        this.service = service;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        // getClass throws NullPointerException on a null context or intent, so the handler stops
        // before reading any extras.
        context.getClass();
        intent.getClass();
        String runtimeId = intent.getStringExtra("com.weldenex.app.extra.RUNTIME_ID");
        // A broadcast without the runtime id extra is ignored for every action.
        if (runtimeId == null) return;
        String action = intent.getAction();
        SessionForegroundService service = this.service;
        // The hash check is only a quick filter; equals makes the final decision. A null or
        // different action takes the else branch.
        if (action != null && action.hashCode() == -1962447650 && action.equals("com.weldenex.app.action.TOGGLE_WAKEUP")) {
            Application app = service.getApplication();
            app.getClass();
            CommandQueue channel = ((TerminatorApp) app).commandChannel;
            WakeupRequest request = new WakeupRequest();
            request.runtimeId = runtimeId;
            // The fence orders the runtimeId store before the request is handed to the channel, so
            // the receiving side sees the id.
            VarHandle.storeStoreFence();
            channel.send(request);
        } else {
            Application app = service.getApplication();
            app.getClass();
            CommandQueue channel = ((TerminatorApp) app).eventChannel;
            SessionRequest request = new SessionRequest();
            request.runtimeId = runtimeId;
            VarHandle.storeStoreFence();
            channel.send(request);
        }
    }
}
