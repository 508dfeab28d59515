/*
 * Runs as a foreground service that mirrors the app-wide session list in
 * TerminatorApp.sessionsFlow. onCreate creates the channel, a partial wake lock and a receiver for
 * the toggle and stop broadcasts, then goes foreground and collects the flow on the main thread.
 * Each emission goes through update, which stops the service on an empty list, holds the lock
 * while any session is pinned and reposts the notification. onDestroy cancels the collection,
 * unregisters the receiver and releases the lock.
 */
package com.weldenex.app.session;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.IBinder;
import android.os.PowerManager;

import androidx.core.content.ContextCompat;

import com.weldenex.app.TerminatorApp;

import java.util.List;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.flow.FlowKt;

import unnamed.SessionItem;
import unnamed.WakeupToggleReceiver;

/**
 * Keeps the app's sessions alive in the background: one ongoing notification lists them, with a wake lock
 * toggle and a stop action for each, and a partial wake lock is held while any session asks for one.
 */
public final class SessionForegroundService extends Service {
    /**
     * The notification's buttons send these actions, with the session's id under EXTRA_RUNTIME_ID,
     * and onCreate registers the receiver for both.
     */
    public static final String ACTION_TOGGLE_WAKEUP = "com.weldenex.app.action.TOGGLE_WAKEUP";
    public static final String ACTION_STOP = "com.weldenex.app.action.STOP_SESSION";
    public static final String EXTRA_RUNTIME_ID = "com.weldenex.app.extra.RUNTIME_ID";
    private static final String CHANNEL = "sessions";

    private WakeupToggleReceiver receiver;
    private CoroutineScope scope;
    private PowerManager.WakeLock wakeLock;

    @Override
    public void onCreate() {
        super.onCreate();
        NotificationManager manager = getSystemService(NotificationManager.class);
        manager.createNotificationChannel(new NotificationChannel(CHANNEL, "Sessions", NotificationManager.IMPORTANCE_LOW));
        wakeLock = getSystemService(PowerManager.class).newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, "Terminator:sessions");
        // Because the lock is not reference counted, update can call acquire on every emission
        // while a session is pinned, and a single release still frees it.
        wakeLock.setReferenceCounted(false);
        receiver = new WakeupToggleReceiver(this);
        IntentFilter filter = new IntentFilter(ACTION_TOGGLE_WAKEUP);
        filter.addAction(ACTION_STOP);
        // Broadcasts from other apps can't reach this receiver, so buildNotification names this
        // package on its intents.
        ContextCompat.registerReceiver(this, receiver, filter, ContextCompat.RECEIVER_NOT_EXPORTED);
        // update reposts under the same id 1, so each notify replaces this notification instead of
        // adding one.
        startForeground(1, buildNotification(sessions()));
        // Follows the app-wide session list: the notification and the wake lock track it.
        scope = CoroutineScopeKt.CoroutineScope(Dispatchers.getMain());
        FlowKt.launchIn(FlowKt.onEach(((TerminatorApp) getApplication()).sessionsFlow, (value, continuation) -> {
            update((List<SessionItem>) value);
            return kotlin.Unit.INSTANCE;
        }), scope);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // If its process is killed, the system doesn't restart the service; the next start has to
        // come from the app.
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onDestroy() {
        CoroutineScopeKt.cancel(scope, null);
        unregisterReceiver(receiver);
        wakeLock.release();
        super.onDestroy();
    }

    private List<SessionItem> sessions() {
        return (List<SessionItem>) ((TerminatorApp) getApplication()).sessionsFlow.getValue();
    }

    private void update(List<SessionItem> sessions) {
        // An empty list ends the service, and onDestroy then releases the wake lock, so the lock
        // never outlives the last session.
        if (sessions.isEmpty()) {
            stopSelf();
            return;
        }
        // With one pinned and one unpinned session wake is true. With none pinned, the lock is
        // released only if it is held.
        boolean wake = false;
        for (SessionItem item : sessions) {
            wake |= item.pinned;
        }
        if (wake) {
            wakeLock.acquire();
        } else if (wakeLock.isHeld()) {
            wakeLock.release();
        }
        getSystemService(NotificationManager.class).notify(1, buildNotification(sessions));
    }

    private Notification buildNotification(List<SessionItem> sessions) {
        Intent open = new Intent().setClassName(this, "com.weldenex.app.ui.MainActivity").putExtra("com.weldenex.app.extra.OPEN_DRAWER", true);
        Notification.Builder builder = new Notification.Builder(this, CHANNEL)
                .setSmallIcon(android.R.drawable.ic_menu_more)
                .setOngoing(true)
                .setContentTitle(sessions.size() + (sessions.size() == 1 ? " session" : " sessions"))
                .setContentIntent(PendingIntent.getActivity(this, 0, open, PendingIntent.FLAG_IMMUTABLE));
        Notification.InboxStyle style = new Notification.InboxStyle();
        // Intents that differ only in extras would share one PendingIntent, so each gets its own
        // request code. With two sessions, the first's toggle and stop get 1 and 2, and the
        // second's get 3 and 4.
        int request = 1;
        for (SessionItem item : sessions) {
            // A pinned session shows an (awake) suffix, and its toggle reads Release instead of
            // Wake.
            style.addLine(item.title + (item.pinned ? " (awake)" : ""));
            Intent toggle = new Intent(ACTION_TOGGLE_WAKEUP).setPackage(getPackageName()).putExtra(EXTRA_RUNTIME_ID, item.id);
            Intent stop = new Intent(ACTION_STOP).setPackage(getPackageName()).putExtra(EXTRA_RUNTIME_ID, item.id);
            builder.addAction(new Notification.Action.Builder(null, (item.pinned ? "Release " : "Wake ") + item.title,
                    PendingIntent.getBroadcast(this, request++, toggle, PendingIntent.FLAG_IMMUTABLE)).build());
            builder.addAction(new Notification.Action.Builder(null, "Stop " + item.title,
                    PendingIntent.getBroadcast(this, request++, stop, PendingIntent.FLAG_IMMUTABLE)).build());
        }
        return builder.setStyle(style).build();
    }
}
