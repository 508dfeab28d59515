/*
 * Implements a clickable, optionally focusable input node that turns pointer and activation-key
 * input into press, release and drag interactions emitted on an InteractionHub, and installs an
 * indication instance built from that hub as a child node. ensureIndicationNode creates that
 * instance lazily on attach, focus, pointer or key input, and creates a hub when the caller gave
 * none. The pending presses, the delayed-press job and the map of held keys are shared state that
 * disposeRipples releases and clears on detach, focus loss, hub change or loss of focusability.
 * update reconciles new inputs with this state, and subclasses supply key handling and extra
 * semantics.
 */
package unnamed;

import android.view.KeyEvent;
import android.view.ViewGroup;
import android.view.ViewParent;

import java.lang.invoke.VarHandle;

import kotlinx.coroutines.Job;

public abstract class InputNode extends NodeDelegator implements PointerInputNode, FocusAwareNode, SemanticsProvider, CompositionLocalNode, KeyInputNode, ObserverNode, IndicationHost {
    /**
     * The hub actually used for emitting; it can differ from lastCoordinator when
     * ensureIndicationNode created one because the caller passed null.
     */
    public InteractionHub nodeCoordinator;
    /**
     * The hub last given by the caller through the constructor or update; null means any hub in
     * nodeCoordinator was created by this node.
     */
    public InteractionHub lastCoordinator;
    /**
     * Used by ensureIndicationNode while the node is disabled; clickableFactory is the one chosen
     * while enabled.
     */
    public IndicationFactory sourceFactory;
    public IndicationFactory clickableFactory;
    public boolean enabled;
    public String label;
    public RoleSpec role;
    public boolean focusable;
    public ContentAction keyHandler;
    public final FocusableNode focusableNode;
    public FocusEventNode focusEventNode;
    /**
     * Non-null only while an indication instance is installed, which makes ensureIndicationNode a
     * no-op until it is removed again.
     */
    public IndicationInstance activeHandle;
    public String interactionState;
    /**
     * Packed pair written on each pointer event and used as the position of presses started from
     * the keyboard.
     */
    public long pressPosition;
    /**
     * Holds one PressStart per activation key currently down, keyed by the key id, so a held key
     * is pressed once and released exactly once.
     */
    public final KeyPressMap pressedKeys;
    /**
     * Set by onRelease when a press is emitted at once; pendingPressAlt is the slot onPress fills.
     * fadeOutRipple and cancelPress choose between them with isAlt.
     */
    public PressStart pendingPress;
    public PressStart pendingPressAlt;
    public DragStart pendingRipple;
    /**
     * The coroutine started when a press must be delayed; fadeOutRipple and cancelPress cancel it
     * while it is still active.
     */
    public Job longPressJob;
    /**
     * Tracks whether lastCoordinator was null; update compares it with the new value to notice
     * when the caller starts or stops providing a hub.
     */
    public boolean hasNoCoordinator;

    public InputNode(InteractionHub interactionSource, IndicationFactory indicationFactory, boolean enabled, boolean focusable, String label, RoleSpec role, ContentAction contentAction) {
        this.nodeCoordinator = interactionSource;
        this.sourceFactory = indicationFactory;
        this.enabled = enabled;
        this.label = label;
        this.role = role;
        this.focusable = focusable;
        this.keyHandler = contentAction;

        // The focusable child gets the same hub and reports focus changes back through
        // onFocusChange.
        this.focusableNode = new FocusableNode(interactionSource, 0, new FocusChangeCallback(1, this, InputNode.class, "onFocusChange", "onFocusChange(Z)V", 0, 0, 0));

        this.interactionState = "idle";

        int defaultSize = FocusConstants.DEFAULT;
        this.pressedKeys = new KeyPressMap(6);

        this.pressPosition = 0L;

        InteractionHub pressCoordinator = this.nodeCoordinator;
        this.lastCoordinator = pressCoordinator;
        // When a hub is supplied the indication is created eagerly on attach; without one creation
        // waits for focus, pointer or key input.
        this.hasNoCoordinator = pressCoordinator == null;
    }

    @Override
    public final void applySemantics(ValueSink sink) {
        RoleSpec r = this.role;
        if (r != null) SemanticsUtils.addRole(sink, r.value);
        String label = this.label;
        ModifierAction cl = new ModifierAction(1);
        cl.node = this;
        VarHandle.storeStoreFence();
        PropertyRef[] keys = SemanticsUtils.keys;
        ClickAction action = new ClickAction(label, cl);
        sink.accept(ActionKeys.CLICK, action);
        if (this.focusable) {
            focusableNode.applySemantics(sink);
        } else {
            sink.accept(PropertyKeys.DISABLED, UnitValue.INSTANCE);
        }
        emitSemantics(sink);
    }

