package unnamed;

/**
 * The emulator's way back to the app: redraws, colour queries and notifications go to the view
 * model (host) for the session the emulator belongs to. HostContext creates it with tag 19.
 */
public class Display {
    public final int tag;
    public HostContext host;
    public TerminalSession session;

    public Display(int tag) {
        this.tag = tag;
    }

    // The screen changed: let the view model schedule a frame (throttled there). Like the exit
    // listener, this runs on the main thread, so the reader's refresh never overwrites a newer state.
    public void refresh() {
        session.handler.post(() -> HostContext.startOrRefresh(host, false, false, session));
    }

    public void notifyScreenChanged() {
        refresh();
    }

    public void onScreenChanged() {
        refresh();
    }

    public void requestRedraw() {
        refresh();
    }

    /**
     * Answers an OSC 4 (palette entry) or OSC 10-12 (special colour) query with the colour the
     * screen uses now, in the X11 rgb: form.
     */
    public void reportColor(int code, Integer index, boolean special) {
        GridBuffer screen = session.screen;
        Integer color;
        screen.lock.lock();
        try {
            color = (Integer) (special ? screen.dynamicColors.get(code) : screen.palette.get(index));
        } finally {
            screen.lock.unlock();
        }
        // Colours never set here are the renderer's defaults, which are not known at this level
        if (color == null) {
            return;
        }
        int c = color;
        String spec = String.format("rgb:%1$02x%1$02x/%2$02x%2$02x/%3$02x%3$02x", c >> 16 & 0xff, c >> 8 & 0xff, c & 0xff);
        String body = special ? code + ";" + spec : code + ";" + index + ";" + spec;
        session.emulator.writeSequence("\u001b]" + body + "\u001b\\");
    }

    // OSC 9 / OSC 777 desktop notifications become Android notifications
    public void showNotification(String title, String body) {
        android.content.Context context = host.app;
        android.app.NotificationManager manager =
                (android.app.NotificationManager) context.getSystemService(android.content.Context.NOTIFICATION_SERVICE);
        if (manager == null) {
            return;
        }
        String channel = "terminal";
        manager.createNotificationChannel(new android.app.NotificationChannel(channel, "Terminal",
                android.app.NotificationManager.IMPORTANCE_DEFAULT));
        android.app.Notification notification = new android.app.Notification.Builder(context, channel)
                .setSmallIcon(android.R.drawable.ic_dialog_info)
                .setContentTitle(title != null ? title : "Terminal")
                .setContentText(body)
                .build();
        manager.notify(body.hashCode(), notification);
    }
}
