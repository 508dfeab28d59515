/*
 * Turns a KeySequence of key names into terminal input text and sends it to the view model. Each
 * name is resolved first as a VirtualKey and then as a single character. CTRL and ALT are
 * modifiers that apply only to the next real key: Ctrl maps each of its characters through
 * Colors.toControl, and Alt prefixes an escape character. When a sequence yields no text but ends
 * with a pending modifier, the matching on-screen toggle is flipped and its latch reset instead.
 * The target session is chosen from useRuntimeTarget and sessionId.
 */
package unnamed;

import com.weldenex.app.ui.MainActivity;

import java.util.ArrayList;
import java.util.Iterator;

public final class KeySequenceHandler implements ComposableAction {
    public final String sessionId;
    public final MainActivity activity;
    public final ObservableState useRuntimeTarget;
    public final ObservableState ctrlState;
    public final ObservableState ctrlLatch;
    public final ObservableState altState;
    public final ObservableState altLatch;

    public KeySequenceHandler(String sessionId, MainActivity activity, ObservableState useRuntimeTarget, ObservableState ctrlState, ObservableState ctrlLatch, ObservableState altState, ObservableState altLatch) {
        this.sessionId = sessionId;
        this.activity = activity;
        this.useRuntimeTarget = useRuntimeTarget;
        this.ctrlState = ctrlState;
        this.ctrlLatch = ctrlLatch;
        this.altState = altState;
        this.altLatch = altLatch;
    }

    @Override
    public final Object invoke(Object obj) {
        KeySequence keySequence = (KeySequence) obj;
        int zero = MainActivity.ZERO_VALUE;
        keySequence.getClass();
        StringBuilder sb = new StringBuilder();
        Iterator it = keySequence.keys.iterator();
        boolean useCtrl = false;
        boolean useAlt = false;
        while (it.hasNext()) {
            String key = (String) it.next();
            // A name that VirtualKey.valueOf rejects by throwing is kept as a Failure, so the loop
            // falls back to KeyNames.lookupChar instead of stopping.
            Object failure = null;
            try {
                failure = VirtualKey.valueOf(key);
            } catch (Throwable th) {
                failure = ResultUtil.toFailure(th);
            }
            Character character = null;
            VirtualKey virtualKey = failure instanceof Failure ? null : (VirtualKey) failure;
            if (virtualKey == null) {
                character = KeyNames.lookupChar(key);
            }
            // A modifier only sets a flag that stays set until a key consumes it. With the
            // sequence CTRL, CTRL it is still set at the end, and no text is produced.
            if (virtualKey == VirtualKey.CTRL) {
                useCtrl = true;
            } else if (virtualKey == VirtualKey.ALT) {
                useAlt = true;
            } else if (virtualKey != null) {
                String str = virtualKey.sequence;
                // Control mapping runs before the escape prefix, so with both modifiers the escape
                // itself is not mapped and the output is escape plus the mapped characters.
                if (useCtrl) {
                    ArrayList arrayList = new ArrayList(str.length());
                    int i2 = 0;
                    while (i2 < str.length()) {
                        arrayList.add(Colors.toControl(str.charAt(i2)));
                        i2++;
                    }
                    str = ListUtil.join(arrayList, "", null, null, null, 62);
                    useCtrl = false;
                }
                if (useAlt) {
                    str = "\u001b".concat(str);
                    useAlt = false;
                }
                sb.append(str);
            } else if (character != null) {
                String text = character.toString();
                if (useCtrl) {
                    ArrayList arrayList2 = new ArrayList(text.length());
                    int i3 = 0;
                    while (i3 < text.length()) {
                        arrayList2.add(Colors.toControl(text.charAt(i3)));
                        i3++;
                    }
                    text = ListUtil.join(arrayList2, "", null, null, null, 62);
                    useCtrl = false;
                }
                if (useAlt) {
                    text = "\u001b" + text;
                    useAlt = false;
                }
                sb.append(text);
            }
        }
        if (sb.length() > 0) {
            // Text goes to the given session only when useRuntimeTarget is true and sessionId is
            // non-null; in every other case sendText is used.
            if ((Boolean) this.useRuntimeTarget.getValue()) {
                MainActivity mainActivity = this.activity;
                String sessionId = this.sessionId;
                if (sessionId != null) {
                    mainActivity.getViewModel().sendTextTo(sessionId, sb.toString());
                } else {
                    mainActivity.getViewModel().sendText(sb.toString());
                }
            } else {
                this.activity.getViewModel().sendText(sb.toString());
            }
        } else {
            // Reached only when no text was produced; a sequence made of just CTRL or ALT flips
            // the current toggle and clears its latch.
            if (useCtrl) {
                this.ctrlState.setValue(!MainActivity.isSidebarVisible(this.ctrlState));
                this.ctrlLatch.setValue(Boolean.FALSE);
            }
            if (useAlt) {
                this.altState.setValue(!MainActivity.isOverlayVisible(this.altState));
                this.altLatch.setValue(Boolean.FALSE);
            }
        }
        return UnitValue.INSTANCE;
    }
}