    /**
     * Hook for subclasses to add semantics after the base entries; the default adds nothing.
     */
    public void emitSemantics(ValueSink sink) {
    }

    public void onClick() { }

    // Gaining focus sets up the indication; losing it releases the presses still held.
    public void onFocusChange(boolean focused) {
        if (focused) {
            ensureIndicationNode();
        } else {
            disposeRipples();
        }
    }

    @Override
    public final boolean canScroll() { return false; }
    @Override
    public final boolean getConsumesPointer() { return true; }
    @Override
    public final String getInteractionState() { return this.interactionState; }
    @Override
    public final boolean onPreviewKeyEvent(KeyEvent keyEvent) { return false; }
    public abstract boolean handleKeyDown(KeyEvent p0);
    public abstract void handleKeyUp(KeyEvent p0);

    @Override
    public final void onAttach() {
        updateEnabledState();
        if (!this.hasNoCoordinator) ensureIndicationNode();
        if (this.focusable) installNode(this.focusableNode);
    }

    @Override
    public final void onDetach() {
        disposeRipples();
        // A hub this node created for itself is dropped, so reattaching creates a fresh one; a
        // caller's hub is kept.
        if (lastCoordinator == null)
            nodeCoordinator = null;
        IndicationInstance handle = activeHandle;
        if (handle != null) uninstallNode(handle);
        activeHandle = null;
        FocusEventNode focus = focusEventNode;
        if (focus != null) uninstallNode(focus);
        focusEventNode = null;
    }

    @Override
    public void onPointerEvent(PointList passDown, PointerPass pass, long bounds) {
        // Center of the bounds, packed as a pair of floats
        long size = bounds << 32 >> 33 & 0xffffffffL | bounds >> 33 << 32;
        long centerX = Float.floatToRawIntBits((int) (size >> 32));
        this.pressPosition = Float.floatToRawIntBits((int) (size & 0xffffffffL)) & 0xffffffffL | centerX << 32;
        ensureIndicationNode();

        if (this.focusable) {
            // The focus event node is installed once, on the first pointer event while focusable,
            // and kept until detach or loss of focusability.
            if (focusEventNode == null) {
                FocusEventNode obj = new FocusEventNode();
                obj.node = this;
                VarHandle.storeStoreFence();
                installNode(obj);
                focusEventNode = obj;
            }

            // Only the Main pass reacts, and only event types 4 and 5, each launching the pointer
            // lambda with its own variant; all other types leave the node unchanged.
            if (pass == PointerPass.Main) {
                int type = passDown.type;
                if (type == 4) {
                    TerminalUtils.startCoroutineWithDefaults(getCoroutineScope(), null, null, new PointerLambda(this, null, 0), 3);
                } else if (type == 5) {
                    TerminalUtils.startCoroutineWithDefaults(getCoroutineScope(), null, null, new PointerLambda(this, null, 1), 3);
                }
            }
        }
    }

    @Override
    public final void updateEnabledState() {
        if (this.enabled) {
            ModifierAction action = new ModifierAction(0);
            action.node = this;
            VarHandle.storeStoreFence();
            ObserverOps.listen(this, action);
        }
    }

    public final boolean shouldDelayPress() {
        // The dispatch over FocusEventNode.KEY fills m.result when a matching node asks for delay;
        // otherwise the Android view parents are checked.
        Measured m = new Measured();
        ResultHolder obj = new ResultHolder(1);
        obj.measured = m;
        VarHandle.storeStoreFence();
        ResultAction a3 = new ResultAction(0);
        a3.holder = obj;
        VarHandle.storeStoreFence();
        Modifiers.dispatch(this, FocusEventNode.KEY, a3);

        if (m.result != null) return true;
        int timeout = ViewSettings.touchSlop;
        ViewGroup group;
        // Walks up the parents while they are ViewGroups and delays if any of them asks to delay
        // its children's pressed state; the walk stops at the first non-ViewGroup or null parent.
        for (ViewParent parent = ContextOps.findViewOf(this).getParent(); parent != null && parent instanceof ViewGroup; parent = group.getParent()) {
            group = (ViewGroup) parent;
            if (group.shouldDelayChildPressedState()) return true;
        }
        return false;
    }

