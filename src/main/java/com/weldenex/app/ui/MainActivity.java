package com.weldenex.app.ui;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.ActionMode;
import android.view.InputDevice;
import android.view.KeyCharacterMap;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;

import androidx.compose.ui.input.pointer.PointerInputEventHandler;
import unnamed.AndroidCompositionLocals_androidKt;

import java.lang.invoke.VarHandle;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import kotlin.collections.CollectionsKt;

import kotlin.coroutines.EmptyCoroutineContext;

import unnamed.FontSizeResizeEffect;
import unnamed.ConcatAndKeyHash;
import unnamed.ShortcutAction;
import unnamed.FloatingPaneBase;
import androidx.compose.ui.Alignment;
import unnamed.PromptJumpTarget;
import unnamed.KeyBarAdapter;
import unnamed.LayoutNodeSetter;
import unnamed.CoroutineScopeRef;
import unnamed.AddPaneAction;
import unnamed.SaveDocumentLauncher;
import unnamed.b80;
import unnamed.PackedIntSize;
import unnamed.MainActivityCallback;
import unnamed.ActivityPointerHandler;
import unnamed.UpdatableStateFlow;
import unnamed.EnterTransitionBox;
import unnamed.TerminalCanvasAdapter;
import unnamed.VerticalArrangementRef;
import unnamed.TextFieldValueBox;
import unnamed.BoxLayouts;
import unnamed.FloatingPaneGesture;
import unnamed.OneArgCallback;
import unnamed.WindowTextRangeUtils;
import unnamed.TerminalUtilsCalls;
import unnamed.PaneSessionCallback;
import unnamed.SelectionDragHandler;
import unnamed.KeyedPointerInput;
import unnamed.KeyBarKeyHandler;
import unnamed.TweenSpecBox;
import unnamed.ImeInputHandler;
import unnamed.SaveSessionOutput;
import unnamed.PointerInputModifier;
import unnamed.TerminalScreen;
import unnamed.LayoutNodeFactory;
import unnamed.KeyboardVisibilityAction;
import unnamed.ArrangementValues;
import unnamed.EdgeSwipeHandler;
import unnamed.SplitToggleAction;
import unnamed.BackgroundImage;
import unnamed.SnapshotStates;
import unnamed.ColorPacking;
import unnamed.EmptySlotMarker;
import unnamed.ContainerSizeHandler;
import unnamed.ToolbarKeyHandler;
import unnamed.MenuActions;
import unnamed.TwoArgCallback;
import kotlin.reflect.KClass;
import unnamed.ColumnPolicies;
import unnamed.CompositionLocalKeys;
import unnamed.MainScreenEffect;
import unnamed.SessionEntryAction;
import unnamed.ScreenDensity;
import unnamed.FocusAndSplitAction;
import unnamed.VisibilityAndLauncher;
import unnamed.ie1;
import unnamed.IntStateBox;
import unnamed.SessionEntryFields;
import unnamed.FlingAnimator;
import unnamed.SessionIdCallback;
import unnamed.TerminalGestureHandler;
import unnamed.WrappedLocal;
import unnamed.LazyViewModel;
import unnamed.Fn3;
import unnamed.KotlinClasses;
import unnamed.ColumnMeasureFace;
import unnamed.PaneKeyHandler;
import unnamed.KeyboardInsetsController;
import unnamed.ThemeColorsStartupRead;
import unnamed.SaveOutputAction;
import unnamed.Fn4;
import unnamed.ColumnWeights;
import unnamed.MenuDismissAction;
import unnamed.OffsetBoxing;
import unnamed.lc2;
import unnamed.ModifiedKeyEncoder;
import androidx.activity.ComponentActivity;
import unnamed.lx;
import unnamed.PaneFontSize;
import unnamed.ViewModelProducer;
import unnamed.ContextMenuAnchor;
import unnamed.m60;
import unnamed.LatchAndFocusHandler;
import unnamed.KeyShortcut;
import unnamed.ScreenFocusManager;
import unnamed.KeyInputTarget;
import unnamed.n21;
import unnamed.BasicTextFields;
import unnamed.ContentComposeView;
import unnamed.SplitSessionCallback;
import unnamed.SessionStateFields;
import unnamed.ListAndModifierCalls;
import unnamed.op;
import unnamed.ObservableState;
import unnamed.SplitPaneGesture;
import unnamed.DpBox;
import unnamed.Sizing;
import unnamed.SplitOrientation;
import unnamed.TerminalEmulator;
import unnamed.TerminalProfile;
import unnamed.NoWhenBranch;
import unnamed.ComposableSlot;
import unnamed.KeySequenceCallback;
import unnamed.DocumentPickerContract;
import unnamed.StringChecks;
import unnamed.TerminalColors;
import unnamed.ToolbarSlideOffset;
import unnamed.CellSizePair;
import unnamed.BottomInsets;
import unnamed.NodeSettersAndAlignments;
import unnamed.PaneViewState;
import unnamed.DragAnchor;
import unnamed.ToolbarVisibilityContent;
import unnamed.FocusRequesterHandle;
import unnamed.NoArgCallback;
import unnamed.ImeKeyboardOptions;
import unnamed.SlotMarkers;
import unnamed.PaneJumpTarget;
import unnamed.OutlinedTextFields;
import unnamed.PackedColors;
import unnamed.PaneTextAndDividerAction;
import unnamed.MainJumpTarget;
import unnamed.TerminalSession;
import unnamed.NodeConstructor;
import unnamed.SplitJumpTarget;
import unnamed.MutableStateRef;
import unnamed.ScreenInsets;
import unnamed.PaddingAndScroll;
import unnamed.LambdaAndClip;
import unnamed.ModifierCompanion;
import unnamed.FlagAction;
import unnamed.CursorKeySequences;
import unnamed.DialogsAndButtons;
import unnamed.TweenAndShape;
import unnamed.SelectionClipboardEffect;
import unnamed.StateCallback;
import unnamed.EnterExitTransitions;
import unnamed.StringEdits;
import unnamed.CompositionLocalsMap;
import unnamed.xo;
import unnamed.ColorSchemeColors;
import unnamed.ViewStateEffect;
import unnamed.HorizontalAlignmentRef;
import unnamed.ActivityContent;
import unnamed.PendingLayoutTimeout;
import unnamed.SessionViewModel;
import unnamed.ModifierRef;
import unnamed.ReadableStateRef;
import unnamed.ze1;
import unnamed.ComposerBridge;
import unnamed.LazyActivityAction;
import unnamed.OrientationResizeEffect;

@SuppressLint("RestrictedApi")
public final class MainActivity extends ComponentActivity {
    public static final int STABLE;
    public final LazyViewModel viewModelLazy;
    public KeyInputTarget inputState;
    public List keyBindings;
    public boolean keyRepeatAllowed;
    public boolean pinchZoomAllowed;
    public long lastDownTime;

    static {
        STABLE = 0;
    }

    public MainActivity() {
        LazyActivityAction factoryProducer = new LazyActivityAction(0);
        factoryProducer.e = this;
        VarHandle.storeStoreFence();
        KClass viewModelClass = KotlinClasses.a(SessionViewModel.class);
        ViewModelProducer storeProducer = new ViewModelProducer(this, 0);
        ViewModelProducer extrasProducer = new ViewModelProducer(this, 1);
        LazyViewModel lazy = new LazyViewModel(0);
        lazy.d = viewModelClass;
        lazy.e = storeProducer;
        lazy.f = factoryProducer;
        lazy.g = extrasProducer;
        VarHandle.storeStoreFence();
        viewModelLazy = lazy;
        inputState = new KeyInputTarget(false, false, false, null, null, null, null, null);
        keyBindings = b80.d;
        keyRepeatAllowed = true;
        lastDownTime = -1L;
    }

    public static final boolean isSessionDialogShown(MutableStateRef state) {
        return (Boolean) state.getValue();
    }

    public static final boolean isAddPaneDialogShown(MutableStateRef state) {
        return (Boolean) state.getValue();
    }

    public static final boolean isCtrlActive(MutableStateRef state) {
        return (Boolean) state.getValue();
    }

    public static final boolean isAltActive(MutableStateRef state) {
        return (Boolean) state.getValue();
    }

    public static final boolean isKeyBarCtrl(MutableStateRef state) {
        return (Boolean) state.getValue();
    }

    public static final boolean isKeyBarAlt(MutableStateRef state) {
        return (Boolean) state.getValue();
    }

    public static final boolean isDrawerHighlighted(ReadableStateRef state) {
        return (Boolean) state.getValue();
    }

    public static final boolean isDrawerExpanded(ReadableStateRef state) {
        return (Boolean) state.getValue();
    }

    public static final boolean isStateSet(ReadableStateRef state) {
        return (Boolean) state.getValue();
    }

    // Derives the terminal grid from the measured container and cell size and resizes the session.
    public static final void applyCellSize(CellSizePair cellSize, MainActivity activity, MutableStateRef containerSize, MutableStateRef pending,
            MutableStateRef pendingWidth, MutableStateRef pendingHeight) {
        float cellWidth = ((Number) cellSize.d).floatValue();
        float cellHeight = ((Number) cellSize.e).floatValue();
        PackedIntSize size = (PackedIntSize) containerSize.getValue();
        if (!(cellWidth <= 0.0F) && !(cellHeight <= 0.0F) && size != null) {
            long packed = size.a;
            int width = (int) (packed >> 32);
            int fittingColumns = (int) (width / cellWidth);
            int columns = fittingColumns < 1 ? 1 : fittingColumns;
            int height = (int) (packed & 0xffffffffL);
            int fittingRows = (int) (height / cellHeight);
            int rows = fittingRows >= 1 ? fittingRows : 1;
            pendingWidth.setValue(null);
            pendingHeight.setValue(null);
            activity.getViewModel().resize(columns, rows, width, height);
            pending.setValue(Boolean.FALSE);
            return;
        }
        pending.setValue(Boolean.FALSE);
    }

    // CoroutineTask's name for applyCellSize (its debounced resize): the cell size as a CellSize, plain states.
    public static final void updateTerminalSize(unnamed.CellSize cellSize, MainActivity activity,
            androidx.compose.runtime.MutableState containerSize, androidx.compose.runtime.MutableState pending,
            androidx.compose.runtime.MutableState pendingWidth, androidx.compose.runtime.MutableState pendingHeight) {
        applyCellSize(new CellSizePair(cellSize.first, cellSize.second), activity, MutableStateRef.of(containerSize), MutableStateRef.of(pending),
                MutableStateRef.of(pendingWidth), MutableStateRef.of(pendingHeight));
    }

    // orientationCheckEffect's name for applyCellSize: re-fits the grid when the size does not match the orientation.
    public static final void applyOrientation(CellSizePair cellSize, MainActivity activity,
            androidx.compose.runtime.MutableState containerSize, androidx.compose.runtime.MutableState pending,
            androidx.compose.runtime.MutableState pendingWidth, androidx.compose.runtime.MutableState pendingHeight) {
        applyCellSize(cellSize, activity, MutableStateRef.of(containerSize), MutableStateRef.of(pending), MutableStateRef.of(pendingWidth),
                MutableStateRef.of(pendingHeight));
    }

    public static final boolean isCompact(ReadableStateRef state) {
        return (Boolean) state.getValue();
    }

    public static final float fontSizeOf(ReadableStateRef state) {
        return ((Number) state.getValue()).floatValue();
    }

    public static final int selectedIndexOf(IntStateBox state) {
        return state.getIntValue();
    }

    public static final boolean isImeActive(MutableStateRef state) {
        return (Boolean) state.getValue();
    }

    public static final TextFieldValueBox imeTextValueOf(MutableStateRef state) {
        return (TextFieldValueBox) state.getValue();
    }

