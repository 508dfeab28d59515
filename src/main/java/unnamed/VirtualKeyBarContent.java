/*
 * Compose UI for an on-screen bar of terminal keys: fixed key groups, two rows of VirtualKey
 * buttons, a scrollable row of labelled key entries, and a two-page pager around them. Each
 * composable opens a restart group and builds a changed bitmask from its arguments. It then either
 * emits a row or column layout node with one button per key, or skips to the group end. Repeatable
 * keys get pointer input bound to a remembered coroutine scope, and taps go through remembered
 * click actions that are rebuilt when the callback or key changes. Held CTRL and ALT buttons are
 * tinted with a blend of the session accent, and each function ends by giving its arguments to a
 * recompose scope.
 */
package unnamed;

import android.content.res.Configuration;

import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.Modifier;

import java.lang.invoke.VarHandle;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import kotlinx.coroutines.CoroutineScope;

public abstract class VirtualKeyBarContent {
    /* ───── Key Group Definitions ───── */
    public static final List<VirtualKey> navigationKeys = ListFactory.listOf(VirtualKey.ESC, VirtualKey.SLASH, VirtualKey.DASH, VirtualKey.HOME, VirtualKey.UP, VirtualKey.END, VirtualKey.PGUP);

    /**
     * Eight keys, including the CTRL and ALT toggles that the rows highlight while their held
     * flags are set.
     */
    public static final List<VirtualKey> extraKeys = ListFactory.listOf(VirtualKey.TAB, VirtualKey.INSERT, VirtualKey.CTRL, VirtualKey.ALT, VirtualKey.LEFT, VirtualKey.DOWN, VirtualKey.RIGHT, VirtualKey.PGDN);

    /* ───── Keys handled through pointer input ───── */
    public static final Set<VirtualKey> repeatableKeys = CharEntries.setOf(VirtualKey.HOME, VirtualKey.UP, VirtualKey.END, VirtualKey.PGUP, VirtualKey.TAB, VirtualKey.LEFT, VirtualKey.DOWN, VirtualKey.RIGHT, VirtualKey.PGDN);

    /* ───── Reusable Composables ───── */