    public final void ensureIndicationNode() {
        // Idempotent: an installed instance is kept until onDetach or update removes it.
        if (activeHandle != null) return;
        IndicationFactory src = enabled ? clickableFactory : sourceFactory;
        if (src == null) return;
        // Without a caller's hub one is created here, so emitting code can rely on a hub once an
        // indication exists.
        if (nodeCoordinator == null) nodeCoordinator = ContextOps.create();
        // The focusable child is pointed at the same hub before the indication is built, so both
        // use one source.
        focusableNode.update(nodeCoordinator);
        InteractionHub coord = nodeCoordinator;
        coord.getClass();
        IndicationInstance instance = src.create(coord);
        installNode(instance);
        activeHandle = instance;
    }

    /**
     * Ends every open interaction on the current hub, then clears all press state; the clearing
     * also runs when there is no hub, so nothing stale outlives the call.
     */
    public final void disposeRipples() {
        InteractionHub coord = nodeCoordinator;
        if (coord != null) {
            PressStart press = pendingPress;
            if (press != null) coord.emit(new PressRelease(press));
            PressStart pressAlt = pendingPressAlt;
            if (pressAlt != null) coord.emit(new PressRelease(pressAlt));
            DragStart drag = pendingRipple;
            if (drag != null) coord.emit(new DragStop(drag));

            // Release every key press still held in the map
            KeyPressMap keys = pressedKeys;
            // The map keeps values in slots and one control byte per slot, packed eight to each
            // long word of controlBytes.
            Object[] array = keys.slots;
            long[] metadata = keys.controlBytes;
            int sizeM2 = metadata.length - 2;
            if (sizeM2 >= 0) {
                int i = 0;
                while (true) {
                    long word = metadata[i];
                    int count;
                    // Only words that pass this test are scanned byte by byte; the others are
                    // skipped whole.
                    if ((~word << 7 & word & 0x8080808080808080L) != 0x8080808080808080L) {
                        // Every word scans 8 bytes except the last, index sizeM2: there i - sizeM2
                        // is 0, ~0 >>> 31 is 1, so count is 7, and the break after it ends the
                        // loop.
                        count = 8 - (~(i - sizeM2) >>> 31);
                        for (int j = 0; j < count; j++) {
                             long currentByte = word & 0xFF;
                             // A control byte below 128 marks an occupied slot, whose index is the
                             // word index times 8 plus the byte position; for example, word 1,
                             // byte 3 is slot 11.
                             if (currentByte < 128) {
                                 int idx = (i << 3) + j;
                                 PressStart p = (PressStart) array[idx];
                                 coord.emit(new PressRelease(p));
                             }
                             word >>= 8;
                        }
                        if (count != 8) break;
                    }
                    if (i == sizeM2) break;
                    i++;
                }
            }
        }
        pendingPress = null;
        pendingPressAlt = null;
        pendingRipple = null;
        // The map is cleared only after every held press was released on the hub.
        pressedKeys.clear();
    }

    /**
     * When delay is needed the press is left to the job, so it can still be cancelled; otherwise
     * it is stored in pendingPressAlt and emitted at once.
     */
    public final void onPress(PressEvent event) {
        InteractionHub coord = nodeCoordinator;
        if (coord != null) {
            PressStart press = new PressStart(event.position);

            if (shouldDelayPress()) {
                longPressJob = TerminalUtils.startCoroutineWithDefaults(getCoroutineScope(), null, null, new PressRippleLambda(coord, press, this, null, 0), 3);
            } else {
                pendingPressAlt = press;
                TerminalUtils.startCoroutineWithDefaults(getCoroutineScope(), null, null, new RippleLambda(coord, press, null, 1), 3);
            }
        }
    }

    /**
     * Same flow as onPress but with lambda variant 1 and the pendingPress slot, so the two kinds
     * of press stay apart.
     */
    public final void onRelease(PressEvent event) {
        InteractionHub coord = nodeCoordinator;
        if (coord != null) {
            PressStart press = new PressStart(event.position);

            if (shouldDelayPress()) {
                longPressJob = TerminalUtils.startCoroutineWithDefaults(getCoroutineScope(), null, null, new PressRippleLambda(coord, press, this, null, 1), 3);
            } else {
                pendingPress = press;
                TerminalUtils.startCoroutineWithDefaults(getCoroutineScope(), null, null, new RippleLambda(coord, press, null, 2), 3);
            }
        }
    }