    public static final void terminalScreen(MainActivity activity, Typeface typeface, SaveDocumentLauncher controller, MutableStateRef uiState,
            MutableStateRef fontSize, MutableStateRef pendingFocus, MutableStateRef keyboardRequested, MutableStateRef inputEnabled, MutableStateRef compact,
            ScreenFocusManager gestureHelper, KeyboardInsetsController keyboardController, View rootView, TerminalColors theme, List extraKeys, MutableStateRef keySender,
            MutableStateRef cursorVisible, IntStateBox selectedIndex, MutableStateRef ctrlActive, MutableStateRef altActive, MutableStateRef keyBarCtrl, MutableStateRef keyBarAlt,
            MutableStateRef showAddPaneDialog, MutableStateRef renameTarget, MutableStateRef showKeyBar, MutableStateRef showToolbar, MutableStateRef toolbarExpanded,
            FocusRequesterHandle focusRequester, MutableStateRef backgroundImagePath, ColorSchemeColors colorScheme, MutableStateRef backgroundOpacity,
            MutableStateRef backgroundBlur, MutableStateRef keyboardMode, MutableStateRef imeTextValue, MutableStateRef imeShown, MutableStateRef imeActive,
            MutableStateRef imeComposing, MutableStateRef detachEnabled, IntStateBox splitIndex, MutableStateRef toolbarOffset, MutableStateRef drawerHighlighted,
            MutableStateRef drawerExpanded, MutableStateRef showSessionDialog, ie1 innerPadding, ComposerBridge composer, int changed) {
        if ((changed & 6) == 0) {
            changed |= composer.f(innerPadding) ? 4 : 2;
        }
        if (composer.R(changed & 1, (changed & 0x13) != 18)) {
            BottomInsets imeInsets = ScreenInsets.current(composer).ime;
            WrappedLocal densityKey = CompositionLocalKeys.density;
            ScreenDensity imeDensity = (ScreenDensity) composer.j(densityKey);
            float imeBottom = imeDensity.pxToDp(imeInsets.bottomOf(imeDensity));
            BottomInsets navigationInsets = ScreenInsets.current(composer).navigationBars;
            ScreenDensity navigationDensity = (ScreenDensity) composer.j(densityKey);
            float bottomPadding = ((DpBox) PromptJumpTarget.r(
                    DpBox.a(imeBottom - navigationDensity.pxToDp(navigationInsets.bottomOf(navigationDensity))),
                    DpBox.a(0.0F))).e();
            ModifierCompanion baseModifier = ModifierCompanion.a;
            ModifierRef rootModifier = PaddingAndScroll.J(Sizing.c(PaddingAndScroll.F(baseModifier, innerPadding)), 0.0F, 0.0F, 0.0F, bottomPadding, 7);
            Alignment topStart = NodeSettersAndAlignments.e;
            n21 rootPolicy = BoxLayouts.d(topStart, false);
            int rootKeyHash = Long.hashCode(OutlinedTextFields.v(composer));
            CompositionLocalsMap rootLocals = composer.y();
            ModifierRef rootMaterialized = ListAndModifierCalls.I(composer, rootModifier);
            composer.e0();
            boolean inserting = composer.C();
            LayoutNodeFactory nodeFactory = NodeConstructor.S;
            if (inserting) {
                composer.k(nodeFactory);
            } else {
                composer.o0();
            }
            LayoutNodeSetter setMeasurePolicy = NodeSettersAndAlignments.y;
            SnapshotStates.E(setMeasurePolicy, composer, rootPolicy);
            LayoutNodeSetter setLocals = NodeSettersAndAlignments.x;
            SnapshotStates.E(setLocals, composer, rootLocals);
            Integer rootKeyHashBoxed = rootKeyHash;
            LayoutNodeSetter setKeyHash = NodeSettersAndAlignments.z;
            SnapshotStates.E(setKeyHash, composer, rootKeyHashBoxed);
            SnapshotStates.C(composer);
            LayoutNodeSetter setModifier = NodeSettersAndAlignments.w;
            SnapshotStates.E(setModifier, composer, rootMaterialized);
            NodeSettersAndAlignments boxScope = NodeSettersAndAlignments.s;
            TerminalScreen activeScreen = activity.getViewModel().currentScreen();
            String activeId = uiStateOf(uiState).c;
            Float sessionFontSize;
            if (activeId != null) {
                sessionFontSize = (Float) uiStateOf(uiState).g.get(activeId);
            } else {
                sessionFontSize = null;
            }
            boolean zoomKeyChanged = composer.f(activeId);
            Object zoomOverrideSlot = composer.O();
            EmptySlotMarker empty = SlotMarkers.a;
            if (zoomKeyChanged || zoomOverrideSlot == empty) {
                zoomOverrideSlot = SnapshotStates.A(null);
                composer.l0(zoomOverrideSlot);
            }
            MutableStateRef zoomOverride = (MutableStateRef) zoomOverrideSlot;
            Object gestureStartSlot = composer.O();
            if (gestureStartSlot == empty) {
                gestureStartSlot = SnapshotStates.A(null);
                composer.l0(gestureStartSlot);
            }
            MutableStateRef gestureStart = (MutableStateRef) gestureStartSlot;
            Object gestureTimeSlot = composer.O();
            if (gestureTimeSlot == empty) {
                gestureTimeSlot = SnapshotStates.A(0L);
                composer.l0(gestureTimeSlot);
            }
            MutableStateRef gestureTime = (MutableStateRef) gestureTimeSlot;
            boolean widthKeyChanged = composer.f(activeId);
            Object pendingWidthSlot = composer.O();
            if (widthKeyChanged || pendingWidthSlot == empty) {
                pendingWidthSlot = SnapshotStates.A(null);
                composer.l0(pendingWidthSlot);
            }
            MutableStateRef pendingWidth = (MutableStateRef) pendingWidthSlot;
            boolean heightKeyChanged = composer.f(activeId);
            Object pendingHeightSlot = composer.O();
            if (heightKeyChanged || pendingHeightSlot == empty) {
                pendingHeightSlot = SnapshotStates.A(null);
                composer.l0(pendingHeightSlot);
            }
            MutableStateRef pendingHeight = (MutableStateRef) pendingHeightSlot;
            Float overrideValue = (Float) zoomOverride.getValue();
            float effectiveFontSize;
            if (overrideValue != null) {
                effectiveFontSize = overrideValue;
            } else if (sessionFontSize != null) {
                effectiveFontSize = sessionFontSize;
            } else {
                effectiveFontSize = fontSizeOf(fontSize);
            }
            Object zoomChangedSlot = composer.O();
            if (zoomChangedSlot == empty) {
                zoomChangedSlot = SnapshotStates.A(Boolean.FALSE);
                composer.l0(zoomChangedSlot);
            }
            MutableStateRef zoomChanged = (MutableStateRef) zoomChangedSlot;
            Object lastFontSizeSlot = composer.O();
            if (lastFontSizeSlot == empty) {
                lastFontSizeSlot = SnapshotStates.A(effectiveFontSize);
                composer.l0(lastFontSizeSlot);
            }
            MutableStateRef lastFontSize = (MutableStateRef) lastFontSizeSlot;
            if (((Number) lastFontSize.getValue()).floatValue() != effectiveFontSize) {
                lastFontSize.setValue(effectiveFontSize);
                zoomChanged.setValue(Boolean.TRUE);
            }
            PaneViewState terminalState = TerminalCanvasAdapter.e(composer);
            boolean stateChanged = composer.h(terminalState);
            Object resetSlot = composer.O();
            if (stateChanged || resetSlot == empty) {
                resetSlot = new ViewStateEffect(terminalState, null, 0);
                composer.l0(resetSlot);
            }
            TerminalUtilsCalls.h((TwoArgCallback) resetSlot, composer, activeId);
            xo clipboard = (xo) composer.j(CompositionLocalKeys.clipboard);
            ContextMenuAnchor textToolbar = DocumentPickerContract.G(composer);
            boolean menuKeyChanged = composer.f(activeId);
            Object contextMenuSlot = composer.O();
            if (menuKeyChanged || contextMenuSlot == empty) {
                contextMenuSlot = SnapshotStates.A(Boolean.FALSE);
                composer.l0(contextMenuSlot);
            }
            MutableStateRef contextMenuShown = (MutableStateRef) contextMenuSlot;
            boolean selectionKeyChanged = composer.f(activeId);
            Object selectionActiveSlot = composer.O();
            if (selectionKeyChanged || selectionActiveSlot == empty) {
                selectionActiveSlot = SnapshotStates.A(Boolean.FALSE);
                composer.l0(selectionActiveSlot);
            }
            MutableStateRef selectionActive = (MutableStateRef) selectionActiveSlot;
            Boolean hasSelection = !terminalState.lines.isEmpty();
            boolean selectionEffectInvalid = composer.h(terminalState) | composer.f(selectionActive);
            Object selectionEffectSlot = composer.O();
            if (selectionEffectInvalid || selectionEffectSlot == empty) {
                selectionEffectSlot = new MainScreenEffect(terminalState, pendingFocus, keyboardRequested, selectionActive, null, 1);
                composer.l0(selectionEffectSlot);
            }
            TerminalUtilsCalls.h((TwoArgCallback) selectionEffectSlot, composer, hasSelection);
            MutableStateRef currentFontSize = SnapshotStates.D(effectiveFontSize, composer);
            Object scopeSlot = composer.O();
            if (scopeSlot == empty) {
                scopeSlot = TerminalUtilsCalls.G(composer);
                composer.l0(scopeSlot);
            }
            CoroutineScopeRef scope = (CoroutineScopeRef) scopeSlot;
            boolean animatorKeyChanged = composer.f(activeId);
            Object animatorSlot = composer.O();
            if (animatorKeyChanged || animatorSlot == empty) {
                animatorSlot = new FlingAnimator(scope);
                composer.l0(animatorSlot);
            }
            FlingAnimator scrollAnimator = (FlingAnimator) animatorSlot;
            boolean trackerKeyChanged = composer.f(activeId);
            Object trackerSlot = composer.O();
            if (trackerKeyChanged || trackerSlot == empty) {
                trackerSlot = new DragAnchor();
                composer.l0(trackerSlot);
            }
            DragAnchor velocityTracker = (DragAnchor) trackerSlot;
            Object dragAnchorSlot = composer.O();
            if (dragAnchorSlot == empty) {
                dragAnchorSlot = SnapshotStates.A(null);
                composer.l0(dragAnchorSlot);
            }
            MutableStateRef dragAnchor = (MutableStateRef) dragAnchorSlot;
            Object containerSizeSlot = composer.O();
            if (containerSizeSlot == empty) {
                containerSizeSlot = SnapshotStates.A(null);
                composer.l0(containerSizeSlot);
            }
            MutableStateRef containerSize = (MutableStateRef) containerSizeSlot;
            Object layoutPendingSlot = composer.O();
            if (layoutPendingSlot == empty) {
                layoutPendingSlot = SnapshotStates.A(Boolean.FALSE);
                composer.l0(layoutPendingSlot);
            }
            MutableStateRef layoutPending = (MutableStateRef) layoutPendingSlot;
            PackedIntSize measuredSize = containerSizeOf(containerSize);
            Boolean pendingValue = (Boolean) layoutPending.getValue();
            Object layoutEffectSlot = composer.O();
            if (layoutEffectSlot == empty) {
                layoutEffectSlot = new PendingLayoutTimeout(layoutPending, null, 0);
                composer.l0(layoutEffectSlot);
            }
            TerminalUtilsCalls.i(measuredSize, pendingValue, (TwoArgCallback) layoutEffectSlot, composer);
            Object dividerDraggingSlot = composer.O();
            if (dividerDraggingSlot == empty) {
                dividerDraggingSlot = SnapshotStates.A(Boolean.FALSE);
                composer.l0(dividerDraggingSlot);
            }
            MutableStateRef dividerDragging = (MutableStateRef) dividerDraggingSlot;
            Object lastTapSlot = composer.O();
            if (lastTapSlot == empty) {
                lastTapSlot = SnapshotStates.A(OffsetBoxing.box(0L));
                composer.l0(lastTapSlot);
            }
            MutableStateRef lastTapPosition = (MutableStateRef) lastTapSlot;
            int orientation = ((Configuration) composer.j(AndroidCompositionLocals_androidKt.a())).orientation;
            Object orientationChangedSlot = composer.O();
            if (orientationChangedSlot == empty) {
                orientationChangedSlot = SnapshotStates.A(Boolean.FALSE);
                composer.l0(orientationChangedSlot);
            }
            MutableStateRef orientationChanged = (MutableStateRef) orientationChangedSlot;
            float densityScale = ((ScreenDensity) composer.j(densityKey)).getDensity();
            float fontScale = ((ScreenDensity) composer.j(densityKey)).getFontScale();
            boolean metricsInvalid = composer.f(typeface) | composer.c(effectiveFontSize) | composer.c(densityScale)
                    | composer.c(fontScale);
            Object cellSizeSlot = composer.O();
            if (metricsInvalid || cellSizeSlot == empty) {
                // Cell width and line height of the terminal font at the current size
                Paint paint = new Paint();
                paint.setTypeface(typeface);
                paint.setTextSize(effectiveFontSize * densityScale * fontScale);
                cellSizeSlot = SnapshotStates.G(paint.measureText("M"), paint.getFontSpacing());
                composer.l0(cellSizeSlot);
            }
            CellSizePair cellSize = (CellSizePair) cellSizeSlot;
            MutableStateRef cellSizeState = SnapshotStates.D(cellSize, composer);
            Integer orientationKey = orientation;
            boolean orientationInvalid = composer.d(orientation) | composer.f(cellSize) | composer.f(pendingWidth)
                    | composer.f(pendingHeight) | composer.h(activity);
            Object orientationEffectSlot = composer.O();
            if (orientationInvalid || orientationEffectSlot == empty) {
                orientationEffectSlot = new OrientationResizeEffect(orientation, orientationChanged, containerSize, layoutPending, cellSize,
                        activity, pendingWidth, pendingHeight, null);
                composer.l0(orientationEffectSlot);
            }
            TerminalUtilsCalls.h((TwoArgCallback) orientationEffectSlot, composer, orientationKey);
            Float fontSizeKey = effectiveFontSize;
            boolean fontSizeInvalid = composer.f(zoomOverride) | composer.f(cellSize) | composer.f(pendingWidth)
                    | composer.f(pendingHeight) | composer.h(activity);
            Object fontSizeEffectSlot = composer.O();
            if (fontSizeInvalid || fontSizeEffectSlot == empty) {
                FontSizeResizeEffect fontSizeEffect = new FontSizeResizeEffect(orientationChanged, zoomOverride, cellSize, activity, containerSize,
                        layoutPending, pendingWidth, pendingHeight, zoomChanged, null);
                composer.l0(fontSizeEffect);
                fontSizeEffectSlot = fontSizeEffect;
            }
            TerminalUtilsCalls.h((TwoArgCallback) fontSizeEffectSlot, composer, fontSizeKey);
            ModifierRef columnModifier = Sizing.c(baseModifier);
            VerticalArrangementRef columnArrangement = ArrangementValues.g;
            HorizontalAlignmentRef columnAlignment = NodeSettersAndAlignments.p;
            ColumnMeasureFace columnPolicy = ColumnPolicies.a(columnArrangement, columnAlignment, composer, 0);
            int columnKeyHash = Long.hashCode(OutlinedTextFields.v(composer));
            CompositionLocalsMap columnLocals = composer.y();
            ModifierRef columnMaterialized = ListAndModifierCalls.I(composer, columnModifier);
            composer.e0();
            if (composer.C()) {
                composer.k(nodeFactory);
            } else {
                composer.o0();
            }
            SnapshotStates.E(setMeasurePolicy, composer, columnPolicy);
            SnapshotStates.E(setLocals, composer, columnLocals);
            ConcatAndKeyHash.q(columnKeyHash, composer, setKeyHash, composer);
            SnapshotStates.E(setModifier, composer, columnMaterialized);
            if (!uiStateOf(uiState).n.isEmpty()) {
                composer.a0(-406945289);
                ModifierRef panesModifier = Sizing.d(ColumnWeights.weight(1.0F));
                ColumnMeasureFace panesPolicy = ColumnPolicies.a(columnArrangement, columnAlignment, composer, 0);
                int panesKeyHash = Long.hashCode(OutlinedTextFields.v(composer));
                CompositionLocalsMap panesLocals = composer.y();
                ModifierRef panesMaterialized = ListAndModifierCalls.I(composer, panesModifier);
                composer.e0();
                if (composer.C()) {
                    composer.k(nodeFactory);
                } else {
                    composer.o0();
                }
                SnapshotStates.E(setMeasurePolicy, composer, panesPolicy);
                SnapshotStates.E(setLocals, composer, panesLocals);
                ConcatAndKeyHash.q(panesKeyHash, composer, setKeyHash, composer);
                SnapshotStates.E(setModifier, composer, panesMaterialized);
                List panes = uiStateOf(uiState).n;
                ze1 panesLayout = uiStateOf(uiState).d();
                String focusedPaneId = uiStateOf(uiState).c();
                int panesMode = uiStateOf(uiState).e;
                float panesFontSize = fontSizeOf(fontSize);
                boolean panesInputEnabled = (Boolean) inputEnabled.getValue();
                boolean panesCompact = isCompact(compact);
                boolean panesCursorVisible = (Boolean) cursorVisible.getValue();
                int panesSelectedIndex = selectedIndexOf(selectedIndex);
                ModifierRef paneModifier = ColumnWeights.weight(1.0F);
                boolean focusInvalid = composer.h(activity);
                Object focusSlot = composer.O();
                if (focusInvalid || focusSlot == empty) {
                    focusSlot = new MainActivityCallback(activity, 0);
                    composer.l0(focusSlot);
                }
                OneArgCallback onPaneFocus = (OneArgCallback) focusSlot;
                boolean closeInvalid = composer.h(activity);
                Object closeSlot = composer.O();
                if (closeInvalid || closeSlot == empty) {
                    closeSlot = new MainActivityCallback(activity, 6);
                    composer.l0(closeSlot);
                }
                OneArgCallback onPaneClose = (OneArgCallback) closeSlot;
                boolean layoutInvalid = composer.f(uiState);
                Object layoutSlot = composer.O();
                if (layoutInvalid || layoutSlot == empty) {
                    layoutSlot = new StateCallback(uiState, 8);
                    composer.l0(layoutSlot);
                }
                OneArgCallback onLayoutChange = (OneArgCallback) layoutSlot;
                boolean zoomInvalid = composer.f(uiState) | composer.f(fontSize);
                Object zoomSlot = composer.O();
                if (zoomInvalid || zoomSlot == empty) {
                    zoomSlot = new PaneFontSize(uiState, fontSize);
                    composer.l0(zoomSlot);
                }
                OneArgCallback onPaneZoom = (OneArgCallback) zoomSlot;
                boolean keyInvalid = composer.h(activity) | composer.f(keySender);
                Object keySlot = composer.O();
                if (keyInvalid || keySlot == empty) {
                    keySlot = new PaneKeyHandler(activity, ctrlActive, altActive, keyBarCtrl, keyBarAlt, keySender);
                    composer.l0(keySlot);
                }
                TwoArgCallback onPaneKey = (TwoArgCallback) keySlot;
                boolean textInvalid = composer.h(activity) | composer.f(keySender);
                Object textSlot = composer.O();
                if (textInvalid || textSlot == empty) {
                    textSlot = new PaneTextAndDividerAction(activity, keySender, 19);
                    composer.l0(textSlot);
                }
                TwoArgCallback onPaneText = (TwoArgCallback) textSlot;
                boolean copyInvalid = composer.h(activity);
                Object copySlot = composer.O();
                if (copyInvalid || copySlot == empty) {
                    copySlot = new MainActivityCallback(activity, 16);
                    composer.l0(copySlot);
                }
                OneArgCallback onPaneCopy = (OneArgCallback) copySlot;
                boolean pasteInvalid = composer.h(activity);
                Object pasteSlot = composer.O();
                if (pasteInvalid || pasteSlot == empty) {
                    pasteSlot = new MainActivityCallback(activity, 19);
                    composer.l0(pasteSlot);
                }
                OneArgCallback onPanePaste = (OneArgCallback) pasteSlot;
                boolean scrollInvalid = composer.h(activity);
                Object scrollSlot = composer.O();
                if (scrollInvalid || scrollSlot == empty) {
                    scrollSlot = new PaneSessionCallback(activity, 2);
                    composer.l0(scrollSlot);
                }
                TwoArgCallback onPaneScroll = (TwoArgCallback) scrollSlot;
                boolean resizeInvalid = composer.h(activity);
                Object resizeSlot = composer.O();
                if (resizeInvalid || resizeSlot == empty) {
                    resizeSlot = new PaneSessionCallback(activity, 3);
                    composer.l0(resizeSlot);
                }
                TwoArgCallback onPaneResize = (TwoArgCallback) resizeSlot;
                boolean selectionInvalid = composer.h(activity);
                Object selectionSlot = composer.O();
                if (selectionInvalid || selectionSlot == empty) {
                    selectionSlot = new FloatingPaneGesture(activity, 0);
                    composer.l0(selectionSlot);
                }
                Fn4 onPaneSelection = (Fn4) selectionSlot;
                boolean tapInvalid = composer.h(activity);
                Object tapSlot = composer.O();
                if (tapInvalid || tapSlot == empty) {
                    tapSlot = new PaneSessionCallback(activity, 0);
                    composer.l0(tapSlot);
                }
                TwoArgCallback onPaneTap = (TwoArgCallback) tapSlot;
                boolean longPressInvalid = composer.h(activity);
                Object longPressSlot = composer.O();
                if (longPressInvalid || longPressSlot == empty) {
                    longPressSlot = new MainActivityCallback(activity, 1);
                    composer.l0(longPressSlot);
                }
                OneArgCallback onPaneLongPress = (OneArgCallback) longPressSlot;
                boolean addPaneInvalid = composer.f(uiState) | composer.h(activity);
                Object addPaneSlot = composer.O();
                if (addPaneInvalid || addPaneSlot == empty) {
                    addPaneSlot = new AddPaneAction(activity, uiState, showAddPaneDialog);
                    composer.l0(addPaneSlot);
                }
                NoArgCallback onAddPane = (NoArgCallback) addPaneSlot;
                boolean openDrawerInvalid = composer.h(activity);
                Object openDrawerSlot = composer.O();
                if (openDrawerInvalid || openDrawerSlot == empty) {
                    openDrawerSlot = new LazyActivityAction(activity, 1);
                    composer.l0(openDrawerSlot);
                }
                NoArgCallback onOpenDrawer = (NoArgCallback) openDrawerSlot;
                boolean swapInvalid = composer.h(activity);
                Object swapSlot = composer.O();
                if (swapInvalid || swapSlot == empty) {
                    swapSlot = new MainActivityCallback(activity, 2);
                    composer.l0(swapSlot);
                }
                OneArgCallback onPaneSwap = (OneArgCallback) swapSlot;
                boolean detachInvalid = composer.h(activity);
                Object detachSlot = composer.O();
                if (detachInvalid || detachSlot == empty) {
                    detachSlot = new MainActivityCallback(activity, 3);
                    composer.l0(detachSlot);
                }
                OneArgCallback onPaneDetach = (OneArgCallback) detachSlot;
                boolean dragInvalid = composer.h(activity);
                Object dragSlot = composer.O();
                if (dragInvalid || dragSlot == empty) {
                    dragSlot = new FloatingPaneGesture(activity, 1);
                    composer.l0(dragSlot);
                }
                Fn4 onPaneDrag = (Fn4) dragSlot;
                boolean maximizeInvalid = composer.h(activity);
                Object maximizeSlot = composer.O();
                if (maximizeInvalid || maximizeSlot == empty) {
                    maximizeSlot = new MainActivityCallback(activity, 4);
                    composer.l0(maximizeSlot);
                }
                OneArgCallback onPaneMaximize = (OneArgCallback) maximizeSlot;
                boolean restoreInvalid = composer.h(activity);
                Object restoreSlot = composer.O();
                if (restoreInvalid || restoreSlot == empty) {
                    restoreSlot = new MainActivityCallback(activity, 5);
                    composer.l0(restoreSlot);
                }
                OneArgCallback onPaneRestore = (OneArgCallback) restoreSlot;
                boolean moveInvalid = composer.f(uiState);
                Object moveSlot = composer.O();
                if (moveInvalid || moveSlot == empty) {
                    moveSlot = new StateCallback(uiState, 6);
                    composer.l0(moveSlot);
                }
                OneArgCallback onPaneMove = (OneArgCallback) moveSlot;
                boolean renameInvalid = composer.h(controller);
                Object renameSlot = composer.O();
                if (renameInvalid || renameSlot == empty) {
                    renameSlot = new SaveSessionOutput(controller, renameTarget, 0);
                    composer.l0(renameSlot);
                }
                OneArgCallback onPaneRename = (OneArgCallback) renameSlot;
                boolean showKeyboardInvalid = composer.h(keyboardController);
                Object showKeyboardSlot = composer.O();
                if (showKeyboardInvalid || showKeyboardSlot == empty) {
                    showKeyboardSlot = new KeyboardVisibilityAction(keyboardController, 0);
                    composer.l0(showKeyboardSlot);
                }
                NoArgCallback onShowKeyboard = (NoArgCallback) showKeyboardSlot;
                boolean hideKeyboardInvalid = composer.h(keyboardController);
                Object hideKeyboardSlot = composer.O();
                if (hideKeyboardInvalid || hideKeyboardSlot == empty) {
                    hideKeyboardSlot = new KeyboardVisibilityAction(keyboardController, 1);
                    composer.l0(hideKeyboardSlot);
                }
                NoArgCallback onHideKeyboard = (NoArgCallback) hideKeyboardSlot;
                boolean mouseInvalid = composer.h(activity);
                Object mouseSlot = composer.O();
                if (mouseInvalid || mouseSlot == empty) {
                    mouseSlot = new PaneSessionCallback(activity, 1);
                    composer.l0(mouseSlot);
                }
                TwoArgCallback onPaneMouse = (TwoArgCallback) mouseSlot;
                boolean exitInvalid = composer.h(activity);
                Object exitSlot = composer.O();
                if (exitInvalid || exitSlot == empty) {
                    exitSlot = new MainActivityCallback(activity, 7);
                    composer.l0(exitSlot);
                }
                TerminalUtilsCalls.j(panes, panesLayout, focusedPaneId, panesMode, onPaneFocus, onPaneClose, onLayoutChange, theme,
                        typeface, panesFontSize, onPaneZoom, panesInputEnabled, panesCompact, panesCursorVisible,
                        onPaneKey, onPaneText, onPaneCopy, onPanePaste, onPaneScroll, onPaneResize, onPaneSelection,
                        onPaneTap, onPaneLongPress, onAddPane, onOpenDrawer, paneModifier, onPaneSwap, onPaneDetach,
                        onPaneDrag, onPaneMaximize, onPaneRestore, onPaneMove, onPaneRename, panesSelectedIndex,
                        onShowKeyboard, onHideKeyboard, onPaneMouse, (OneArgCallback) exitSlot, composer, 16777216);
                boolean extraKeyInvalid = composer.h(activity) | composer.f(keySender);
                Object extraKeySlot = composer.O();
                if (extraKeyInvalid || extraKeySlot == empty) {
                    extraKeySlot = new KeyBarKeyHandler(activity, keySender, keyBarCtrl, ctrlActive, keyBarAlt, altActive, 1);
                    composer.l0(extraKeySlot);
                }
                OneArgCallback onExtraKey = (OneArgCallback) extraKeySlot;
                if ((Boolean) showKeyBar.getValue()) {
                    composer.a0(-1747915860);
                    KeyBarAdapter.b(extraKeys, onExtraKey, PaddingAndScroll.I(baseModifier, 8.0F, 0.0F, 2), isKeyBarCtrl(keyBarCtrl),
                            isKeyBarAlt(keyBarAlt), composer, 384, 0);
                } else {
                    composer.a0(-1886502879);
                }
                composer.s();
                if ((Boolean) showToolbar.getValue() && (!isCompact(compact) || isKeyboardRequested(keyboardRequested))) {
                    composer.a0(-1747029384);
                    boolean toolbarCtrl = isCtrlActive(ctrlActive);
                    boolean toolbarAlt = isAltActive(altActive);
                    boolean toggleInvalid = composer.h(activity) | composer.f(keySender);
                    Object toggleSlot = composer.O();
                    if (toggleInvalid || toggleSlot == empty) {
                        toggleSlot = new LatchAndFocusHandler(activity, ctrlActive, altActive, keySender, 5);
                        composer.l0(toggleSlot);
                    }
                    OneArgCallback onToggleModifier = (OneArgCallback) toggleSlot;
                    boolean toolbarKeyInvalid = composer.h(activity) | composer.f(keySender);
                    Object toolbarKeySlot = composer.O();
                    if (toolbarKeyInvalid || toolbarKeySlot == empty) {
                        toolbarKeySlot = new ToolbarKeyHandler(activity, keySender, 15);
                        composer.l0(toolbarKeySlot);
                    }
                    OneArgCallback onToolbarKey = (OneArgCallback) toolbarKeySlot;
                    Object expandSlot = composer.O();
                    if (expandSlot == empty) {
                        expandSlot = new StateCallback(toolbarExpanded, 7);
                        composer.l0(expandSlot);
                    }
                    OneArgCallback onToggleExpanded = (OneArgCallback) expandSlot;
                    Object toolbarSelectSlot = composer.O();
                    if (toolbarSelectSlot == empty) {
                        toolbarSelectSlot = new FocusAndSplitAction(selectedIndex, pendingFocus, 18);
                        composer.l0(toolbarSelectSlot);
                    }
                    NoArgCallback onToolbarSelect = (NoArgCallback) toolbarSelectSlot;
                    boolean toolbarMenuInvalid = composer.h(activity);
                    Object toolbarMenuSlot = composer.O();
                    if (toolbarMenuInvalid || toolbarMenuSlot == empty) {
                        toolbarMenuSlot = new LazyActivityAction(activity, 2);
                        composer.l0(toolbarMenuSlot);
                    }
                    KeyBarAdapter.c(onToggleModifier, onToolbarKey, null, toolbarCtrl, toolbarAlt, onToggleExpanded,
                            onToolbarSelect, null, null, (NoArgCallback) toolbarMenuSlot, composer, 1769472);
                } else {
                    composer.a0(-1886502879);
                }
                composer.s();
                composer.r();
                composer.s();
            } else {
                composer.a0(-374830560);
                String splitId = uiStateOf(uiState).j;
                ModifierRef terminalWeight = Sizing.d(ColumnWeights.weight(splitId != null ? uiStateOf(uiState).l : 1.0F));
                long black = PackedColors.BLACK;
                ModifierRef terminalClip = LambdaAndClip.q(DocumentPickerContract.u(terminalWeight, black));
                boolean sizeInvalid = composer.h(scope) | composer.f(cellSize) | composer.f(pendingWidth)
                        | composer.f(pendingHeight) | composer.h(activity);
                Object sizeSlot = composer.O();
                if (sizeInvalid || sizeSlot == empty) {
                    sizeSlot = new ContainerSizeHandler(scope, orientationChanged, containerSize, layoutPending, dragAnchor, cellSize,
                            activity, pendingWidth, pendingHeight);
                    composer.l0(sizeSlot);
                }
                ModifierRef sizedTerminal = VisibilityAndLauncher.v(terminalClip, (OneArgCallback) sizeSlot);
                boolean tapInvalid = composer.h(terminalState) | composer.h(activity) | composer.f(cellSizeState);
                Object tapSlot = composer.O();
                if (tapInvalid || tapSlot == empty) {
                    tapSlot = new ActivityPointerHandler(terminalState, activity, cellSizeState, 0);
                    composer.l0(tapSlot);
                }
                ModifierRef withTap = PointerInputModifier.a(sizedTerminal, activeId, (PointerInputEventHandler) tapSlot);
                boolean pressInvalid = composer.h(activity) | composer.f(cellSizeState);
                Object pressSlot = composer.O();
                if (pressInvalid || pressSlot == empty) {
                    pressSlot = new ActivityPointerHandler(activity, cellSizeState, lastTapPosition);
                    composer.l0(pressSlot);
                }
                ModifierRef withPress = PointerInputModifier.a(withTap, activeId, (PointerInputEventHandler) pressSlot);
                boolean dragInvalid = composer.h(activity) | composer.f(cellSizeState) | composer.h(terminalState);
                Object dragSlot = composer.O();
                if (dragInvalid || dragSlot == empty) {
                    dragSlot = new SelectionDragHandler(activity, cellSizeState, lastTapPosition, terminalState);
                    composer.l0(dragSlot);
                }
                ModifierRef withDrag = PointerInputModifier.a(withPress, activeId, (PointerInputEventHandler) dragSlot);
                Boolean compactKey = isCompact(compact);
                boolean gestureInvalid = composer.h(scrollAnimator) | composer.h(velocityTracker)
                        | composer.h(activity) | composer.f(cellSizeState) | composer.h(terminalState)
                        | composer.f(inputEnabled) | composer.f(activeId) | composer.f(currentFontSize)
                        | composer.f(zoomOverride) | composer.h(scope) | composer.h(typeface) | composer.c(densityScale)
                        | composer.c(fontScale) | composer.f(pendingWidth) | composer.f(pendingHeight)
                        | composer.f(compact) | composer.h(gestureHelper) | composer.h(keyboardController)
                        | composer.h(rootView);
                Object gestureSlot = composer.O();
                if (gestureInvalid || gestureSlot == empty) {
                    gestureSlot = new TerminalGestureHandler(scrollAnimator, velocityTracker, activity, cellSizeState, terminalState,
                            activeId, currentFontSize, scope, gestureHelper, keyboardController, focusRequester,
                            rootView, inputEnabled, zoomOverride, gestureStart, gestureTime, typeface, densityScale,
                            fontScale, containerSize, pendingWidth, pendingHeight, compact, keyboardRequested,
                            pendingFocus);
                    composer.l0(gestureSlot);
                }
                PointerInputEventHandler gestureHandler = (PointerInputEventHandler) gestureSlot;
                ModifierRef terminalModifier = withDrag.d(new KeyedPointerInput(activeId, compactKey, null, gestureHandler, 4));
                n21 terminalPolicy = BoxLayouts.d(topStart, false);
                int terminalKeyHash = Long.hashCode(OutlinedTextFields.v(composer));
                CompositionLocalsMap terminalLocals = composer.y();
                ModifierRef terminalMaterialized = ListAndModifierCalls.I(composer, terminalModifier);
                composer.e0();
                if (composer.C()) {
                    composer.k(nodeFactory);
                } else {
                    composer.o0();
                }
                SnapshotStates.E(setMeasurePolicy, composer, terminalPolicy);
                SnapshotStates.E(setLocals, composer, terminalLocals);
                ConcatAndKeyHash.q(terminalKeyHash, composer, setKeyHash, composer);
                SnapshotStates.E(setModifier, composer, terminalMaterialized);
                if (!StringChecks.W((String) backgroundImagePath.getValue())) {
                    composer.a0(-2022521815);
                    Context context = (Context) composer.j(AndroidCompositionLocals_androidKt.b());
                    boolean pathChanged = composer.f((String) backgroundImagePath.getValue());
                    Object bitmapSlot = composer.O();
                    if (pathChanged || bitmapSlot == empty) {
                        bitmapSlot = SnapshotStates.A(null);
                        composer.l0(bitmapSlot);
                    }
                    MutableStateRef backgroundBitmap = (MutableStateRef) bitmapSlot;
                    String imagePath = (String) backgroundImagePath.getValue();
                    boolean loadInvalid = composer.f(backgroundBitmap) | composer.h(context)
                            | composer.f(backgroundImagePath);
                    Object loadSlot = composer.O();
                    if (loadInvalid || loadSlot == empty) {
                        MainScreenEffect loader = new MainScreenEffect(context, backgroundImagePath, backgroundBitmap, null, 2);
                        composer.l0(loader);
                        loadSlot = loader;
                    }
                    TerminalUtilsCalls.h((TwoArgCallback) loadSlot, composer, imagePath);
                    Bitmap bitmap = backgroundBitmapOf(backgroundBitmap);
                    if (bitmap == null) {
                        composer.a0(1727142121);
                        composer.s();
                    } else {
                        composer.a0(1727142122);
                        BackgroundImage.draw(TweenAndShape.h(bitmap),
                                PaddingAndScroll.n(Sizing.c(baseModifier), 1.0F - ((Number) backgroundOpacity.getValue()).floatValue())
                                .d(((Number) backgroundBlur.getValue()).floatValue() > 0.0F
                                ? DialogsAndButtons.q(((Number) backgroundBlur.getValue()).floatValue() * 25.0F) : baseModifier),
                                composer);
                        composer.s();
                    }
                } else {
                    composer.a0(1496102408);
                }
                composer.s();
                if (activeScreen != null) {
                    composer.a0(1729045274);
                    boolean zooming = (Float) zoomOverride.getValue() != null || (Boolean) dividerDragging.getValue()
                            || isZoomChanged(zoomChanged);
                    TerminalCanvasAdapter.a(activeScreen, theme, typeface, effectiveFontSize, uiStateOf(uiState).e,
                            !StringChecks.W((String) backgroundImagePath.getValue())
                            ? ((Number) backgroundOpacity.getValue()).floatValue() : 1.0F,
                            uiStateOf(uiState).e(), terminalState, ColorPacking.e0(PackedColors.withAlpha(0.25F, colorScheme.b())),
                            ColorPacking.e0(colorScheme.b()), (Boolean) cursorVisible.getValue(), Sizing.c(baseModifier), null,
                            zooming, composer, 16777288, 48, 4096);
                } else {
                    composer.a0(1496102408);
                }
                composer.s();
                BoxLayouts.a(DocumentPickerContract.u(Sizing.c(baseModifier), PackedColors.withAlpha(0.12F, black)), composer, 6);
                List selectionSnapshot = CollectionsKt.toList(terminalState.lines);
                boolean snapshotInvalid = composer.h(terminalState) | composer.h(textToolbar) | composer.h(clipboard)
                        | composer.h(activity) | composer.f(activeId) | composer.f(contextMenuShown);
                Object snapshotSlot = composer.O();
                if (snapshotInvalid || snapshotSlot == empty) {
                    SelectionClipboardEffect snapshotEffect = new SelectionClipboardEffect(terminalState, textToolbar, activeId, clipboard, activity,
                            contextMenuShown, null, 1);
                    composer.l0(snapshotEffect);
                    snapshotSlot = snapshotEffect;
                }
                TerminalUtilsCalls.h((TwoArgCallback) snapshotSlot, composer, selectionSnapshot);
                int anchorRow = terminalState.currentRow();
                boolean anchorFlag = terminalState.isAtBottom();
                float anchorRowTop = terminalState.currentRow();
                float anchorTop = ((Number) ((CellSizePair) cellSizeState.getValue()).c()).floatValue() * anchorRowTop;
                float anchorRowBottom = terminalState.currentRow() + 1;
                DocumentPickerContract.n(textToolbar, anchorRow, anchorFlag, anchorTop,
                        ((Number) ((CellSizePair) cellSizeState.getValue()).c()).floatValue() * anchorRowBottom,
                        ((Number) ((CellSizePair) cellSizeState.getValue()).c()).floatValue(), composer, 0, 0);
                boolean modeChanged = composer.f((String) keyboardMode.getValue());
                Object imeOptionsSlot = composer.O();
                if (modeChanged || imeOptionsSlot == empty) {
                    String mode = (String) keyboardMode.getValue();
                    if (DialogsAndButtons.o(mode, "Strict")) {
                        imeOptionsSlot = new ImeKeyboardOptions(2, 120);
                    } else if (DialogsAndButtons.o(mode, "Legacy")) {
                        imeOptionsSlot = new ImeKeyboardOptions(1, 120);
                    } else {
                        imeOptionsSlot = new ImeKeyboardOptions(1, 121);
                    }
                    composer.l0(imeOptionsSlot);
                }
                ImeKeyboardOptions imeOptions = (ImeKeyboardOptions) imeOptionsSlot;
                TextFieldValueBox textValue = imeTextValueOf(imeTextValue);
                ModifierRef imeModifier = TweenAndShape.o(PaddingAndScroll.n(Sizing.j(baseModifier, 1.0F), 0.0F), focusRequester);
                Object imeFocusSlot = composer.O();
                if (imeFocusSlot == empty) {
                    imeFocusSlot = new LatchAndFocusHandler(imeShown, imeActive, imeComposing, imeTextValue, 6);
                    composer.l0(imeFocusSlot);
                }
                ModifierRef imeField = DocumentPickerContract.E(imeModifier, (OneArgCallback) imeFocusSlot);
                boolean imeInputInvalid = composer.f(uiState) | composer.h(activity);
                Object imeInputSlot = composer.O();
                if (imeInputInvalid || imeInputSlot == empty) {
                    ImeInputHandler imeInput = new ImeInputHandler(activity, imeComposing, ctrlActive, altActive, keyBarCtrl, keyBarAlt, uiState,
                            imeTextValue, 1);
                    composer.l0(imeInput);
                    imeInputSlot = imeInput;
                }
                BasicTextFields.textField(textValue, (OneArgCallback) imeInputSlot, imeField, false, null, imeOptions, null, 0, 0, null, null, null,
                        null, composer, 0);
                composer.r();
                if (activeId != null) {
                    composer.a0(-252071862);
                    boolean menuShown = isContextMenuShown(contextMenuShown);
                    boolean copyInvalid = composer.h(activity) | composer.f(activeId);
                    Object copySlot = composer.O();
                    if (copyInvalid || copySlot == empty) {
                        copySlot = new SessionEntryAction(activity, activeId, 0);
                        composer.l0(copySlot);
                    }
                    NoArgCallback onCopy = (NoArgCallback) copySlot;
                    boolean pasteInvalid = composer.h(activity) | composer.f(activeId);
                    Object pasteSlot = composer.O();
                    if (pasteInvalid || pasteSlot == empty) {
                        pasteSlot = new SessionEntryAction(activity, activeId, 1);
                        composer.l0(pasteSlot);
                    }
                    NoArgCallback onPaste = (NoArgCallback) pasteSlot;
                    Iterator sessionIterator = uiStateOf(uiState).b.iterator();
                    Object activeMatch;
                    do {
                        if (!sessionIterator.hasNext()) {
                            activeMatch = null;
                            break;
                        }
                        activeMatch = sessionIterator.next();
                    } while (!DialogsAndButtons.o(((SessionEntryFields) activeMatch).a, activeId));
                    SessionEntryFields activeInfo = (SessionEntryFields) activeMatch;
                    boolean activeFlag = activeInfo != null && activeInfo.f;
                    NoArgCallback onDetach;
                    if ((Boolean) detachEnabled.getValue()) {
                        composer.a0(-175914177);
                        boolean detachInvalid = composer.f(uiState) | composer.h(activity) | composer.f(activeId);
                        Object detachSlot = composer.O();
                        if (detachInvalid || detachSlot == empty) {
                            detachSlot = new SplitToggleAction(activity, uiState, activeId);
                            composer.l0(detachSlot);
                        }
                        onDetach = (NoArgCallback) detachSlot;
                        composer.s();
                    } else {
                        composer.a0(-173124952);
                        composer.s();
                        onDetach = null;
                    }
                    boolean splitOpen = uiStateOf(uiState).j != null;
                    boolean renameInvalid = composer.f(activeId) | composer.h(controller);
                    Object renameSlot = composer.O();
                    if (renameInvalid || renameSlot == empty) {
                        renameSlot = new SaveOutputAction(activeId, controller, renameTarget, 0);
                        composer.l0(renameSlot);
                    }
                    NoArgCallback onRename = (NoArgCallback) renameSlot;
                    MenuActions menuItems = new MenuActions(onCopy, onPaste, activeFlag, onDetach, splitOpen, onRename);
                    boolean dismissInvalid = composer.f(contextMenuShown) | composer.h(terminalState)
                            | composer.h(textToolbar);
                    Object dismissSlot = composer.O();
                    if (dismissInvalid || dismissSlot == empty) {
                        dismissSlot = new MenuDismissAction(terminalState, textToolbar, contextMenuShown, 0);
                        composer.l0(dismissSlot);
                    }
                    DocumentPickerContract.l(menuShown, menuItems, (NoArgCallback) dismissSlot, composer, 0);
                    composer.s();
                } else {
                    composer.a0(-252071863);
                    composer.s();
                }
                if (splitId != null) {
                    composer.a0(-244683787);
                    boolean dividerInvalid = composer.h(activity) | composer.f(uiState);
                    Object dividerSlot = composer.O();
                    if (dividerInvalid || dividerSlot == empty) {
                        dividerSlot = new PaneTextAndDividerAction(activity, uiState, 18);
                        composer.l0(dividerSlot);
                    }
                    TwoArgCallback onDividerDrag = (TwoArgCallback) dividerSlot;
                    Object dragStartSlot = composer.O();
                    if (dragStartSlot == empty) {
                        dragStartSlot = new FlagAction(dividerDragging, 12);
                        composer.l0(dragStartSlot);
                    }
                    NoArgCallback onDividerDragStart = (NoArgCallback) dragStartSlot;
                    Object dragEndSlot = composer.O();
                    if (dragEndSlot == empty) {
                        dragEndSlot = new FlagAction(dividerDragging, 13);
                        composer.l0(dragEndSlot);
                    }
                    PaddingAndScroll.i(onDividerDrag, onDividerDragStart, (NoArgCallback) dragEndSlot, composer, 432);
                    ModifierRef splitWeight = Sizing.d(ColumnWeights.weight(1.0F - uiStateOf(uiState).l));
                    TerminalScreen splitScreen = activity.getViewModel().screenOf(splitId);
                    int splitMode = uiStateOf(uiState).e;
                    Float splitSessionFontSize = (Float) uiStateOf(uiState).g.get(splitId);
                    float splitFontSize = splitSessionFontSize != null ? splitSessionFontSize.floatValue()
                            : fontSizeOf(fontSize);
                    boolean splitInputEnabled = (Boolean) inputEnabled.getValue();
                    boolean splitCompact = isCompact(compact);
                    boolean splitCursorVisible = (Boolean) cursorVisible.getValue();
                    boolean splitFocused = uiStateOf(uiState).b();
                    int splitSelectedIndex = splitIndexOf(splitIndex);
                    boolean splitImeShown = isImeShown(imeShown);
                    int splitScrollback = uiStateOf(uiState).g();
                    boolean splitCopyInvalid = composer.h(activity) | composer.f(splitId);
                    Object splitCopySlot = composer.O();
                    if (splitCopyInvalid || splitCopySlot == empty) {
                        splitCopySlot = new SessionEntryAction(activity, splitId, 2);
                        composer.l0(splitCopySlot);
                    }
                    NoArgCallback onSplitCopy = (NoArgCallback) splitCopySlot;
                    boolean splitPasteInvalid = composer.h(activity) | composer.f(splitId);
                    Object splitPasteSlot = composer.O();
                    if (splitPasteInvalid || splitPasteSlot == empty) {
                        splitPasteSlot = new SessionEntryAction(activity, splitId, 3);
                        composer.l0(splitPasteSlot);
                    }
                    NoArgCallback onSplitPaste = (NoArgCallback) splitPasteSlot;
                    Iterator splitIterator = uiStateOf(uiState).b.iterator();
                    Object splitMatch;
                    do {
                        if (!splitIterator.hasNext()) {
                            splitMatch = null;
                            break;
                        }
                        splitMatch = splitIterator.next();
                    } while (!DialogsAndButtons.o(((SessionEntryFields) splitMatch).a, splitId));
                    SessionEntryFields splitInfo = (SessionEntryFields) splitMatch;
                    boolean splitFlag = splitInfo != null && splitInfo.f;
                    NoArgCallback onSplitDetach;
                    if ((Boolean) detachEnabled.getValue()) {
                        composer.a0(-226284977);
                        boolean splitDetachInvalid = composer.h(activity);
                        Object splitDetachSlot = composer.O();
                        if (splitDetachInvalid || splitDetachSlot == empty) {
                            splitDetachSlot = new LazyActivityAction(activity, 3);
                            composer.l0(splitDetachSlot);
                        }
                        onSplitDetach = (NoArgCallback) splitDetachSlot;
                        composer.s();
                    } else {
                        composer.a0(-226150034);
                        composer.s();
                        onSplitDetach = null;
                    }
                    boolean splitRenameInvalid = composer.f(splitId) | composer.h(controller);
                    Object splitRenameSlot = composer.O();
                    if (splitRenameInvalid || splitRenameSlot == empty) {
                        splitRenameSlot = new SaveOutputAction(splitId, controller, renameTarget, 1);
                        composer.l0(splitRenameSlot);
                    }
                    NoArgCallback onSplitRename = (NoArgCallback) splitRenameSlot;
                    MenuActions splitMenu = new MenuActions(onSplitCopy, onSplitPaste, splitFlag, onSplitDetach, true, onSplitRename);
                    boolean splitDragging = (Boolean) dividerDragging.getValue();
                    boolean splitFocusInvalid = composer.h(activity) | composer.f(uiState);
                    Object splitFocusSlot = composer.O();
                    if (splitFocusInvalid || splitFocusSlot == empty) {
                        splitFocusSlot = new FocusAndSplitAction(activity, uiState, 19);
                        composer.l0(splitFocusSlot);
                    }
                    NoArgCallback onSplitFocus = (NoArgCallback) splitFocusSlot;
                    boolean splitKeyInvalid = composer.h(activity) | composer.f(splitId);
                    Object splitKeySlot = composer.O();
                    if (splitKeyInvalid || splitKeySlot == empty) {
                        KeyBarKeyHandler splitKeyHandler = new KeyBarKeyHandler(activity, splitId, ctrlActive, altActive, keyBarCtrl, keyBarAlt, 2);
                        composer.l0(splitKeyHandler);
                        splitKeySlot = splitKeyHandler;
                    }
                    OneArgCallback onSplitKey = (OneArgCallback) splitKeySlot;
                    boolean splitTextInvalid = composer.f(splitId) | composer.h(activity);
                    Object splitTextSlot = composer.O();
                    if (splitTextInvalid || splitTextSlot == empty) {
                        splitTextSlot = new SplitSessionCallback(splitId, activity);
                        composer.l0(splitTextSlot);
                    }
                    OneArgCallback onSplitText = (OneArgCallback) splitTextSlot;
                    boolean splitCloseInvalid = composer.h(activity);
                    Object splitCloseSlot = composer.O();
                    if (splitCloseInvalid || splitCloseSlot == empty) {
                        splitCloseSlot = new LazyActivityAction(activity, 4);
                        composer.l0(splitCloseSlot);
                    }
                    NoArgCallback onSplitClose = (NoArgCallback) splitCloseSlot;
                    Object splitImeSlot = composer.O();
                    if (splitImeSlot == empty) {
                        splitImeSlot = new StateCallback(imeActive, 9);
                        composer.l0(splitImeSlot);
                    }
                    OneArgCallback onSplitImeChange = (OneArgCallback) splitImeSlot;
                    boolean splitScrollInvalid = composer.h(activity) | composer.f(splitId);
                    Object splitScrollSlot = composer.O();
                    if (splitScrollInvalid || splitScrollSlot == empty) {
                        splitScrollSlot = new SessionEntryAction(activity, splitId, 4);
                        composer.l0(splitScrollSlot);
                    }
                    NoArgCallback onSplitScroll = (NoArgCallback) splitScrollSlot;
                    boolean splitScrollEndInvalid = composer.h(activity) | composer.f(splitId);
                    Object splitScrollEndSlot = composer.O();
                    if (splitScrollEndInvalid || splitScrollEndSlot == empty) {
                        splitScrollEndSlot = new SessionEntryAction(activity, splitId, 5);
                        composer.l0(splitScrollEndSlot);
                    }
                    NoArgCallback onSplitScrollEnd = (NoArgCallback) splitScrollEndSlot;
                    boolean splitSelectionInvalid = composer.h(activity) | composer.f(splitId);
                    Object splitSelectionSlot = composer.O();
                    if (splitSelectionInvalid || splitSelectionSlot == empty) {
                        splitSelectionSlot = new SplitPaneGesture(activity, splitId, 0);
                        composer.l0(splitSelectionSlot);
                    }
                    Fn3 onSplitSelection = (Fn3) splitSelectionSlot;
                    boolean splitSwapInvalid = composer.h(activity);
                    Object splitSwapSlot = composer.O();
                    if (splitSwapInvalid || splitSwapSlot == empty) {
                        splitSwapSlot = new MainActivityCallback(activity, 9);
                        composer.l0(splitSwapSlot);
                    }
                    OneArgCallback onSplitSwap = (OneArgCallback) splitSwapSlot;
                    boolean splitMaximizeInvalid = composer.h(activity);
                    Object splitMaximizeSlot = composer.O();
                    if (splitMaximizeInvalid || splitMaximizeSlot == empty) {
                        splitMaximizeSlot = new MainActivityCallback(activity, 10);
                        composer.l0(splitMaximizeSlot);
                    }
                    OneArgCallback onSplitMaximize = (OneArgCallback) splitMaximizeSlot;
                    boolean splitShowKeyboardInvalid = composer.h(keyboardController);
                    Object splitShowKeyboardSlot = composer.O();
                    if (splitShowKeyboardInvalid || splitShowKeyboardSlot == empty) {
                        splitShowKeyboardSlot = new KeyboardVisibilityAction(keyboardController, 2);
                        composer.l0(splitShowKeyboardSlot);
                    }
                    NoArgCallback onSplitShowKeyboard = (NoArgCallback) splitShowKeyboardSlot;
                    boolean splitHideKeyboardInvalid = composer.h(keyboardController);
                    Object splitHideKeyboardSlot = composer.O();
                    if (splitHideKeyboardInvalid || splitHideKeyboardSlot == empty) {
                        splitHideKeyboardSlot = new KeyboardVisibilityAction(keyboardController, 3);
                        composer.l0(splitHideKeyboardSlot);
                    }
                    NoArgCallback onSplitHideKeyboard = (NoArgCallback) splitHideKeyboardSlot;
                    boolean splitTapInvalid = composer.h(activity) | composer.f(splitId);
                    Object splitTapSlot = composer.O();
                    if (splitTapInvalid || splitTapSlot == empty) {
                        splitTapSlot = new SplitSessionCallback(activity, splitId);
                        composer.l0(splitTapSlot);
                    }
                    OneArgCallback onSplitTap = (OneArgCallback) splitTapSlot;
                    boolean splitMouseInvalid = composer.h(activity) | composer.f(splitId);
                    Object splitMouseSlot = composer.O();
                    if (splitMouseInvalid || splitMouseSlot == empty) {
                        splitMouseSlot = new SplitPaneGesture(activity, splitId, 1);
                        composer.l0(splitMouseSlot);
                    }
                    PaddingAndScroll.j(splitWeight, splitId, splitScreen, splitMode, theme, typeface, splitFontSize, splitFocused,
                            onSplitFocus, onSplitKey, onSplitText, onSplitClose, onSplitImeChange, splitSelectedIndex,
                            splitImeShown, onSplitScroll, onSplitScrollEnd, onSplitSelection, splitScrollback,
                            onSplitSwap, onSplitMaximize, splitMenu, onSplitShowKeyboard, onSplitHideKeyboard,
                            splitInputEnabled, onSplitTap, splitCompact, splitDragging, (Fn3) splitMouseSlot,
                            splitCursorVisible, composer, 33280);
                    composer.s();
                } else {
                    composer.a0(-524073550);
                    composer.s();
                }
                boolean splitExtraKeyInvalid = composer.f(splitId) | composer.h(activity);
                Object splitExtraKeySlot = composer.O();
                if (splitExtraKeyInvalid || splitExtraKeySlot == empty) {
                    KeySequenceCallback splitExtraKeyHandler = new KeySequenceCallback(splitId, activity, imeActive, keyBarCtrl, ctrlActive, keyBarAlt,
                            altActive);
                    composer.l0(splitExtraKeyHandler);
                    splitExtraKeySlot = splitExtraKeyHandler;
                }
                OneArgCallback onSplitExtraKey = (OneArgCallback) splitExtraKeySlot;
                if ((Boolean) showKeyBar.getValue()
                        && (isImeActive(imeActive) || !isCompact(compact) || isKeyboardRequested(keyboardRequested))) {
                    composer.a0(-216409183);
                    KeyBarAdapter.b(extraKeys, onSplitExtraKey, PaddingAndScroll.I(baseModifier, 8.0F, 0.0F, 2), isKeyBarCtrl(keyBarCtrl),
                            isKeyBarAlt(keyBarAlt), composer, 384, 0);
                } else {
                    composer.a0(-524073550);
                }
                composer.s();
                boolean toolbarVisible = (Boolean) showToolbar.getValue()
                        && (isImeActive(imeActive) || !isCompact(compact) || isKeyboardRequested(keyboardRequested));
                lx easing = m60.a;
                TweenSpecBox enterSpec = TweenAndShape.M(120, 2, easing);
                Object enterOffsetSlot = composer.O();
                if (enterOffsetSlot == empty) {
                    enterOffsetSlot = new ToolbarSlideOffset(18);
                    composer.l0(enterOffsetSlot);
                }
                EnterTransitionBox enterTransition = EnterExitTransitions.f(enterSpec, (OneArgCallback) enterOffsetSlot).a(EnterExitTransitions.c(TweenAndShape.M(120, 6, null), 2));
                TweenSpecBox exitSpec = TweenAndShape.M(120, 2, easing);
                Object exitOffsetSlot = composer.O();
                if (exitOffsetSlot == empty) {
                    exitOffsetSlot = new ToolbarSlideOffset(18);
                    composer.l0(exitOffsetSlot);
                }
                VisibilityAndLauncher.b(toolbarVisible, null, enterTransition,
                        EnterExitTransitions.g(exitSpec, (OneArgCallback) exitOffsetSlot).a(EnterExitTransitions.d(TweenAndShape.M(120, 6, null), 2)), null,
                        LambdaAndClip.V(1990237676, new ToolbarVisibilityContent(activity, splitId, rootView, keyboardController, ctrlActive, altActive,
                                imeActive, toolbarExpanded, focusRequester, splitIndex, pendingFocus, toolbarOffset),
                                composer),
                        composer, 196608, 18);
                composer.s();
            }
            composer.r();
            if (!uiStateOf(uiState).d) {
                composer.a0(1438527794);
                // Edge strip that opens the drawer with a swipe
                ModifierRef edgeModifier = Sizing.m(Sizing.b(boxScope.f(baseModifier, NodeSettersAndAlignments.h)), 24.0F);
                boolean edgeInvalid = composer.h(activity);
                Object edgeSlot = composer.O();
                if (edgeInvalid || edgeSlot == empty) {
                    edgeSlot = new EdgeSwipeHandler(1, activity);
                    composer.l0(edgeSlot);
                }
                PointerInputEventHandler edgeHandler = (PointerInputEventHandler) edgeSlot;
                BoxLayouts.a(PointerInputModifier.a(edgeModifier, kotlin.Unit.INSTANCE, edgeHandler), composer, 0);
            } else {
                composer.a0(1113137224);
            }
            composer.s();
            boolean drawerOpen = uiStateOf(uiState).d;
            List drawerItems = uiStateOf(uiState).f();
            List sessions = uiStateOf(uiState).b;
            String currentId = uiStateOf(uiState).c;
            boolean drawerHighlight = isDrawerHighlighted(drawerHighlighted);
            boolean drawerDetach = (Boolean) detachEnabled.getValue();
            String drawerSplitId = uiStateOf(uiState).j;
            Iterable paneList = uiStateOf(uiState).n;
            ArrayList paneIds = new ArrayList<>(op.W(paneList));
            for (FloatingPaneBase pane : (Iterable<FloatingPaneBase>) paneList) {
                paneIds.add(pane.a);
            }
            Set paneIdSet = CollectionsKt.toSet(paneIds);
            boolean drawerExpand = isDrawerExpanded(drawerExpanded);
            boolean drawerSelectInvalid = composer.h(activity);
            Object drawerSelectSlot = composer.O();
            if (drawerSelectInvalid || drawerSelectSlot == empty) {
                drawerSelectSlot = new MainActivityCallback(activity, 11);
                composer.l0(drawerSelectSlot);
            }
            OneArgCallback onDrawerSelect = (OneArgCallback) drawerSelectSlot;
            boolean drawerCloseInvalid = composer.h(activity);
            Object drawerCloseSlot = composer.O();
            if (drawerCloseInvalid || drawerCloseSlot == empty) {
                drawerCloseSlot = new MainActivityCallback(activity, 12);
                composer.l0(drawerCloseSlot);
            }
            OneArgCallback onDrawerClose = (OneArgCallback) drawerCloseSlot;
            boolean drawerCreateInvalid = composer.h(activity);
            Object drawerCreateSlot = composer.O();
            if (drawerCreateInvalid || drawerCreateSlot == empty) {
                drawerCreateSlot = new MainActivityCallback(activity, 13);
                composer.l0(drawerCreateSlot);
            }
            OneArgCallback onDrawerCreate = (OneArgCallback) drawerCreateSlot;
            boolean drawerOpenSplitInvalid = composer.h(activity);
            Object drawerOpenSplitSlot = composer.O();
            if (drawerOpenSplitInvalid || drawerOpenSplitSlot == empty) {
                drawerOpenSplitSlot = new MainActivityCallback(activity, 14);
                composer.l0(drawerOpenSplitSlot);
            }
            OneArgCallback onDrawerOpenSplit = (OneArgCallback) drawerOpenSplitSlot;
            boolean drawerSettingsInvalid = composer.h(activity);
            Object drawerSettingsSlot = composer.O();
            if (drawerSettingsInvalid || drawerSettingsSlot == empty) {
                drawerSettingsSlot = new MainActivityCallback(activity, 15);
                composer.l0(drawerSettingsSlot);
            }
            OneArgCallback onDrawerSettings = (OneArgCallback) drawerSettingsSlot;
            boolean drawerRenameInvalid = composer.h(controller);
            Object drawerRenameSlot = composer.O();
            if (drawerRenameInvalid || drawerRenameSlot == empty) {
                drawerRenameSlot = new SaveSessionOutput(controller, renameTarget, 1);
                composer.l0(drawerRenameSlot);
            }
            OneArgCallback onDrawerRename = (OneArgCallback) drawerRenameSlot;
            boolean drawerSplitInvalid = composer.h(activity) | composer.f(uiState);
            Object drawerSplitSlot = composer.O();
            if (drawerSplitInvalid || drawerSplitSlot == empty) {
                drawerSplitSlot = new SessionIdCallback(activity, uiState, 1);
                composer.l0(drawerSplitSlot);
            }
            OneArgCallback onDrawerSplit = (OneArgCallback) drawerSplitSlot;
            boolean drawerAddPaneInvalid = composer.f(uiState) | composer.h(activity);
            Object drawerAddPaneSlot = composer.O();
            if (drawerAddPaneInvalid || drawerAddPaneSlot == empty) {
                drawerAddPaneSlot = new SessionIdCallback(activity, uiState, 2);
                composer.l0(drawerAddPaneSlot);
            }
            OneArgCallback onDrawerAddPane = (OneArgCallback) drawerAddPaneSlot;
            boolean drawerDismissInvalid = composer.h(activity);
            Object drawerDismissSlot = composer.O();
            if (drawerDismissInvalid || drawerDismissSlot == empty) {
                drawerDismissSlot = new LazyActivityAction(activity, 5);
                composer.l0(drawerDismissSlot);
            }
            NoArgCallback onDrawerDismiss = (NoArgCallback) drawerDismissSlot;
            boolean drawerRuntimeInvalid = composer.h(activity);
            Object drawerRuntimeSlot = composer.O();
            if (drawerRuntimeInvalid || drawerRuntimeSlot == empty) {
                drawerRuntimeSlot = new LazyActivityAction(activity, 6);
                composer.l0(drawerRuntimeSlot);
            }
            NoArgCallback onDrawerRuntime = (NoArgCallback) drawerRuntimeSlot;
            boolean drawerMoveUpInvalid = composer.h(activity);
            Object drawerMoveUpSlot = composer.O();
            if (drawerMoveUpInvalid || drawerMoveUpSlot == empty) {
                drawerMoveUpSlot = new MainActivityCallback(activity, 17);
                composer.l0(drawerMoveUpSlot);
            }
            OneArgCallback onDrawerMoveUp = (OneArgCallback) drawerMoveUpSlot;
            boolean drawerMoveDownInvalid = composer.h(activity);
            Object drawerMoveDownSlot = composer.O();
            if (drawerMoveDownInvalid || drawerMoveDownSlot == empty) {
                drawerMoveDownSlot = new MainActivityCallback(activity, 18);
                composer.l0(drawerMoveDownSlot);
            }
            OneArgCallback onDrawerMoveDown = (OneArgCallback) drawerMoveDownSlot;
            boolean drawerCloseAllInvalid = composer.h(activity);
            Object drawerCloseAllSlot = composer.O();
            if (drawerCloseAllInvalid || drawerCloseAllSlot == empty) {
                drawerCloseAllSlot = new LazyActivityAction(activity, 7);
                composer.l0(drawerCloseAllSlot);
            }
            TerminalUtilsCalls.t(drawerOpen, drawerItems, sessions, null, currentId, onDrawerSelect, onDrawerClose, onDrawerCreate,
                    onDrawerOpenSplit, onDrawerSettings, onDrawerRename, drawerHighlight, drawerSplitId, onDrawerSplit,
                    drawerDetach, paneIdSet, onDrawerAddPane, drawerExpand, onDrawerDismiss, onDrawerRuntime,
                    onDrawerMoveUp, onDrawerMoveDown, (NoArgCallback) drawerCloseAllSlot, composer, 0);
            if (isSessionDialogShown(showSessionDialog)) {
                composer.a0(1445036554);
                List allSessions = uiStateOf(uiState).b;
                boolean sessionPickedInvalid = composer.h(activity);
                Object sessionPickedSlot = composer.O();
                if (sessionPickedInvalid || sessionPickedSlot == empty) {
                    sessionPickedSlot = new SessionIdCallback(activity, showSessionDialog, 3);
                    composer.l0(sessionPickedSlot);
                }
                OneArgCallback onSessionPicked = (OneArgCallback) sessionPickedSlot;
                Object sessionDismissSlot = composer.O();
                if (sessionDismissSlot == empty) {
                    sessionDismissSlot = new FlagAction(showSessionDialog, 14);
                    composer.l0(sessionDismissSlot);
                }
                OutlinedTextFields.f(384, (NoArgCallback) sessionDismissSlot, onSessionPicked, composer, allSessions);
                composer.s();
            } else {
                composer.a0(1113137224);
                composer.s();
            }
            if (isAddPaneDialogShown(showAddPaneDialog)) {
                composer.a0(1446159839);
                Iterable candidates = uiStateOf(uiState).b;
                ArrayList available = new ArrayList<>();
                // Offer only sessions that are not shown in a pane yet
                candidateLoop: for (Object candidate : candidates) {
                    SessionEntryFields candidateInfo = (SessionEntryFields) candidate;
                    List currentPanes = uiStateOf(uiState).n;
                    if (currentPanes == null || !currentPanes.isEmpty()) {
                        Iterator paneIterator = currentPanes.iterator();
                        while (paneIterator.hasNext()) {
                            if (DialogsAndButtons.o(((FloatingPaneBase) paneIterator.next()).a, candidateInfo.a)) {
                                continue candidateLoop;
                            }
                        }
                    }
                    available.add(candidate);
                }
                boolean panePickedInvalid = composer.h(activity);
                Object panePickedSlot = composer.O();
                if (panePickedInvalid || panePickedSlot == empty) {
                    panePickedSlot = new SessionIdCallback(activity, showAddPaneDialog, 4);
                    composer.l0(panePickedSlot);
                }
                OneArgCallback onPanePicked = (OneArgCallback) panePickedSlot;
                Object paneDismissSlot = composer.O();
                if (paneDismissSlot == empty) {
                    paneDismissSlot = new FlagAction(showAddPaneDialog, 15);
                    composer.l0(paneDismissSlot);
                }
                OutlinedTextFields.f(384, (NoArgCallback) paneDismissSlot, onPanePicked, composer, available);
            } else {
                composer.a0(1113137224);
            }
            composer.s();
            composer.r();
            return;
        }
        composer.U();
    }