    public static final void KeyRow(List keys, ContinuationInvoker onKey, boolean ctrlHeld, boolean altHeld, ContentAction onEsc, UiComposer composer, int n) {
        // Draws one fixed row of equally weighted VirtualKey buttons. The incoming n carries the
        // caller's changed bits and is merged with this function's own checks.
        composer.startRestartGroup(1096517327);
        // Each argument owns a 3-bit slot starting at bit 1, where 4 in a slot means changed and 2
        // means unchanged. So keys uses 4/2, onKey 32/16, ctrlHeld 256/128, altHeld 2048/1024 and
        // onEsc 16384/8192.
        int composeUi = n | (composer.changed(keys) ? 4 : 2) | (composer.changed(onKey) ? 32 : 16) | (composer.changed(ctrlHeld) ? 256 : 128) | (composer.changed(altHeld) ? 2048 : 1024) | (composer.changed(onEsc) ? 16384 : 8192);
        // Mask 9363 keeps bit 0 and the low bit of each of the five slots. The result equals 9362
        // only when every slot holds 2 and bit 0 is clear, and only then is false passed, leading
        // to skipToGroupEnd in the else branch.
        if (composer.shouldExecute(composeUi & 1, (composeUi & 9363) != 9362)) {
            // Configuration orientation 2 is landscape. In landscape the vertical key padding
            // drops from 4 to 0 and the label size from 13 sp to 11 sp.
            boolean orientation = ((Configuration) composer.consume(AndroidCompositionLocals_androidKt.a)).orientation == 2;
            float h = (float) 4;
            if (orientation) {
                h = (float) 0;
            }
            long spToSp = TextUnits.sp(orientation ? 11 : 13);
            Object contextList;
            // This is the first remembered slot. It is created once, on the first composition, and
            // reused after that. It becomes the coroutine scope shared by every repeatable key's
            // pointer handler.
            if ((contextList = composer.rememberedValue()) == ComposerEmpty.EMPTY) {
                contextList = TerminalUtils.createLazyHolder(composer);
                composer.updateRememberedValue(contextList);
            }
            CoroutineScope scope = (CoroutineScope) contextList;
            Modifier mod = PaddingUtils.padding(BaseModifiers.ROOT, (float) 8, (float) 0, 2);
            RowMeasurePolicy key = RowMeasure.rememberRowMeasurePolicy(IntUtils.START, ContextKey.VERTICAL_ALIGNMENT, composer, 6);
            int l = Long.hashCode(composer.compoundKeyHash);
            CompositionLocalMap composition = composer.currentCompositionLocalMap();
            Modifier modifier = ListFactory.materialize(composer, mod);
            ComposeUi.INSTANCE.getClass();
            // Emits the row's layout node: a new LayoutChild on first composition, otherwise the
            // existing node is reused. Measure policy, composition locals, key hash and modifier
            // are then applied to it.
            composer.startNode();
            if (composer.inserting) {
                composer.createNode(LayoutChild.CONSTRUCTOR);
            } else {
                composer.useNode();
            }
            CharEntries.set(ContextKey.SET_MEASURE_POLICY, composer, key);
            CharEntries.set(ContextKey.SET_LOCAL_MAP, composer, composition);
            Integer directiveId = l;
            CharEntries.set(ContextKey.SET_COMPOSITE_KEY_HASH, composer, directiveId);
            CharEntries.endNode(composer);
            CharEntries.set(ContextKey.SET_MODIFIER, composer, modifier);
            composer.startReplaceableGroup(-1625702757);
            // keys is an untyped List read as VirtualKey here; elements of any other type fail
            // with ClassCastException in this loop.
            for (VirtualKey virtualKey : (List<VirtualKey>) keys) {
                Modifier keyModifier;
                // A key counts as held only when it is CTRL with ctrlHeld set, or ALT with altHeld
                // set; no other key is ever highlighted.
                boolean held = virtualKey == VirtualKey.CTRL && ctrlHeld || virtualKey == VirtualKey.ALT && altHeld;
                Padding paddingValues = new Padding(4.0f, h, 4.0f, h);
                Modifier weighted = RowScopeModifiers.weight(1.0f);
                // Repeatable keys wrap the weight in pointer input keyed on the key itself. Its
                // handler holds the scope, onKey and the key, while other keys keep only the
                // weight.
                if (repeatableKeys.contains(virtualKey)) {
                    ActivityPointerHandler pointerHandler = new ActivityPointerHandler(3);
                    pointerHandler.payload = scope;
                    pointerHandler.subject = onKey;
                    pointerHandler.context = virtualKey;
                    // The fence keeps the field stores above from being reordered after the store
                    // that hands the handler on, so its fields are set before it is passed out.
                    VarHandle.storeStoreFence();
                    keyModifier = PointerModifiers.pointerInput(weighted, virtualKey, pointerHandler);
                } else keyModifier = weighted;

                long accent;
                // Both branches open and close a group under different keys, so held and unheld
                // compositions keep separate slot layouts. Held keys get the accent blended at
                // 0.18, the rest get the default colour.
                if (held) {
                    composer.startReplaceableGroup(-153862823);
                    accent = FloatMath.blend(0.18f, ((SessionSettings) composer.consume(SessionLocals.SETTINGS)).accent);
                    composer.endGroup(false);
                } else {
                    composer.startReplaceableGroup(-153861839);
                    composer.endGroup(false);
                    accent = FloatMath.DEFAULT;
                }
                Modifier bg = ModifierExt.background(keyModifier, accent, Layouts.SHAPE);

                // (composeUi & 112) == 32 means onKey's slot reported changed. That, or a change
                // in the key's ordinal, rebuilds the remembered KeyClickAction, so a new callback
                // is never served by an old action.
                boolean ctrl = (composeUi & 112) == 32 | composer.changed(virtualKey.ordinal());
                Object remembered = composer.rememberedValue();
                if (ctrl || remembered == ComposerEmpty.EMPTY) {
                    KeyClickAction keyClickAction = new KeyClickAction(1);
                    keyClickAction.onKey = onKey;
                    keyClickAction.key = virtualKey;
                    VarHandle.storeStoreFence();
                    remembered = keyClickAction;
                    composer.updateRememberedValue(remembered);
                }
                ContentAction onClick = (ContentAction) remembered;

                // Button content gets the key, its held state and the orientation-dependent font
                // size.
                KeyContent KeyContent = new KeyContent(1);
                KeyContent.key = virtualKey;
                KeyContent.held = held;
                KeyContent.fontSize = spToSp;
                VarHandle.storeStoreFence();
                CellUtil.button(onClick, bg, false, null, null, paddingValues, ContextOps.composableLambda(-1163472983, KeyContent, composer), composer, 805306368, 380);
                // After ESC a second weighted button runs onEsc and shows EscContent, which is
                // told whether the screen is landscape. Other keys open an empty group under
                // another key, so the endGroup below always has a group to close.
                if (virtualKey == VirtualKey.ESC) {
                    composer.startReplaceableGroup(-474181016);
                    Padding padding = new Padding(4.0f, h, 4.0f, h);
                    Modifier bottom = RowScopeModifiers.weight(1.0f);
                    EscContent escContent = new EscContent();
                    escContent.landscape = orientation;
                    VarHandle.storeStoreFence();
                    // (composeUi >> 12) & 14 moves onEsc's slot from bits 13-15 down to bits 1-3,
                    // passing its changed state on as the button's first slot.
                    CellUtil.button(onEsc, bottom, false, null, null, padding, ContextOps.composableLambda(708417326, escContent, composer), composer, ((composeUi >> 12) & 14) | 0x30000000, 380);
                } else composer.startReplaceableGroup(-512711908);

                composer.endGroup(false);
            }
            // Closes the loop's replaceable group, then the row node.
            composer.endGroup(false);
            composer.endGroup(true);
        } else composer.skipToGroupEnd();

        // When a scope is returned, it gets a KeyRowRecompose holding the same keys, callbacks and
        // held flags, so this function can be called again with them.
        RestartScope recomposeScope = composer.endRestartGroup();
        if (recomposeScope != null) {
            KeyRowRecompose keyRowRecompose = new KeyRowRecompose(1);
            keyRowRecompose.keys = keys;
            keyRowRecompose.onKey = onKey;
            keyRowRecompose.ctrlHeld = ctrlHeld;
            keyRowRecompose.altHeld = altHeld;
            keyRowRecompose.onEsc = onEsc;
            VarHandle.storeStoreFence();
            recomposeScope.updateScope(keyRowRecompose);
        }
    }