    /**
     * If the delayed job is still running it is cancelled and the follow-up lambda gets the job
     * and position; otherwise the stored press for isAlt, if any, is emitted through the release
     * lambda. The slot is then cleared either way, provided a hub exists.
     */
    public final void fadeOutRipple(long position, boolean isAlt) {
        InteractionHub coord = nodeCoordinator;
        if (coord != null) {
            Job job = longPressJob;
            if (job != null && job.isActive()) {
                job.cancel(null);
                TerminalUtils.startCoroutineWithDefaults(getCoroutineScope(), null, null, new FadeRippleLambda(job, position, coord, null, 0), 3);
            } else {
                 PressStart press = isAlt ? pendingPressAlt : pendingPress;
                 if (press != null) {
                     TerminalUtils.startCoroutineWithDefaults(getCoroutineScope(), null, null, new RippleLambda(press, coord, null), 3);
                 }
            }
            if (isAlt) {
                pendingPressAlt = null;
            } else {
                pendingPress = null;
            }
        }
    }

    /**
     * Unlike fadeOutRipple, a still-active delayed job is only cancelled and nothing is emitted,
     * since its press never went out.
     */
    public final void cancelPress(boolean isAlt) {
        InteractionHub coord = nodeCoordinator;
        if (coord != null) {
            Job job = longPressJob;
            if (job != null && job.isActive()) {
                Job j2 = longPressJob;
                if (j2 != null) j2.cancel(null);
            } else {
                 PressStart press = isAlt ? pendingPressAlt : pendingPress;
                 if (press != null) {
                     PressRelease cancel = new PressRelease(press);
                     // If the scope's context holds this element, a request with the hub and the
                     // release is registered through onCompletion and its handle goes to the
                     // cancel lambda; otherwise the lambda gets null.
                     ScopeJob deferred = (ScopeJob) ((ScopeWithContext) getCoroutineScope()).coroutineContext.get(ContextKey.DISPATCHER);
                     RippleHandle handle;
                     if (deferred != null) {
                         RippleRequest req = new RippleRequest(0);
                         req.source = coord;
                         req.interaction = cancel;
                         VarHandle.storeStoreFence();
                         handle = deferred.onCompletion(req);
                     } else {
                         handle = null;
                     }
                     TerminalUtils.startCoroutineWithDefaults(getCoroutineScope(), null, null, new CancelRippleLambda(coord, cancel, handle, null, 0), 3);
                 }
            }
            if (isAlt) {
                pendingPressAlt = null;
            } else {
                pendingPress = null;
            }
        }
    }

    /**
     * Returns half the amount by which the minimum touch target exceeds size on each axis, packed
     * as float bits with x high and y low. For example, a 48x48 target and size 40x30 give 4 and
     * 9; a size larger than the target gives 0 on that axis.
     */
    public final long computeCenterOffset(long size) {
        long componentSize = ((TouchTargetSize) NodeAccess.currentValueOf(this, NodeKeys.SIZE)).getPackedSize();
        long packed = NodeAccess.requireDensity(this).density.convert(componentSize);
        float widthDiff = Math.max(0.0f, Float.intBitsToFloat((int)(packed >> 32)) - (int)(size >> 32));
        float heightDiff = Math.max(0.0f, Float.intBitsToFloat((int)(packed & 0xffffffffL)) - (int)(size & 0xffffffffL));
        float centerX = widthDiff / 2.0f;
        float centerY = heightDiff / 2.0f;
        long packedH = (long) Float.floatToRawIntBits(centerX) << 32;
        long packedL = Float.floatToRawIntBits(centerY) & 0xFFFFFFFFL;
        return packedH | packedL;
    }