    public static final boolean isZoomChanged(MutableStateRef state) {
        return (Boolean) state.getValue();
    }

    public static final boolean isContextMenuShown(MutableStateRef state) {
        return (Boolean) state.getValue();
    }

    public static final PackedIntSize containerSizeOf(MutableStateRef state) {
        return (PackedIntSize) state.getValue();
    }

    public static final Bitmap backgroundBitmapOf(MutableStateRef state) {
        return (Bitmap) state.getValue();
    }

    public static final SessionStateFields uiStateOf(MutableStateRef state) {
        return (SessionStateFields) state.getValue();
    }

    public static final boolean isKeyboardRequested(MutableStateRef state) {
        return (Boolean) state.getValue();
    }

    public static final int splitIndexOf(IntStateBox state) {
        return state.getIntValue();
    }

    public static final boolean isImeShown(MutableStateRef state) {
        return (Boolean) state.getValue();
    }

    // The names other files read the $stable value and the latches by
    public static final int ZERO_VALUE = STABLE;
    public static final int stability = STABLE;
    public static final int stateVersion = STABLE;

    // The toolbar's key bar (TerminalSettingsComposable kind 2) reads the Ctrl and Alt latches.
    public static final boolean isFirstFlagSet(unnamed.WritableState state) {
        return (Boolean) state.getValue();
    }