    /* ───── Reusable Composable Groups ───── */

    public static final void KeyGroup(List keys, ContinuationInvoker onKey, Modifier modifier, boolean ctrlHeld, boolean altHeld, UiComposer composer, int i, int i2) {
        // keys and onKey are dereferenced first, so a null argument throws NullPointerException
        // before any group is opened.
        keys.getClass();
        onKey.getClass();
        composer.startRestartGroup(-1371587838);
        int composeUi = i | (composer.changed(keys) ? 4 : 2) | (composer.changed(onKey) ? 32 : 16);
        Modifier other = modifier;
        // i2 bits mark arguments left at their defaults: 4 for modifier, 8 for ctrlHeld and 16 for
        // altHeld. A defaulted slot is filled with 3 (384, 3072, 24576) and not checked for
        // change, and modifier is checked only when i leaves its slot clear.
        if ((i2 & 4) != 0) composeUi |= 384;
        else if ((i & 384) == 0) composeUi |= composer.changedValue(other) ? 256 : 128;

        boolean ctrlPressed = ctrlHeld;
        if ((i2 & 8) != 0) composeUi |= 3072;
        else composeUi |= composer.changed(ctrlHeld) ? 2048 : 1024;

        boolean altPressed = altHeld;
        if ((i2 & 16) != 0) composeUi |= 24576;
        else composeUi |= composer.changed(altHeld) ? 16384 : 8192;

        // Same skip test as KeyRow over five slots.
        if (composer.shouldExecute(composeUi & 1, (composeUi & 9363) != 9362)) {
            // Defaults are resolved here. For example, i2 = 28 sets all three, giving an empty
            // modifier with neither CTRL nor ALT held.
            if ((i2 & 4) != 0) other = EmptyModifier.INSTANCE;

            if ((i2 & 8) != 0) ctrlPressed = false;

            if ((i2 & 16) != 0) altPressed = false;

            // An empty list ends the restart group at once, without emitting a row node. It still
            // registers a KeyGroupRecompose carrying the resolved arguments and the raw i and i2.
            if (keys.isEmpty()) {
                RestartScope recomposeScope = composer.endRestartGroup();
                if (recomposeScope != null) {
                    KeyGroupRecompose keyGroupRecompose = new KeyGroupRecompose(0);
                    keyGroupRecompose.keys = keys;
                    keyGroupRecompose.onKey = onKey;
                    keyGroupRecompose.modifier = other;
                    keyGroupRecompose.ctrlHeld = ctrlPressed;
                    keyGroupRecompose.altHeld = altPressed;
                    keyGroupRecompose.changed = i;
                    keyGroupRecompose.flags = i2;
                    VarHandle.storeStoreFence();
                    recomposeScope.updateScope(keyGroupRecompose);
                }
                return;
            }

            // Remembered coroutine scope, handed to the pointer handlers of repeatable modifier
            // entries.
            Object scope = composer.rememberedValue();
            if (scope == ComposerEmpty.EMPTY) {
                scope = TerminalUtils.createLazyHolder(composer);
                composer.updateRememberedValue(scope);
            }
            CoroutineScope key = (CoroutineScope) scope;
            // The row scrolls horizontally with a remembered scroll state, and buttons are spaced
            // by 6 with no weight.
            Modifier androidView = PaddingUtils.horizontalScroll(other.then(BaseModifiers.ROOT), PaddingUtils.rememberScrollState(composer), false);
            RowMeasurePolicy rowMeasurePolicy = RowMeasure.rememberRowMeasurePolicy(IntUtils.spacedBy((float) 6), ContextKey.VERTICAL_ALIGNMENT, composer, 6);
            int intValue = Long.hashCode(composer.compoundKeyHash);
            CompositionLocalMap currentCompositionLocalMap = composer.currentCompositionLocalMap();
            Modifier materialize = ListFactory.materialize(composer, androidView);
            ComposeUi.INSTANCE.getClass();
            composer.startNode();
            if (composer.inserting) {
                composer.createNode(LayoutChild.CONSTRUCTOR);
            } else {
                composer.useNode();
            }
            CharEntries.set(ContextKey.SET_MEASURE_POLICY, composer, rowMeasurePolicy);
            CharEntries.set(ContextKey.SET_LOCAL_MAP, composer, currentCompositionLocalMap);
            CharEntries.set(ContextKey.SET_COMPOSITE_KEY_HASH, composer, intValue);
            CharEntries.endNode(composer);
            CharEntries.set(ContextKey.SET_MODIFIER, composer, materialize);
            composer.startReplaceableGroup(-1017088699);
            // Here keys holds KeyEntry objects, unlike the VirtualKey lists of the two fixed rows.
            Iterator it = keys.iterator();
            while (it.hasNext()) {
                KeyEntry keyEntry = (KeyEntry) it.next();
                List modifiers = keyEntry.modifiers;
                boolean repeatable = keyEntry.repeatable;
                // True when the entry has modifiers and every one of them is CTRL
                boolean has_ctrl = false;
                if (!modifiers.isEmpty()) {
                    has_ctrl = true;
                    Iterator ctrlIterator = modifiers.iterator();
                    while (ctrlIterator.hasNext()) {
                        if (!CellUtil.safeEquals((String) ctrlIterator.next(), "CTRL")) {
                            has_ctrl = false;
                            break;
                        }
                    }
                }
                // True when the entry has modifiers and every one of them is ALT
                boolean has_alt = false;
                if (!modifiers.isEmpty()) {
                    has_alt = true;
                    Iterator altIterator = modifiers.iterator();
                    while (altIterator.hasNext()) {
                        if (!CellUtil.safeEquals((String) altIterator.next(), "ALT")) {
                            has_alt = false;
                            break;
                        }
                    }
                }
                // Example: modifiers [CTRL] with ctrlPressed gives active. [CTRL, ALT] clears both
                // has_ctrl and has_alt, so that entry is never highlighted, and an empty list
                // never is either.
                boolean active = (has_ctrl && ctrlPressed) || (has_alt && altPressed);
                Object remembered;
                // Repeatable entries whose modifiers are all CTRL or all ALT get an
                // EmptyAction(19) that is made once and never rebuilt. Every other entry gets a
                // KeyLabelClick, rebuilt when onKey's slot reports changed or the entry changes.
                if (repeatable && (has_ctrl || has_alt)) {
                    composer.startReplaceableGroup(-679332196);
                    remembered = composer.rememberedValue();
                    if (remembered == ComposerEmpty.EMPTY) {
                        remembered = new EmptyAction(19);
                        composer.updateRememberedValue(remembered);
                    }
                } else {
                    composer.startReplaceableGroup(-679291710);
                    boolean keyGroup = (composeUi & 112) == 32 | composer.changed(keyEntry);
                    remembered = composer.rememberedValue();
                    if (keyGroup || remembered == ComposerEmpty.EMPTY) {
                        KeyLabelClick keyLabelClick = new KeyLabelClick(7);
                        keyLabelClick.onKey = onKey;
                        keyLabelClick.entry = keyEntry;
                        VarHandle.storeStoreFence();
                        remembered = keyLabelClick;
                        composer.updateRememberedValue(remembered);
                    }
                }
                ContentAction onClick = (ContentAction) remembered;
                // Closes whichever of the two click groups was opened above.
                composer.endGroup(false);

                // True when the entry has modifiers and all of them are CTRL or ALT
                boolean onlyModifiers = false;
                if (!modifiers.isEmpty()) {
                    onlyModifiers = true;
                    Iterator plainIterator = modifiers.iterator();
                    while (plainIterator.hasNext()) {
                        String str = (String) plainIterator.next();
                        if (!CellUtil.safeEquals(str, "CTRL") && !CellUtil.safeEquals(str, "ALT")) {
                            onlyModifiers = false;
                            break;
                        }
                    }
                }

                Modifier tagged;
                // Only repeatable entries made of CTRL and ALT alone get a PointerInputElement
                // keyed on the label and the repeatable flag. A repeatable [CTRL, ALT] entry gets
                // this pointer input and also a KeyLabelClick, since neither has_ctrl nor has_alt
                // holds for it.
                if (repeatable && onlyModifiers) {
                    ActivityPointerHandler pointerHandler = new ActivityPointerHandler(4);
                    pointerHandler.payload = key;
                    pointerHandler.subject = onKey;
                    pointerHandler.context = keyEntry;
                    VarHandle.storeStoreFence();
                    tagged = new PointerInputElement(keyEntry.label, Boolean.valueOf(repeatable), null, pointerHandler, 4);
                } else {
                    tagged = EmptyModifier.INSTANCE;
                }
                long accent;
                // Active entries use the accent blended at 0.18, the rest the default colour, each
                // inside its own keyed group as in KeyRow.
                if (active) {
                    composer.startReplaceableGroup(-160431433);
                    accent = FloatMath.blend(0.18f, ((SessionSettings) composer.consume(SessionLocals.SETTINGS)).accent);
                    composer.endGroup(false);
                } else {
                    composer.startReplaceableGroup(-160430449);
                    composer.endGroup(false);
                    accent = FloatMath.DEFAULT;
                }
                Modifier background = ModifierExt.background(tagged, accent, Layouts.SHAPE);
                KeyLabelContent keyLabelContent = new KeyLabelContent(3);
                keyLabelContent.entry = keyEntry;
                keyLabelContent.isActive = active;
                VarHandle.storeStoreFence();
                // Unlike the fixed rows, entry buttons get no weight and no content padding.
                CellUtil.button(onClick, background, false, null, null, null, ContextOps.composableLambda(1739243873, keyLabelContent, composer), composer, 0x30000000, 508);
            }
            composer.endGroup(false);
            composer.endGroup(true);
        } else {
            composer.skipToGroupEnd();
        }

        // Reached after both the drawn and the skipped branch. The KeyGroupRecompose(1) holds the
        // resolved modifier and held flags plus the raw i and i2.
        RestartScope recomposeScope = composer.endRestartGroup();
        if (recomposeScope != null) {
            KeyGroupRecompose keyGroupRecompose2 = new KeyGroupRecompose(1);
            keyGroupRecompose2.keys = keys;
            keyGroupRecompose2.onKey = onKey;
            keyGroupRecompose2.modifier = other;
            keyGroupRecompose2.ctrlHeld = ctrlPressed;
            keyGroupRecompose2.altHeld = altPressed;
            keyGroupRecompose2.changed = i;
            keyGroupRecompose2.flags = i2;
            VarHandle.storeStoreFence();
            recomposeScope.updateScope(keyGroupRecompose2);
        }
    }