    @Override
    public final boolean onKeyEvent(KeyEvent keyEvent) {
        ensureIndicationNode();
        long keyCode = FileUtil.keyId(keyEvent);
        boolean isPressed = false;
        boolean isFocused = this.focusable;
        KeyPressMap keyMap = this.pressedKeys;

        if (isFocused && FileUtil.keyAction(keyEvent) == 2 && Checks.isActivationKey(keyEvent)) {
            // Repeated down events for a held key find it in the map, so no second press starts,
            // but handleKeyDown still sees each one.
            if (!keyMap.contains(keyCode)) {
                PressStart press = new PressStart(this.pressPosition);
                keyMap.put(keyCode, press);
                if (nodeCoordinator != null) {
                    TerminalUtils.startCoroutineWithDefaults(getCoroutineScope(), null, null, new KeyRippleLambda(this, press, null, 2), 3);
                }
                isPressed = true;
            }
             // The event counts as consumed when a new press started or handleKeyDown handled it.
             if (!this.handleKeyDown(keyEvent) && !isPressed) {
                   return false;
            }
        } else if (!this.focusable || FileUtil.keyAction(keyEvent) != 1 || !Checks.isActivationKey(keyEvent)) {
             return false;
        } else {
             // The release takes the press out, so the next down event of this key starts a new one.
             PressStart press = (PressStart) keyMap.remove(keyCode);
             if (press != null) {
                 if (nodeCoordinator != null) {
                     TerminalUtils.startCoroutineWithDefaults(getCoroutineScope(), null, null, new KeyRippleLambda(this, press, null, 3), 3);
                 }
                 this.handleKeyUp(keyEvent);
             }
             // An up event without a recorded down is not consumed, and handleKeyUp is not called
             // for it.
             if (press == null) return false;
        }
        return true;
    }

    public final void onReset() {
        // Any focus state found is released before the key handler runs.
        FocusState state = (FocusState) NodeAccess.currentValueOf(this, NodeKeys.FOCUS_STATE);
        if (state != null) state.release();
        this.keyHandler.invoke();
    }

    /**
     * Compares each new input with the stored one, updates it, and marks changed when the hub,
     * factory, enabled state or hub presence changes; changed causes the indication to be rebuilt.
     */
    public final void update(InteractionHub coord, IndicationFactory factory, boolean enabled, boolean focusable, String label, RoleSpec role, ContentAction contentAction) {
        boolean changed = false;
        boolean coordNotSame = true ^ CellUtil.equal(this.lastCoordinator, coord);
        if (coordNotSame) {
            // Open presses were emitted on the old hub, so they are released there before the hub
            // is switched.
            disposeRipples();
            this.lastCoordinator = coord;
            this.nodeCoordinator = coord;
            changed = true;
        }

        boolean factoryNotSame = true ^ CellUtil.equal(this.sourceFactory, factory);
        if (factoryNotSame) {
            this.sourceFactory = factory;
            changed = true;
        }

        if (this.enabled != enabled) {
            this.enabled = enabled;
            if (enabled) updateEnabledState();
            changed = true;
        }

        if (this.focusable != focusable) {
            // Losing focusability removes the focusable child, releases presses, drops the focus
            // event node and resets interactionState to idle; gaining it installs the child again.
            if (focusable) {
                installNode(this.focusableNode);
            } else {
                uninstallNode(this.focusableNode);
                disposeRipples();
            }
            SemanticsInvalidation.invalidateSemantics(this);
            if (!focusable) {
                FocusEventNode focusEvent = this.focusEventNode;
                if (focusEvent != null) uninstallNode(focusEvent);
                this.focusEventNode = null;
                this.interactionState = "idle";
            }
            this.focusable = focusable;
        }

        if (!CellUtil.equal(this.label, label)) {
            this.label = label;
            SemanticsInvalidation.invalidateSemantics(this);
        }
        if (!CellUtil.equal(this.role, role)) {
            this.role = role;
            SemanticsInvalidation.invalidateSemantics(this);
        }
        // The key handler is replaced on every update without comparison, so onReset always calls
        // the latest one.
        this.keyHandler = contentAction;

        boolean hadNoCoordinator = this.hasNoCoordinator;
        InteractionHub last = this.lastCoordinator;
        // A hub appearing with no indication installed yet forces a rebuild; a hub disappearing
        // only updates the flag.
        if (hadNoCoordinator != (last == null)) {
            boolean newHasNoCoord = last == null;
            this.hasNoCoordinator = newHasNoCoord;
            if (!newHasNoCoord && this.activeHandle == null) changed = true;
        }

        if (changed) {
            IndicationInstance handle = this.activeHandle;
            // Nothing is rebuilt when there was no instance and still no caller hub, which keeps
            // creation lazy in that case.
            if (handle != null || !this.hasNoCoordinator) {
                if (handle != null) uninstallNode(handle);
                this.activeHandle = null;
                ensureIndicationNode();
            }
        }
        // Runs every time, so the focusable child always follows nodeCoordinator, including a hub
        // ensureIndicationNode just created.
        this.focusableNode.update(this.nodeCoordinator);
    }
}