    public static final boolean isSecondFlagSet(unnamed.WritableState state) {
        return (Boolean) state.getValue();
    }

    public static final boolean isSidebarVisible(ObservableState state) {
        return (Boolean) state.getValue();
    }

    public static final boolean isOverlayVisible(ObservableState state) {
        return (Boolean) state.getValue();
    }

    public static final boolean QuickStartScreen(MutableStateRef state) {
        return (Boolean) state.getValue();
    }

    public final TerminalEmulator getActiveSession() {
        KeyInputTarget state = inputState;
        SessionStateFields value = (SessionStateFields) getViewModel().readOnlyState.source.getValue();
        String sessionId;
        if (state.panesMode) {
            sessionId = value.p;
            if (sessionId == null) {
                sessionId = value.c;
            }
        } else if (state.splitFocused) {
            sessionId = state.splitId;
            if (sessionId == null) {
                sessionId = value.c;
            }
        } else {
            sessionId = value.c;
        }
        if (sessionId != null) {
            TerminalSession session = (TerminalSession) getViewModel().sessionsById.get(sessionId);
            if (session != null) {
                return session.emulator;
            }
        }
        return null;
    }

    @Override
    public final boolean dispatchGenericMotionEvent(MotionEvent event) {
        if (event.getAction() == 8 && event.isFromSource(8194)) {
            TerminalEmulator emulator = getActiveSession();
            float axisValue = event.getAxisValue(9);
            // Without mouse reporting the wheel scrolls full-screen apps through arrow keys
            if (emulator != null && axisValue != 0.0F && emulator.mouseTracking && emulator.cellStore == lc2.NONE
                    && emulator.screen.isAlternateScreen()) {
                int repeat = Math.max(1, (int) Math.abs(axisValue)) * 3;
                int arrow = axisValue > 0.0F ? 65 : 66;
                boolean applicationCursor = emulator.applicationCursorKeys;
                String sequence = CursorKeySequences.arrowSequence((char) arrow, applicationCursor);
                inputState.send(getViewModel(), StringEdits.L(sequence, repeat));
                return true;
            }
        }
        return super.dispatchGenericMotionEvent(event);
    }