    public static final void KeyBarPager(ContinuationInvoker pageFirst, ContinuationInvoker pageSecond, Modifier modifier, boolean ctrlHeld, boolean altHeld, ContinuationInvoker onNext, ContentAction onEsc, List keys, ContinuationInvoker pageAction, ContentAction onBack, UiComposer composer, int n) {
        // Only pageFirst is null-checked before the group opens.
        pageFirst.getClass();
        composer.startRestartGroup(-987610828);
        // The modifier slot is filled with 384 without a changed() call, and onNext's slot is
        // taken from n as given.
        int composeUi = n | (composer.changed(pageFirst) ? 4 : 2) | (composer.changed(pageSecond) ? 32 : 16) | 384 | (composer.changed(ctrlHeld) ? 2048 : 1024) | (composer.changed(altHeld) ? 16384 : 8192);
        // onEsc is checked only when n leaves bits 0x180000 clear. keys and pageAction are fixed
        // by 0x6c00000, and onBack uses 536870912 for changed and 268435456 for unchanged.
        composeUi = ((n & 0x180000) == 0 ? composeUi | (composer.changed(onEsc) ? 1048576 : 524288) : composeUi) | 0x6c00000 | (composer.changed(onBack) ? 536870912 : 268435456);
        // Same skip test as the rows, widened to ten slots with mask 306783379.
        if (composer.shouldExecute(composeUi & 1, (composeUi & 306783379) != 306783378)) {
            // Remembered values are read in a fixed order: page action, Boolean page flag, String
            // text, page tracker, animating flag, then the effect. Reordering the reads would hand
            // stored values to the wrong reader on later compositions.
            Object key;
            if ((key = composer.rememberedValue()) == ComposerEmpty.EMPTY) {
                key = new PageAction(6);
                composer.updateRememberedValue(key);
            }
            ContinuationInvoker finalPageAction = (ContinuationInvoker) key;

            Object value;
            if ((value = composer.rememberedValue()) == ComposerEmpty.EMPTY) {
                // Starts false; animatedPage reads this flag below, and true selects the second
                // page.
                value = CharEntries.mutableStateOf(false);
                composer.updateRememberedValue(value);
            }
            MutableState stickyShift = (MutableState) value;
            Object value2;
            if ((value2 = composer.rememberedValue()) == ComposerEmpty.EMPTY) {
                value2 = CharEntries.mutableStateOf("");
                composer.updateRememberedValue(value2);
            }
            MutableState stickyModifier = (MutableState) value2;
            // 56 dp converted to pixels with the current density; the page content uses this
            // value.
            float dpToPx = ((DensityScope) composer.consume(ComposeLocals.LocalDensity)).toPx(56.0f);
            Object value3;
            if ((value3 = composer.rememberedValue()) == ComposerEmpty.EMPTY) {
                value3 = new PageTracker();
                composer.updateRememberedValue(value3);
            }
            PageTracker pageIndex = (PageTracker) value3;
            Object value4;
            if ((value4 = composer.rememberedValue()) == ComposerEmpty.EMPTY) {
                value4 = CharEntries.mutableStateOf(false);
                composer.updateRememberedValue(value4);
            }
            MutableState animating = (MutableState) value4;
            Boolean shiftValue = (Boolean) stickyShift.getValue();
            // (composeUi & 0x380000) == 1048576 means onEsc's slot reported changed, which
            // rebuilds the PageEffect so it captures the new callback.
            boolean escChanged = (composeUi & 0x380000) == 1048576;
            Object effect = composer.rememberedValue();
            if (escChanged || effect == ComposerEmpty.EMPTY) {
                effect = new PageEffect(pageIndex, onEsc, stickyShift, animating, null, 3);
                composer.updateRememberedValue(effect);
            }
            // The effect is passed the current page-flag value along with the block.
            TerminalUtils.launchEffect((EffectBlock) effect, composer, shiftValue);
            // The whole pager sits in a column filled with the session surface colour.
            Modifier background = ModifierExt.background(BaseModifiers.ROOT, ((SessionSettings) composer.consume(SessionLocals.SETTINGS)).surface, Layouts.SHAPE);
            ColumnMeasurePolicy columnMeasurePolicy = ColumnMeasure.rememberColumnMeasurePolicy(IntUtils.TOP, ContextKey.HORIZONTAL_ALIGNMENT, composer, 0);
            int intValue = Long.hashCode(composer.compoundKeyHash);
            CompositionLocalMap currentCompositionLocalMap = composer.currentCompositionLocalMap();
            Modifier materialize = ListFactory.materialize(composer, background);
            ComposeUi.INSTANCE.getClass();
            composer.startNode();
            if (composer.inserting) {
                composer.createNode(LayoutChild.CONSTRUCTOR);
            } else {
                composer.useNode();
            }
            CharEntries.set(ContextKey.SET_MEASURE_POLICY, composer, columnMeasurePolicy);
            CharEntries.set(ContextKey.SET_LOCAL_MAP, composer, currentCompositionLocalMap);
            CharEntries.set(ContextKey.SET_COMPOSITE_KEY_HASH, composer, intValue);
            CharEntries.endNode(composer);
            CharEntries.set(ContextKey.SET_MODIFIER, composer, materialize);
            // Thin divider emitted as the column's first child, in the accent blended at 0.08.
            ModifierExt.divider(null, 0.0f, FloatMath.blend(0.08f, ((SessionSettings) composer.consume(SessionLocals.SETTINGS)).accent), composer, 0, 3);
            boolean isSecondPage = ((Boolean) stickyShift.getValue()).booleanValue();

            Object switchRemembered = composer.rememberedValue();
            if (switchRemembered == ComposerEmpty.EMPTY) {
                switchRemembered = new PageAction(7);
                composer.updateRememberedValue(switchRemembered);
            }
            ContinuationInvoker switchPage = (ContinuationInvoker) switchRemembered;

            // The page content gets both page lambdas, the held flags, the callbacks, the two
            // shared states and the tracker, so either page reads and writes the same flag and
            // text.
            PageSwapContent pageSwapContent = new PageSwapContent();
            pageSwapContent.dpPx = dpToPx;
            pageSwapContent.flagState = stickyShift;
            pageSwapContent.pageFirst = pageFirst;
            pageSwapContent.ctrlHeld = ctrlHeld;
            pageSwapContent.altHeld = altHeld;
            pageSwapContent.onBack = onBack;
            pageSwapContent.pageAction = finalPageAction;
            pageSwapContent.tracker = pageIndex;
            pageSwapContent.onNext = onNext;
            pageSwapContent.pageSecond = pageSecond;
            pageSwapContent.keyText = stickyModifier;
            VarHandle.storeStoreFence();
            // animatedPage gets the flag as its target, the remembered PageAction(7), the label
            // virtualKeyBarPageSwap and the page content.
            Layouts.animatedPage(isSecondPage, null, switchPage, null, "virtualKeyBarPageSwap", null, ContextOps.composableLambda(1196623835, pageSwapContent, composer), composer, 1597824);
            composer.endGroup(true);
            // After drawing, pageAction, modifier and keys are replaced by the remembered action,
            // an empty modifier and an empty list. The recompose scope below receives these
            // replacements.
            pageAction = finalPageAction;
            modifier = EmptyModifier.INSTANCE;
            keys = EmptyList.EMPTY;
        } else {
            composer.skipToGroupEnd();
        }

        // The KeyBarPagerRecompose carries all ten arguments and the raw n, so the pager can be
        // called again with them.
        RestartScope recomposeScope = composer.endRestartGroup();
        if (recomposeScope != null) {
            KeyBarPagerRecompose pagerRecompose = new KeyBarPagerRecompose();
            pagerRecompose.pageFirst = pageFirst;
            pagerRecompose.pageSecond = pageSecond;
            pagerRecompose.modifier = modifier;
            pagerRecompose.ctrlHeld = ctrlHeld;
            pagerRecompose.altHeld = altHeld;
            pagerRecompose.onNext = onNext;
            pagerRecompose.onEsc = onEsc;
            pagerRecompose.keys = keys;
            pagerRecompose.pageAction = pageAction;
            pagerRecompose.onBack = onBack;
            pagerRecompose.changed = n;
            VarHandle.storeStoreFence();
            recomposeScope.updateScope(pagerRecompose);
        }
    }