    @Override
    public final boolean dispatchKeyEvent(KeyEvent event) {
        InputDevice device = event.getDevice();
        if (device == null || device.isVirtual() || (device.getSources() & 0x101) != 257) {
            return super.dispatchKeyEvent(event);
        }
        Iterable bindings = this.keyBindings;
        int metaState = event.getMetaState() & 0x11003;
        Iterator iterator = bindings.iterator();
        Object candidate;
        KeyShortcut binding;
        do {
            if (!iterator.hasNext()) {
                candidate = null;
                break;
            }
            candidate = iterator.next();
            binding = (KeyShortcut) candidate;
        } while (binding.b != event.getKeyCode() || (binding.c & 0x11003) != metaState);
        KeyShortcut matched = (KeyShortcut) candidate;
        if (matched != null) {
            if (event.getAction() == 0) {
                ShortcutAction action = matched.d;
                SessionViewModel viewModel = getViewModel();
                KeyInputTarget state = inputState;
                PromptJumpTarget target = MainJumpTarget.c;
                SplitJumpTarget splitTarget = SplitJumpTarget.c;
                boolean panesMode = state.panesMode;
                boolean splitFocused = state.splitFocused;
                SessionStateFields value = (SessionStateFields) viewModel.readOnlyState.source.getValue();
                String paneId = value.p;
                String activeId = value.c;
                if (paneId == null) {
                    paneId = activeId;
                }
                String splitId = value.j;
                switch (action.ordinal()) {
                    case 0:
                        viewModel.startNew();
                        return true;
                    case 1:
                        viewModel.handleEof();
                        return true;
                    case 2:
                        viewModel.openDefault();
                        return true;
                    case 3:
                        viewModel.closeCurrent();
                        return true;
                    case 4:
                        if (panesMode) {
                            activeId = paneId;
                        } else if (splitFocused) {
                            activeId = splitId;
                        }
                        if (activeId != null) {
                            viewModel.startCopyOf(activeId);
                            return true;
                        }
                        break;
                    case 5:
                        viewModel.startDefault();
                        return true;
                    case 6:
                        viewModel.setSplitSession(null);
                        return true;
                    case 7: {
                        SplitOrientation orientation = value.k;
                        SplitOrientation horizontal = SplitOrientation.Horizontal;
                        SplitOrientation toggled = orientation == horizontal ? SplitOrientation.Vertical : horizontal;
                        UpdatableStateFlow stateFlow = viewModel.mutableState;
                        stateFlow.i(null,
                                SessionStateFields.a((SessionStateFields) stateFlow.getValue(), null, null, null, false, 0, 0, null, 0, 0, null,
                                toggled, 0.0F, false, null, null, null, 64511));
                        return true;
                    }
                    case 8: {
                        NoArgCallback callback = state.shortcutCallback;
                        if (callback != null) {
                            callback.a();
                            return true;
                        }
                        break;
                    }
                    case 9:
                        viewModel.setLocked(!value.m);
                        return true;
                    case 10:
                        viewModel.selectNextSession();
                        return true;
                    case 11:
                        if (paneId != null) {
                            viewModel.bringToFront(paneId);
                            return true;
                        }
                        break;
                    case 12:
                        if (paneId != null) {
                            viewModel.closeSession(paneId);
                            return true;
                        }
                        break;
                    case 13:
                        if (paneId != null) {
                            viewModel.detach(paneId);
                            return true;
                        }
                        break;
                    case 14:
                        viewModel.clearAll();
                        return true;
                    case 15:
                        viewModel.cycleSession(1);
                        return true;
                    case 16:
                        viewModel.cycleSession(-1);
                        return true;
                    case 17:
                        viewModel.setHidden(!value.d);
                        return true;
                    case 18:
                        if (splitFocused) {
                            viewModel.scrollColumns(20.0F);
                            return true;
                        }
                        viewModel.scrollRows(20.0F);
                        return true;
                    case 19:
                        if (splitFocused) {
                            viewModel.scrollColumns(-20.0F);
                            return true;
                        }
                        viewModel.scrollRows(-20.0F);
                        return true;
                    case 20:
                        if (splitFocused) {
                            viewModel.scrollColumns(-1E06F);
                            return true;
                        }
                        viewModel.scrollRows(-1E06F);
                        return true;
                    case 21:
                        if (panesMode && paneId != null) {
                            PaneJumpTarget paneTarget = new PaneJumpTarget();
                            target = paneTarget;
                            paneTarget.c = paneId;
                            VarHandle.storeStoreFence();
                        } else if (splitFocused) {
                            target = splitTarget;
                        }
                        viewModel.applyScrollEvent(false, target);
                        return true;
                    case 22:
                        if (panesMode && paneId != null) {
                            PaneJumpTarget paneTarget = new PaneJumpTarget();
                            target = paneTarget;
                            paneTarget.c = paneId;
                            VarHandle.storeStoreFence();
                        } else if (splitFocused) {
                            target = splitTarget;
                        }
                        viewModel.applyScrollEvent(true, target);
                        return true;
                    case 23: {
                        NoArgCallback callback = state.zoomIn;
                        if (callback != null) {
                            callback.a();
                            return true;
                        }
                        break;
                    }
                    case 24: {
                        NoArgCallback callback = state.zoomOut;
                        if (callback != null) {
                            callback.a();
                            return true;
                        }
                        break;
                    }
                    case 25: {
                        NoArgCallback callback = state.zoomReset;
                        if (callback != null) {
                            callback.a();
                            return true;
                        }
                        break;
                    }
                    default:
                        NoWhenBranch.fail();
                        return false;
                }
            }
        } else {
            NoArgCallback shortcut;
            if (event.isCtrlPressed() && !event.isAltPressed() && !event.isMetaPressed()) {
                KeyInputTarget state = inputState;
                int keyCode = event.getKeyCode();
                if (keyCode == 7) {
                    shortcut = state.zoomReset;
                } else if (keyCode == 81) {
                    shortcut = state.zoomIn;
                } else if (keyCode == 144) {
                    shortcut = state.zoomReset;
                } else if (keyCode == 69) {
                    shortcut = state.zoomOut;
                } else if (keyCode == 70) {
                    shortcut = state.zoomIn;
                } else if (keyCode == 156) {
                    shortcut = state.zoomOut;
                } else if (keyCode == 157) {
                    shortcut = state.zoomIn;
                } else {
                    shortcut = null;
                }
            } else {
                shortcut = null;
            }
            if (shortcut != null) {
                if (event.getAction() == 0) {
                    shortcut.a();
                    return true;
                }
            } else {
                TerminalEmulator emulator = getActiveSession();
                int keyboardFlags;
                if (emulator != null) {
                    keyboardFlags = emulator.keyboardFlags;
                } else {
                    keyboardFlags = 0;
                }
                TerminalProfile keyProfile;
                if (emulator == null || (keyProfile = emulator.profile) == null) {
                    keyProfile = TerminalProfile.GENERIC;
                }
                boolean applicationCursor = emulator != null && emulator.applicationCursorKeys;
                Boolean backspaceMode;
                if (emulator != null) {
                    backspaceMode = emulator.backarrowMode;
                } else {
                    backspaceMode = null;
                }
                int modifyOtherKeys;
                if (emulator != null) {
                    modifyOtherKeys = emulator.modifyOtherKeysMode;
                } else {
                    modifyOtherKeys = 0;
                }
                boolean applicationKeypad = emulator != null && emulator.applicationKeypad;
                int keyCode = event.getKeyCode();
                boolean ctrlPressed = event.isCtrlPressed();
                boolean altPressed = event.isAltPressed();
                int shiftPressed = event.isShiftPressed() ? 1 : 0;
                int reportAllKeys = keyboardFlags & 8;
                String sequence;
                encode: {
                    if (reportAllKeys != 0 && (sequence = ModifiedKeyEncoder.kittySequence(event, keyboardFlags, false)) != null) {
                        break encode;
                    }
                    // Modifier keys alone produce no output
                    if (keyCode == 143 || keyCode >= 57 && keyCode <= 60 || keyCode >= 113 && keyCode <= 118) {
                        sequence = "";
                        break encode;
                    }
                    if (keyboardFlags != 0) {
                        sequence = ModifiedKeyEncoder.kittySequence(event, keyboardFlags, false);
                        if (sequence != null) {
                            break encode;
                        }
                    }
                    int modifiers = shiftPressed + (altPressed ? 2 : 0) + (ctrlPressed ? 4 : 0);
                    int modifierParam = modifiers + 1;
                    boolean modified = keyProfile.j && modifiers != 0;
                    if (modifyOtherKeys > 0 && (ctrlPressed || shiftPressed != 0 && keyCode != 61)) {
                        int controlCode;
                        if (keyCode == 61) {
                            controlCode = 9;
                        } else if (keyCode == 111) {
                            controlCode = 27;
                        } else if (keyCode == 160 || keyCode == 66) {
                            controlCode = 13;
                        } else if (keyCode == 67) {
                            controlCode = 127;
                        } else {
                            controlCode = 0;
                        }
                        if (controlCode != 0) {
                            sequence = ConcatAndKeyHash.i("\u001b[27;", modifierParam, ";", controlCode, "~");
                            break encode;
                        }
                    }
                    if (applicationKeypad && !ctrlPressed) {
                        Character keypadChar;
                        switch (keyCode) {
                            case 144:
                                keypadChar = 'p';
                                break;
                            case 145:
                                keypadChar = 'q';
                                break;
                            case 146:
                                keypadChar = 'r';
                                break;
                            case 147:
                                keypadChar = 's';
                                break;
                            case 148:
                                keypadChar = 't';
                                break;
                            case 149:
                                keypadChar = 'u';
                                break;
                            case 150:
                                keypadChar = 'v';
                                break;
                            case 151:
                                keypadChar = 'w';
                                break;
                            case 152:
                                keypadChar = 'x';
                                break;
                            case 153:
                                keypadChar = 'y';
                                break;
                            case 154:
                                keypadChar = 'o';
                                break;
                            case 155:
                                keypadChar = 'j';
                                break;
                            case 156:
                                keypadChar = 'm';
                                break;
                            case 157:
                                keypadChar = 'k';
                                break;
                            case 158:
                                keypadChar = 'n';
                                break;
                            case 159:
                                keypadChar = 'l';
                                break;
                            case 160:
                                keypadChar = 'M';
                                break;
                            case 161:
                                keypadChar = 'X';
                                break;
                            default:
                                keypadChar = null;
                                break;
                        }
                        if (keypadChar != null) {
                            sequence = "\u001bO" + keypadChar;
                            break encode;
                        }
                    }
                    if (keyCode == 61) {
                        if (shiftPressed != 0) {
                            sequence = "\u001b[Z";
                        } else {
                            sequence = "\t";
                        }
                    } else if (keyCode == 160 || keyCode == 66) {
                        sequence = "\r";
                    } else if (keyCode == 67) {
                        if (DialogsAndButtons.o(backspaceMode, Boolean.TRUE)) {
                            sequence = "\b";
                        } else if (DialogsAndButtons.o(backspaceMode, Boolean.FALSE)) {
                            sequence = "\u007f";
                        } else {
                            if (backspaceMode != null) {
                                NoWhenBranch.fail();
                                return false;
                            }
                            sequence = keyProfile.d;
                        }
                    } else if (keyCode == 92) {
                        sequence = ModifiedKeyEncoder.tildeSequence(modifierParam, 5, modified);
                    } else if (keyCode == 93) {
                        sequence = ModifiedKeyEncoder.tildeSequence(modifierParam, 6, modified);
                    } else if (keyCode == 111) {
                        sequence = "\u001b";
                    } else if (keyCode == 112) {
                        sequence = ModifiedKeyEncoder.tildeSequence(modifierParam, 3, modified);
                    } else {
                        switch (keyCode) {
                            case 19:
                                sequence = ModifiedKeyEncoder.modifiedCursorSequence(modified, modifierParam, 'A', CursorKeySequences.arrowSequence('A', applicationCursor));
                                break;
                            case 20:
                                sequence = ModifiedKeyEncoder.modifiedCursorSequence(modified, modifierParam, 'B', CursorKeySequences.arrowSequence('B', applicationCursor));
                                break;
                            case 21:
                                sequence = ModifiedKeyEncoder.modifiedCursorSequence(modified, modifierParam, 'D', CursorKeySequences.arrowSequence('D', applicationCursor));
                                break;
                            case 22:
                                sequence = ModifiedKeyEncoder.modifiedCursorSequence(modified, modifierParam, 'C', CursorKeySequences.arrowSequence('C', applicationCursor));
                                break;
                            case 122:
                                sequence = ModifiedKeyEncoder.modifiedCursorSequence(modified, modifierParam, 'H',
                                        applicationCursor ? keyProfile.f : keyProfile.e);
                                break;
                            case 123:
                                sequence = ModifiedKeyEncoder.modifiedCursorSequence(modified, modifierParam, 'F',
                                        applicationCursor ? keyProfile.h : keyProfile.g);
                                break;
                            case 124:
                                sequence = ModifiedKeyEncoder.tildeSequence(modifierParam, 2, modified);
                                break;
                            case 131:
                                sequence = ModifiedKeyEncoder.modifiedCursorSequence(modified, modifierParam, 'P', keyProfile.b(1));
                                break;
                            case 132:
                                sequence = ModifiedKeyEncoder.modifiedCursorSequence(modified, modifierParam, 'Q', keyProfile.b(2));
                                break;
                            case 133:
                                sequence = ModifiedKeyEncoder.modifiedCursorSequence(modified, modifierParam, 'R', keyProfile.b(3));
                                break;
                            case 134:
                                sequence = ModifiedKeyEncoder.modifiedCursorSequence(modified, modifierParam, 'S', keyProfile.b(4));
                                break;
                            case 135:
                                sequence = ModifiedKeyEncoder.tildeSequence(modifierParam, 15, modified);
                                break;
                            case 136:
                                sequence = ModifiedKeyEncoder.tildeSequence(modifierParam, 17, modified);
                                break;
                            case 137:
                                sequence = ModifiedKeyEncoder.tildeSequence(modifierParam, 18, modified);
                                break;
                            case 138:
                                sequence = ModifiedKeyEncoder.tildeSequence(modifierParam, 19, modified);
                                break;
                            case 139:
                                sequence = ModifiedKeyEncoder.tildeSequence(modifierParam, 20, modified);
                                break;
                            case 140:
                                sequence = ModifiedKeyEncoder.tildeSequence(modifierParam, 21, modified);
                                break;
                            case 141:
                                sequence = ModifiedKeyEncoder.tildeSequence(modifierParam, 23, modified);
                                break;
                            case 142:
                                sequence = ModifiedKeyEncoder.tildeSequence(modifierParam, 24, modified);
                                break;
                            default:
                                sequence = null;
                                break;
                        }
                    }
                    if (sequence != null) {
                        boolean modifierInSequence = modified && ModifiedKeyEncoder.OWN_MODIFIER_KEYS.contains(Integer.valueOf(keyCode));
                        if (altPressed && !modifierInSequence) {
                            sequence = "\u001b".concat(sequence);
                        }
                        break encode;
                    }
                    int unicodeChar = event.getUnicodeChar();
                    if (unicodeChar == 0) {
                        int lockMeta = event.getMetaState() & 0xc1;
                        InputDevice inputDevice = event.getDevice();
                        KeyCharacterMap keyCharacterMap;
                        if (inputDevice == null || (keyCharacterMap = inputDevice.getKeyCharacterMap()) == null) {
                            keyCharacterMap = KeyCharacterMap.load(-1);
                        }
                        unicodeChar = keyCharacterMap.get(keyCode, lockMeta);
                        if (unicodeChar == 0) {
                            sequence = null;
                            break encode;
                        }
                    }
                    int character = (char) unicodeChar;
                    if (modifyOtherKeys > 0 && (ctrlPressed || altPressed)) {
                        char upperCase = Character.toUpperCase((char) character);
                        boolean controlMappable = 'A' <= upperCase && upperCase < '['
                                || StringChecks.R("[\\]^_?", (char) character);
                        if (modifyOtherKeys >= 2 || ctrlPressed && (shiftPressed != 0 || !controlMappable)) {
                            InputDevice inputDevice = event.getDevice();
                            KeyCharacterMap keyCharacterMap;
                            if (inputDevice == null || (keyCharacterMap = inputDevice.getKeyCharacterMap()) == null) {
                                keyCharacterMap = KeyCharacterMap.load(-1);
                            }
                            int baseCharacter = keyCharacterMap.get(keyCode, shiftPressed);
                            Integer baseCode = baseCharacter;
                            if (baseCharacter == 0) {
                                baseCode = null;
                            }
                            sequence = ConcatAndKeyHash.i("\u001b[27;", modifierParam, ";",
                                    baseCode != null ? baseCode.intValue() : character, "~");
                            break encode;
                        }
                    }
                    if (ctrlPressed) {
                        int upperCase = Character.toUpperCase((char) character);
                        if (65 <= upperCase && upperCase < 91) {
                            upperCase -= 64;
                            sequence = String.valueOf((char) upperCase);
                            break encode;
                        }
                        if (character == 91) {
                            sequence = "\u001b";
                            break encode;
                        }
                        if (character == 92) {
                            sequence = "\u001c";
                            break encode;
                        }
                        if (character == 93) {
                            sequence = "\u001d";
                            break encode;
                        }
                        if (character == 94) {
                            sequence = "\u001e";
                            break encode;
                        }
                        if (character == 95) {
                            sequence = "\u001f";
                            break encode;
                        }
                        if (character == 63) {
                            sequence = "\u007f";
                            break encode;
                        }
                        sequence = String.valueOf((char) character);
                        break encode;
                    }
                    if (altPressed) {
                        sequence = "\u001b" + (char) character;
                        break encode;
                    }
                    sequence = String.valueOf((char) character);
                }
                if (sequence == null) {
                    return super.dispatchKeyEvent(event);
                }
                if (event.getAction() == 0) {
                    boolean repeated = event.getRepeatCount() > 0;
                    if ((!repeated || event.getDownTime() != this.lastDownTime) && sequence.length() > 0
                            && (!repeated || keyRepeatAllowed)) {
                        KeyInputTarget state = inputState;
                        if (!state.panesMode) {
                            SessionStateFields value = (SessionStateFields) getViewModel().readOnlyState.source.getValue();
                            String splitId = state.splitId;
                            boolean splitFocused = state.splitFocused && splitId != null;
                            String targetId = splitFocused ? splitId : value.c;
                            Iterator sessionIterator = value.b.iterator();
                            Object sessionMatch;
                            do {
                                if (!sessionIterator.hasNext()) {
                                    sessionMatch = null;
                                    break;
                                }
                                sessionMatch = sessionIterator.next();
                            } while (!DialogsAndButtons.o(((SessionEntryFields) sessionMatch).a, targetId));
                            SessionEntryFields targetInfo = (SessionEntryFields) sessionMatch;
                            boolean exited = targetInfo != null && targetInfo.e;
                            boolean enterPressed = event.getKeyCode() == 66 || event.getKeyCode() == 160;
                            // Enter on a finished session closes it
                            if (exited && enterPressed) {
                                this.lastDownTime = event.getDownTime();
                                if (splitFocused) {
                                    getViewModel().removeSession(splitId);
                                    return true;
                                }
                                if (getViewModel().closeCurrent()) {
                                    finish();
                                    return true;
                                }
                                return true;
                            }
                            if (sequence.equals("\u0004")) {
                                SessionViewModel viewModel = getViewModel();
                                if (splitFocused) {
                                    viewModel.sendEof(splitId);
                                    return true;
                                }
                                viewModel.handleEof();
                                return true;
                            }
                        }
                        inputState.send(getViewModel(), sequence);
                        return true;
                    }
                } else {
                    if (event.getAction() != 1) {
                        return super.dispatchKeyEvent(event);
                    }
                    if (keyboardFlags != 0) {
                        String releaseSequence;
                        release: {
                            if ((keyboardFlags & 2) != 0) {
                                int releasedKey = event.getKeyCode();
                                if (!(releasedKey == 143 || releasedKey >= 57 && releasedKey <= 60
                                        || releasedKey >= 113 && releasedKey <= 118)) {
                                    releaseSequence = ModifiedKeyEncoder.kittySequence(event, keyboardFlags, true);
                                    break release;
                                }
                                if (reportAllKeys != 0) {
                                    releaseSequence = ModifiedKeyEncoder.kittySequence(event, keyboardFlags, true);
                                } else {
                                    releaseSequence = null;
                                }
                            } else {
                                releaseSequence = null;
                            }
                        }
                        if (releaseSequence != null) {
                            if (releaseSequence.length() <= 0) {
                                releaseSequence = null;
                            }
                            if (releaseSequence != null) {
                                inputState.send(getViewModel(), releaseSequence);
                            }
                        }
                    }
                }
            }
        }
        return true;
    }

    public final SessionViewModel getViewModel() {
        return (SessionViewModel) viewModelLazy.getValue();
    }

    public final void handleIntent(Intent intent) {
        String stringExtra;
        if (intent != null) {
            stringExtra = intent.getStringExtra("com.weldenex.app.extra.RUNTIME_ID");
        } else {
            stringExtra = null;
        }
        if (stringExtra != null && !StringChecks.W(stringExtra)) {
            getViewModel().focusSession(stringExtra);
        }
        if (intent != null && intent.getBooleanExtra("com.weldenex.app.extra.OPEN_DRAWER", false)) {
            getViewModel().setHidden(true);
        }
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        WindowTextRangeUtils.setDecorFitsSystemWindows(getWindow(), false);
        getWindow().setStatusBarColor(0);
        getWindow().setNavigationBarColor(0);
        getWindow().setStatusBarContrastEnforced(false);
        getWindow().setNavigationBarContrastEnforced(false);
        handleIntent(getIntent());
        ContentComposeView ns1 = new ContentComposeView(this);
        ns1.setViewCompositionStrategy(EmptySlotMarker.r);
        ThemeColorsStartupRead startupTask = new ThemeColorsStartupRead(this, null, 6);
        boolean startupFlag = (Boolean) TerminalUtilsCalls.U(EmptyCoroutineContext.INSTANCE, startupTask);
        ActivityContent rootContent = new ActivityContent(1);
        rootContent.f = this;
        rootContent.e = startupFlag;
        VarHandle.storeStoreFence();
        ns1.setContent(new ComposableSlot(275575774, true, rootContent));
        setContentView(ns1);
    }

    @Override
    public final void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        handleIntent(intent);
    }

    @Override
    public final void onWindowFocusChanged(boolean hasFocus) {
        String report;
        super.onWindowFocusChanged(hasFocus);
        for (TerminalSession session : (Collection<TerminalSession>) getViewModel().sessionsById.values()) {
            TerminalEmulator emulator = session.emulator;
            // Focus in/out reports for sessions that requested them
            if (emulator.focusEvents) {
                if (hasFocus) {
                    report = "\u001b[I";
                } else {
                    report = "\u001b[O";
                }
                emulator.T(report);
            }
        }
    }

    @Override
    public final ActionMode onWindowStartingActionMode(ActionMode.Callback callback) {
        return null;
    }

    @Override
    public final ActionMode onWindowStartingActionMode(ActionMode.Callback callback, int type) {
        return null;
    }
}