    /* ───── Modifier Key Row ───── */

    public static final void ModifierKeyRow(List keys, ContinuationInvoker onKey, boolean ctrlHeld, boolean altHeld, UiComposer composer, int n) {
        // Same row as KeyRow but with no extra ESC button. Its bitmask therefore has four slots,
        // and the skip mask is 1171, which equals 1170 only when all four are unchanged.
        composer.startRestartGroup(-1372179329);
        int composeUi = n | (composer.changed(keys) ? 4 : 2) | (composer.changed(onKey) ? 32 : 16) | (composer.changed(ctrlHeld) ? 256 : 128) | (composer.changed(altHeld) ? 2048 : 1024);
        if (composer.shouldExecute(composeUi & 1, (composeUi & 1171) != 1170)) {
            // Landscape (orientation 2) drops the vertical padding to 0 and the label size to 11
            // sp, as in KeyRow.
            boolean orientation = ((Configuration) composer.consume(AndroidCompositionLocals_androidKt.a)).orientation == 2;
            float h = (float) 4;
            if (orientation) {
                h = (float) 0;
            }
            long spToSp = TextUnits.sp(orientation ? 11 : 13);
            Object contextList;
            // First remembered slot: the coroutine scope used by every repeatable key's pointer
            // handler.
            if ((contextList = composer.rememberedValue()) == ComposerEmpty.EMPTY) {
                contextList = TerminalUtils.createLazyHolder(composer);
                composer.updateRememberedValue(contextList);
            }
            CoroutineScope scope = (CoroutineScope) contextList;
            Modifier mod = PaddingUtils.padding(BaseModifiers.ROOT, (float) 8, (float) 0, 2);
            RowMeasurePolicy key = RowMeasure.rememberRowMeasurePolicy(IntUtils.START, ContextKey.VERTICAL_ALIGNMENT, composer, 6);
            int l = Long.hashCode(composer.compoundKeyHash);
            CompositionLocalMap composition = composer.currentCompositionLocalMap();
            Modifier modifier = ListFactory.materialize(composer, mod);
            ComposeUi.INSTANCE.getClass();
            composer.startNode();
            if (composer.inserting) {
                composer.createNode(LayoutChild.CONSTRUCTOR);
            } else {
                composer.useNode();
            }
            CharEntries.set(ContextKey.SET_MEASURE_POLICY, composer, key);
            CharEntries.set(ContextKey.SET_LOCAL_MAP, composer, composition);
            Integer directiveId = l;
            CharEntries.set(ContextKey.SET_COMPOSITE_KEY_HASH, composer, directiveId);
            CharEntries.endNode(composer);
            CharEntries.set(ContextKey.SET_MODIFIER, composer, modifier);
            composer.startReplaceableGroup(-2007195475);
            for (VirtualKey virtualKey : (List<VirtualKey>) keys) {
                Modifier keyModifier;
                boolean held = virtualKey == VirtualKey.CTRL && ctrlHeld || virtualKey == VirtualKey.ALT && altHeld;
                Padding paddingValues = new Padding(4.0f, h, 4.0f, h);
                // Weight 1 with fill true, built directly as a WeightElement and not through
                // RowScopeModifiers.
                Modifier weighted = new WeightElement(1.0f, true);
                if (repeatableKeys.contains(virtualKey)) {
                    ActivityPointerHandler pointerHandler = new ActivityPointerHandler(3);
                    pointerHandler.payload = scope;
                    pointerHandler.subject = onKey;
                    pointerHandler.context = virtualKey;
                    VarHandle.storeStoreFence();
                    keyModifier = PointerModifiers.pointerInput(weighted, virtualKey, pointerHandler);
                } else keyModifier = weighted;

                long accent;
                // Held CTRL or ALT keys get the accent blended at 0.18 inside their own keyed
                // group.
                if (held) {
                    composer.startReplaceableGroup(45018473);
                    accent = FloatMath.blend(0.18f, ((SessionSettings) composer.consume(SessionLocals.SETTINGS)).accent);
                    composer.endGroup(false);
                } else {
                    composer.startReplaceableGroup(45019457);
                    composer.endGroup(false);
                    accent = FloatMath.DEFAULT;
                }
                Modifier bg = ModifierExt.background(keyModifier, accent, Layouts.SHAPE);

                // The KeyClickAction is rebuilt when onKey's slot reports changed or the key's
                // ordinal changes, the same rule as KeyRow.
                boolean ctrl = (composeUi & 112) == 32 | composer.changed(virtualKey.ordinal());
                Object remembered = composer.rememberedValue();
                if (ctrl || remembered == ComposerEmpty.EMPTY) {
                    KeyClickAction keyClickAction = new KeyClickAction(0);
                    keyClickAction.onKey = onKey;
                    keyClickAction.key = virtualKey;
                    VarHandle.storeStoreFence();
                    remembered = keyClickAction;
                    composer.updateRememberedValue(remembered);
                }
                ContentAction onClick = (ContentAction) remembered;

                // Content variant 0, paired with KeyClickAction(0) above, where KeyRow uses
                // variant 1 of both.
                KeyContent KeyContent = new KeyContent(0);
                KeyContent.key = virtualKey;
                KeyContent.held = held;
                KeyContent.fontSize = spToSp;
                VarHandle.storeStoreFence();
                CellUtil.button(onClick, bg, false, null, null, paddingValues, ContextOps.composableLambda(613391577, KeyContent, composer), composer, 805306368, 380);
            }
            composer.endGroup(false);
            composer.endGroup(true);
        } else composer.skipToGroupEnd();

        // When a scope is returned, it gets a ModifierKeyRecompose(2) with the same keys, callback
        // and held flags.
        RestartScope recomposeScope = composer.endRestartGroup();
        if (recomposeScope != null) {
            ModifierKeyRecompose modifierKeyRecompose = new ModifierKeyRecompose(2);
            modifierKeyRecompose.keys = keys;
            modifierKeyRecompose.onKey = onKey;
            modifierKeyRecompose.ctrlHeld = ctrlHeld;
            modifierKeyRecompose.altHeld = altHeld;
            VarHandle.storeStoreFence();
            recomposeScope.updateScope(modifierKeyRecompose);
        }
    }
}
