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
import unnamed.a62;
import unnamed.ac;
import unnamed.FloatingPaneBase;
import unnamed.ah;
import unnamed.an;
import unnamed.KeyBarAdapter;
import unnamed.as;
import unnamed.ax;
import unnamed.az0;
import unnamed.b11;
import unnamed.b80;
import unnamed.bn0;
import unnamed.MainActivityCallback;
import unnamed.c01;
import unnamed.UpdatableStateFlow;
import unnamed.c90;
import unnamed.TerminalCanvasAdapter;
import unnamed.ce;
import unnamed.TextFieldValueBox;
import unnamed.ci;
import unnamed.FloatingPaneGesture;
import unnamed.dg0;
import unnamed.WindowTextRangeUtils;
import unnamed.dz;
import unnamed.dz0;
import unnamed.SelectionDragHandler;
import unnamed.ea2;
import unnamed.KeyBarKeyHandler;
import unnamed.el2;
import unnamed.ImeInputHandler;
import unnamed.ez0;
import unnamed.PointerInputModifier;
import unnamed.fc2;
import unnamed.ft;
import unnamed.fz0;
import unnamed.g21;
import unnamed.EdgeSwipeHandler;
import unnamed.SplitToggleAction;
import unnamed.BackgroundImage;
import unnamed.gn1;
import unnamed.go;
import unnamed.gy1;
import unnamed.gz0;
import unnamed.h;
import unnamed.h41;
import unnamed.hg0;
import unnamed.ho;
import unnamed.hq;
import unnamed.CompositionLocalKeys;
import unnamed.MainScreenEffect;
import unnamed.hz0;
import unnamed.ScreenDensity;
import unnamed.i4;
import unnamed.i5;
import unnamed.ie1;
import unnamed.IntStateBox;
import unnamed.ir1;
import unnamed.FlingAnimator;
import unnamed.SessionIdCallback;
import unnamed.TerminalGestureHandler;
import unnamed.j82;
import unnamed.jf;
import unnamed.Fn3;
import unnamed.KotlinClasses;
import unnamed.jq;
import unnamed.PaneKeyHandler;
import unnamed.KeyboardInsetsController;
import unnamed.jz;
import unnamed.SaveOutputAction;
import unnamed.kg0;
import unnamed.kq;
import unnamed.MenuDismissAction;
import unnamed.la1;
import unnamed.lc2;
import unnamed.lh1;
import unnamed.lr;
import unnamed.lx;
import unnamed.lz0;
import unnamed.ViewModelProducer;
import unnamed.m2;
import unnamed.m60;
import unnamed.m9;
import unnamed.KeyShortcut;
import unnamed.ScreenFocusManager;
import unnamed.mh1;
import unnamed.n21;
import unnamed.ng;
import unnamed.ns;
import unnamed.SplitSessionCallback;
import unnamed.o01;
import unnamed.on;
import unnamed.op;
import unnamed.ObservableState;
import unnamed.oz0;
import unnamed.DpBox;
import unnamed.p32;
import unnamed.p62;
import unnamed.TerminalEmulator;
import unnamed.TerminalProfile;
import unnamed.pq1;
import unnamed.pr;
import unnamed.KeySequenceCallback;
import unnamed.q2;
import unnamed.q82;
import unnamed.qc2;
import unnamed.ToolbarSlideOffset;
import unnamed.CellSizePair;
import unnamed.qq2;
import unnamed.r60;
import unnamed.PaneViewState;
import unnamed.DragAnchor;
import unnamed.ToolbarVisibilityContent;
import unnamed.FocusRequesterHandle;
import unnamed.sf0;
import unnamed.sp0;
import unnamed.ss;
import unnamed.PaneJumpTarget;
import unnamed.tm;
import unnamed.PackedColors;
import unnamed.tp0;
import unnamed.MainJumpTarget;
import unnamed.uc2;
import unnamed.ur0;
import unnamed.SplitJumpTarget;
import unnamed.v71;
import unnamed.ScreenInsets;
import unnamed.vn0;
import unnamed.vo;
import unnamed.w31;
import unnamed.FlagAction;
import unnamed.wb2;
import unnamed.wn0;
import unnamed.ws2;
import unnamed.wz0;
import unnamed.StateCallback;
import unnamed.x80;
import unnamed.x82;
import unnamed.xg1;
import unnamed.xo;
import unnamed.xp;
import unnamed.xz0;
import unnamed.yg;
import unnamed.ActivityContent;
import unnamed.yz0;
import unnamed.z01;
import unnamed.z31;
import unnamed.z72;
import unnamed.ze1;
import unnamed.zg0;
import unnamed.zy0;
import unnamed.OrientationResizeEffect;

@SuppressLint("RestrictedApi")
public final class MainActivity extends lr {
    public static final int STABLE;
    public final jf viewModelLazy;
    public mh1 inputState;
    public List keyBindings;
    public boolean keyRepeatAllowed;
    public boolean pinchZoomAllowed;
    public long lastDownTime;

    static {
        STABLE = 0;
    }

    public MainActivity() {
        zy0 factoryProducer = new zy0(0);
        factoryProducer.e = this;
        VarHandle.storeStoreFence();
        ho viewModelClass = KotlinClasses.a(z01.class);
        ViewModelProducer storeProducer = new ViewModelProducer(this, 0);
        ViewModelProducer extrasProducer = new ViewModelProducer(this, 1);
        jf lazy = new jf(0);
        lazy.d = viewModelClass;
        lazy.e = storeProducer;
        lazy.f = factoryProducer;
        lazy.g = extrasProducer;
        VarHandle.storeStoreFence();
        viewModelLazy = lazy;
        inputState = new mh1(false, false, false, null, null, null, null, null);
        keyBindings = b80.d;
        keyRepeatAllowed = true;
        lastDownTime = -1L;
    }

    public static final boolean isSessionDialogShown(v71 state) {
        return (Boolean) state.getValue();
    }

    public static final boolean isAddPaneDialogShown(v71 state) {
        return (Boolean) state.getValue();
    }

    public static final boolean isCtrlActive(v71 state) {
        return (Boolean) state.getValue();
    }

    public static final boolean isAltActive(v71 state) {
        return (Boolean) state.getValue();
    }

    public static final boolean isKeyBarCtrl(v71 state) {
        return (Boolean) state.getValue();
    }

    public static final boolean isKeyBarAlt(v71 state) {
        return (Boolean) state.getValue();
    }

    public static final boolean isDrawerHighlighted(z72 state) {
        return (Boolean) state.getValue();
    }

    public static final boolean isDrawerExpanded(z72 state) {
        return (Boolean) state.getValue();
    }

    public static final boolean isStateSet(z72 state) {
        return (Boolean) state.getValue();
    }

    // Derives the terminal grid from the measured container and cell size and resizes the session.
    public static final void applyCellSize(CellSizePair cellSize, MainActivity activity, v71 containerSize, v71 pending,
            v71 pendingWidth, v71 pendingHeight) {
        float cellWidth = ((Number) cellSize.d).floatValue();
        float cellHeight = ((Number) cellSize.e).floatValue();
        bn0 size = (bn0) containerSize.getValue();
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
            activity.getViewModel().S(columns, rows, width, height);
            pending.setValue(Boolean.FALSE);
            return;
        }
        pending.setValue(Boolean.FALSE);
    }

    // CoroutineTask's name for applyCellSize (its debounced resize): the cell size as a CellSize, plain states.
    public static final void updateTerminalSize(unnamed.CellSize cellSize, MainActivity activity,
            androidx.compose.runtime.MutableState containerSize, androidx.compose.runtime.MutableState pending,
            androidx.compose.runtime.MutableState pendingWidth, androidx.compose.runtime.MutableState pendingHeight) {
        applyCellSize(new CellSizePair(cellSize.first, cellSize.second), activity, v71.of(containerSize), v71.of(pending),
                v71.of(pendingWidth), v71.of(pendingHeight));
    }

    // orientationCheckEffect's name for applyCellSize: re-fits the grid when the size does not match the orientation.
    public static final void applyOrientation(CellSizePair cellSize, MainActivity activity,
            androidx.compose.runtime.MutableState containerSize, androidx.compose.runtime.MutableState pending,
            androidx.compose.runtime.MutableState pendingWidth, androidx.compose.runtime.MutableState pendingHeight) {
        applyCellSize(cellSize, activity, v71.of(containerSize), v71.of(pending), v71.of(pendingWidth),
                v71.of(pendingHeight));
    }

    public static final boolean isCompact(z72 state) {
        return (Boolean) state.getValue();
    }

    public static final float fontSizeOf(z72 state) {
        return ((Number) state.getValue()).floatValue();
    }

    public static final int selectedIndexOf(IntStateBox state) {
        return state.getIntValue();
    }

    public static final boolean isImeActive(v71 state) {
        return (Boolean) state.getValue();
    }

    public static final TextFieldValueBox imeTextValueOf(v71 state) {
        return (TextFieldValueBox) state.getValue();
    }

    public static final void terminalScreen(MainActivity activity, Typeface typeface, b11 controller, v71 uiState,
            v71 fontSize, v71 pendingFocus, v71 keyboardRequested, v71 inputEnabled, v71 compact,
            ScreenFocusManager gestureHelper, KeyboardInsetsController keyboardController, View rootView, qc2 theme, List extraKeys, v71 keySender,
            v71 cursorVisible, IntStateBox selectedIndex, v71 ctrlActive, v71 altActive, v71 keyBarCtrl, v71 keyBarAlt,
            v71 showAddPaneDialog, v71 renameTarget, v71 showKeyBar, v71 showToolbar, v71 toolbarExpanded,
            FocusRequesterHandle focusRequester, v71 backgroundImagePath, xp colorScheme, v71 backgroundOpacity,
            v71 backgroundBlur, v71 keyboardMode, v71 imeTextValue, v71 imeShown, v71 imeActive,
            v71 imeComposing, v71 detachEnabled, IntStateBox splitIndex, v71 toolbarOffset, v71 drawerHighlighted,
            v71 drawerExpanded, v71 showSessionDialog, ie1 innerPadding, zg0 composer, int changed) {
        if ((changed & 6) == 0) {
            changed |= composer.f(innerPadding) ? 4 : 2;
        }
        if (composer.R(changed & 1, (changed & 0x13) != 18)) {
            qq2 imeInsets = ScreenInsets.current(composer).ime;
            j82 densityKey = CompositionLocalKeys.density;
            ScreenDensity imeDensity = (ScreenDensity) composer.j(densityKey);
            float imeBottom = imeDensity.pxToDp(imeInsets.a(imeDensity));
            qq2 navigationInsets = ScreenInsets.current(composer).navigationBars;
            ScreenDensity navigationDensity = (ScreenDensity) composer.j(densityKey);
            float bottomPadding = ((DpBox) an.r(
                    DpBox.a(imeBottom - navigationDensity.pxToDp(navigationInsets.a(navigationDensity))),
                    DpBox.a(0.0F))).e();
            w31 baseModifier = w31.a;
            z31 rootModifier = vn0.J(p32.c(vn0.F(baseModifier, innerPadding)), 0.0F, 0.0F, 0.0F, bottomPadding, 7);
            ah topStart = r60.e;
            n21 rootPolicy = ci.d(topStart, false);
            int rootKeyHash = Long.hashCode(tm.v(composer));
            xg1 rootLocals = composer.y();
            z31 rootMaterialized = on.I(composer, rootModifier);
            composer.e0();
            boolean inserting = composer.C();
            ft nodeFactory = ur0.S;
            if (inserting) {
                composer.k(nodeFactory);
            } else {
                composer.o0();
            }
            as setMeasurePolicy = r60.y;
            gn1.E(setMeasurePolicy, composer, rootPolicy);
            as setLocals = r60.x;
            gn1.E(setLocals, composer, rootLocals);
            Integer rootKeyHashBoxed = rootKeyHash;
            as setKeyHash = r60.z;
            gn1.E(setKeyHash, composer, rootKeyHashBoxed);
            gn1.C(composer);
            as setModifier = r60.w;
            gn1.E(setModifier, composer, rootMaterialized);
            r60 boxScope = r60.s;
            fc2 activeScreen = activity.getViewModel().f();
            String activeId = uiStateOf(uiState).c;
            Float sessionFontSize;
            if (activeId != null) {
                sessionFontSize = (Float) uiStateOf(uiState).g.get(activeId);
            } else {
                sessionFontSize = null;
            }
            boolean zoomKeyChanged = composer.f(activeId);
            Object zoomOverrideSlot = composer.O();
            gy1 empty = ss.a;
            if (zoomKeyChanged || zoomOverrideSlot == empty) {
                zoomOverrideSlot = gn1.A(null);
                composer.l0(zoomOverrideSlot);
            }
            v71 zoomOverride = (v71) zoomOverrideSlot;
            Object gestureStartSlot = composer.O();
            if (gestureStartSlot == empty) {
                gestureStartSlot = gn1.A(null);
                composer.l0(gestureStartSlot);
            }
            v71 gestureStart = (v71) gestureStartSlot;
            Object gestureTimeSlot = composer.O();
            if (gestureTimeSlot == empty) {
                gestureTimeSlot = gn1.A(0L);
                composer.l0(gestureTimeSlot);
            }
            v71 gestureTime = (v71) gestureTimeSlot;
            boolean widthKeyChanged = composer.f(activeId);
            Object pendingWidthSlot = composer.O();
            if (widthKeyChanged || pendingWidthSlot == empty) {
                pendingWidthSlot = gn1.A(null);
                composer.l0(pendingWidthSlot);
            }
            v71 pendingWidth = (v71) pendingWidthSlot;
            boolean heightKeyChanged = composer.f(activeId);
            Object pendingHeightSlot = composer.O();
            if (heightKeyChanged || pendingHeightSlot == empty) {
                pendingHeightSlot = gn1.A(null);
                composer.l0(pendingHeightSlot);
            }
            v71 pendingHeight = (v71) pendingHeightSlot;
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
                zoomChangedSlot = gn1.A(Boolean.FALSE);
                composer.l0(zoomChangedSlot);
            }
            v71 zoomChanged = (v71) zoomChangedSlot;
            Object lastFontSizeSlot = composer.O();
            if (lastFontSizeSlot == empty) {
                lastFontSizeSlot = gn1.A(effectiveFontSize);
                composer.l0(lastFontSizeSlot);
            }
            v71 lastFontSize = (v71) lastFontSizeSlot;
            if (((Number) lastFontSize.getValue()).floatValue() != effectiveFontSize) {
                lastFontSize.setValue(effectiveFontSize);
                zoomChanged.setValue(Boolean.TRUE);
            }
            PaneViewState terminalState = TerminalCanvasAdapter.e(composer);
            boolean stateChanged = composer.h(terminalState);
            Object resetSlot = composer.O();
            if (stateChanged || resetSlot == empty) {
                resetSlot = new xz0(terminalState, null, 0);
                composer.l0(resetSlot);
            }
            dz.h((hg0) resetSlot, composer, activeId);
            xo clipboard = (xo) composer.j(CompositionLocalKeys.clipboard);
            m2 textToolbar = q2.G(composer);
            boolean menuKeyChanged = composer.f(activeId);
            Object contextMenuSlot = composer.O();
            if (menuKeyChanged || contextMenuSlot == empty) {
                contextMenuSlot = gn1.A(Boolean.FALSE);
                composer.l0(contextMenuSlot);
            }
            v71 contextMenuShown = (v71) contextMenuSlot;
            boolean selectionKeyChanged = composer.f(activeId);
            Object selectionActiveSlot = composer.O();
            if (selectionKeyChanged || selectionActiveSlot == empty) {
                selectionActiveSlot = gn1.A(Boolean.FALSE);
                composer.l0(selectionActiveSlot);
            }
            v71 selectionActive = (v71) selectionActiveSlot;
            Boolean hasSelection = !terminalState.f.isEmpty();
            boolean selectionEffectInvalid = composer.h(terminalState) | composer.f(selectionActive);
            Object selectionEffectSlot = composer.O();
            if (selectionEffectInvalid || selectionEffectSlot == empty) {
                selectionEffectSlot = new MainScreenEffect(terminalState, pendingFocus, keyboardRequested, selectionActive, null, 1);
                composer.l0(selectionEffectSlot);
            }
            dz.h((hg0) selectionEffectSlot, composer, hasSelection);
            v71 currentFontSize = gn1.D(effectiveFontSize, composer);
            Object scopeSlot = composer.O();
            if (scopeSlot == empty) {
                scopeSlot = dz.G(composer);
                composer.l0(scopeSlot);
            }
            ax scope = (ax) scopeSlot;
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
                dragAnchorSlot = gn1.A(null);
                composer.l0(dragAnchorSlot);
            }
            v71 dragAnchor = (v71) dragAnchorSlot;
            Object containerSizeSlot = composer.O();
            if (containerSizeSlot == empty) {
                containerSizeSlot = gn1.A(null);
                composer.l0(containerSizeSlot);
            }
            v71 containerSize = (v71) containerSizeSlot;
            Object layoutPendingSlot = composer.O();
            if (layoutPendingSlot == empty) {
                layoutPendingSlot = gn1.A(Boolean.FALSE);
                composer.l0(layoutPendingSlot);
            }
            v71 layoutPending = (v71) layoutPendingSlot;
            bn0 measuredSize = containerSizeOf(containerSize);
            Boolean pendingValue = (Boolean) layoutPending.getValue();
            Object layoutEffectSlot = composer.O();
            if (layoutEffectSlot == empty) {
                layoutEffectSlot = new yz0(layoutPending, null, 0);
                composer.l0(layoutEffectSlot);
            }
            dz.i(measuredSize, pendingValue, (hg0) layoutEffectSlot, composer);
            Object dividerDraggingSlot = composer.O();
            if (dividerDraggingSlot == empty) {
                dividerDraggingSlot = gn1.A(Boolean.FALSE);
                composer.l0(dividerDraggingSlot);
            }
            v71 dividerDragging = (v71) dividerDraggingSlot;
            Object lastTapSlot = composer.O();
            if (lastTapSlot == empty) {
                lastTapSlot = gn1.A(la1.a(0L));
                composer.l0(lastTapSlot);
            }
            v71 lastTapPosition = (v71) lastTapSlot;
            int orientation = ((Configuration) composer.j(AndroidCompositionLocals_androidKt.a())).orientation;
            Object orientationChangedSlot = composer.O();
            if (orientationChangedSlot == empty) {
                orientationChangedSlot = gn1.A(Boolean.FALSE);
                composer.l0(orientationChangedSlot);
            }
            v71 orientationChanged = (v71) orientationChangedSlot;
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
                cellSizeSlot = gn1.G(paint.measureText("M"), paint.getFontSpacing());
                composer.l0(cellSizeSlot);
            }
            CellSizePair cellSize = (CellSizePair) cellSizeSlot;
            v71 cellSizeState = gn1.D(cellSize, composer);
            Integer orientationKey = orientation;
            boolean orientationInvalid = composer.d(orientation) | composer.f(cellSize) | composer.f(pendingWidth)
                    | composer.f(pendingHeight) | composer.h(activity);
            Object orientationEffectSlot = composer.O();
            if (orientationInvalid || orientationEffectSlot == empty) {
                orientationEffectSlot = new OrientationResizeEffect(orientation, orientationChanged, containerSize, layoutPending, cellSize,
                        activity, pendingWidth, pendingHeight, null);
                composer.l0(orientationEffectSlot);
            }
            dz.h((hg0) orientationEffectSlot, composer, orientationKey);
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
            dz.h((hg0) fontSizeEffectSlot, composer, fontSizeKey);
            z31 columnModifier = p32.c(baseModifier);
            ce columnArrangement = g21.g;
            yg columnAlignment = r60.p;
            jq columnPolicy = hq.a(columnArrangement, columnAlignment, composer, 0);
            int columnKeyHash = Long.hashCode(tm.v(composer));
            xg1 columnLocals = composer.y();
            z31 columnMaterialized = on.I(composer, columnModifier);
            composer.e0();
            if (composer.C()) {
                composer.k(nodeFactory);
            } else {
                composer.o0();
            }
            gn1.E(setMeasurePolicy, composer, columnPolicy);
            gn1.E(setLocals, composer, columnLocals);
            a62.q(columnKeyHash, composer, setKeyHash, composer);
            gn1.E(setModifier, composer, columnMaterialized);
            if (!uiStateOf(uiState).n.isEmpty()) {
                composer.a0(-406945289);
                z31 panesModifier = p32.d(kq.a(1.0F));
                jq panesPolicy = hq.a(columnArrangement, columnAlignment, composer, 0);
                int panesKeyHash = Long.hashCode(tm.v(composer));
                xg1 panesLocals = composer.y();
                z31 panesMaterialized = on.I(composer, panesModifier);
                composer.e0();
                if (composer.C()) {
                    composer.k(nodeFactory);
                } else {
                    composer.o0();
                }
                gn1.E(setMeasurePolicy, composer, panesPolicy);
                gn1.E(setLocals, composer, panesLocals);
                a62.q(panesKeyHash, composer, setKeyHash, composer);
                gn1.E(setModifier, composer, panesMaterialized);
                List panes = uiStateOf(uiState).n;
                ze1 panesLayout = uiStateOf(uiState).d();
                String focusedPaneId = uiStateOf(uiState).c();
                int panesMode = uiStateOf(uiState).e;
                float panesFontSize = fontSizeOf(fontSize);
                boolean panesInputEnabled = (Boolean) inputEnabled.getValue();
                boolean panesCompact = isCompact(compact);
                boolean panesCursorVisible = (Boolean) cursorVisible.getValue();
                int panesSelectedIndex = selectedIndexOf(selectedIndex);
                z31 paneModifier = kq.a(1.0F);
                boolean focusInvalid = composer.h(activity);
                Object focusSlot = composer.O();
                if (focusInvalid || focusSlot == empty) {
                    focusSlot = new MainActivityCallback(activity, 0);
                    composer.l0(focusSlot);
                }
                dg0 onPaneFocus = (dg0) focusSlot;
                boolean closeInvalid = composer.h(activity);
                Object closeSlot = composer.O();
                if (closeInvalid || closeSlot == empty) {
                    closeSlot = new MainActivityCallback(activity, 6);
                    composer.l0(closeSlot);
                }
                dg0 onPaneClose = (dg0) closeSlot;
                boolean layoutInvalid = composer.f(uiState);
                Object layoutSlot = composer.O();
                if (layoutInvalid || layoutSlot == empty) {
                    layoutSlot = new StateCallback(uiState, 8);
                    composer.l0(layoutSlot);
                }
                dg0 onLayoutChange = (dg0) layoutSlot;
                boolean zoomInvalid = composer.f(uiState) | composer.f(fontSize);
                Object zoomSlot = composer.O();
                if (zoomInvalid || zoomSlot == empty) {
                    zoomSlot = new lz0(uiState, fontSize);
                    composer.l0(zoomSlot);
                }
                dg0 onPaneZoom = (dg0) zoomSlot;
                boolean keyInvalid = composer.h(activity) | composer.f(keySender);
                Object keySlot = composer.O();
                if (keyInvalid || keySlot == empty) {
                    keySlot = new PaneKeyHandler(activity, ctrlActive, altActive, keyBarCtrl, keyBarAlt, keySender);
                    composer.l0(keySlot);
                }
                hg0 onPaneKey = (hg0) keySlot;
                boolean textInvalid = composer.h(activity) | composer.f(keySender);
                Object textSlot = composer.O();
                if (textInvalid || textSlot == empty) {
                    textSlot = new tp0(activity, keySender, 19);
                    composer.l0(textSlot);
                }
                hg0 onPaneText = (hg0) textSlot;
                boolean copyInvalid = composer.h(activity);
                Object copySlot = composer.O();
                if (copyInvalid || copySlot == empty) {
                    copySlot = new MainActivityCallback(activity, 16);
                    composer.l0(copySlot);
                }
                dg0 onPaneCopy = (dg0) copySlot;
                boolean pasteInvalid = composer.h(activity);
                Object pasteSlot = composer.O();
                if (pasteInvalid || pasteSlot == empty) {
                    pasteSlot = new MainActivityCallback(activity, 19);
                    composer.l0(pasteSlot);
                }
                dg0 onPanePaste = (dg0) pasteSlot;
                boolean scrollInvalid = composer.h(activity);
                Object scrollSlot = composer.O();
                if (scrollInvalid || scrollSlot == empty) {
                    scrollSlot = new dz0(activity, 2);
                    composer.l0(scrollSlot);
                }
                hg0 onPaneScroll = (hg0) scrollSlot;
                boolean resizeInvalid = composer.h(activity);
                Object resizeSlot = composer.O();
                if (resizeInvalid || resizeSlot == empty) {
                    resizeSlot = new dz0(activity, 3);
                    composer.l0(resizeSlot);
                }
                hg0 onPaneResize = (hg0) resizeSlot;
                boolean selectionInvalid = composer.h(activity);
                Object selectionSlot = composer.O();
                if (selectionInvalid || selectionSlot == empty) {
                    selectionSlot = new FloatingPaneGesture(activity, 0);
                    composer.l0(selectionSlot);
                }
                kg0 onPaneSelection = (kg0) selectionSlot;
                boolean tapInvalid = composer.h(activity);
                Object tapSlot = composer.O();
                if (tapInvalid || tapSlot == empty) {
                    tapSlot = new dz0(activity, 0);
                    composer.l0(tapSlot);
                }
                hg0 onPaneTap = (hg0) tapSlot;
                boolean longPressInvalid = composer.h(activity);
                Object longPressSlot = composer.O();
                if (longPressInvalid || longPressSlot == empty) {
                    longPressSlot = new MainActivityCallback(activity, 1);
                    composer.l0(longPressSlot);
                }
                dg0 onPaneLongPress = (dg0) longPressSlot;
                boolean addPaneInvalid = composer.f(uiState) | composer.h(activity);
                Object addPaneSlot = composer.O();
                if (addPaneInvalid || addPaneSlot == empty) {
                    addPaneSlot = new az0(activity, uiState, showAddPaneDialog);
                    composer.l0(addPaneSlot);
                }
                sf0 onAddPane = (sf0) addPaneSlot;
                boolean openDrawerInvalid = composer.h(activity);
                Object openDrawerSlot = composer.O();
                if (openDrawerInvalid || openDrawerSlot == empty) {
                    openDrawerSlot = new zy0(activity, 1);
                    composer.l0(openDrawerSlot);
                }
                sf0 onOpenDrawer = (sf0) openDrawerSlot;
                boolean swapInvalid = composer.h(activity);
                Object swapSlot = composer.O();
                if (swapInvalid || swapSlot == empty) {
                    swapSlot = new MainActivityCallback(activity, 2);
                    composer.l0(swapSlot);
                }
                dg0 onPaneSwap = (dg0) swapSlot;
                boolean detachInvalid = composer.h(activity);
                Object detachSlot = composer.O();
                if (detachInvalid || detachSlot == empty) {
                    detachSlot = new MainActivityCallback(activity, 3);
                    composer.l0(detachSlot);
                }
                dg0 onPaneDetach = (dg0) detachSlot;
                boolean dragInvalid = composer.h(activity);
                Object dragSlot = composer.O();
                if (dragInvalid || dragSlot == empty) {
                    dragSlot = new FloatingPaneGesture(activity, 1);
                    composer.l0(dragSlot);
                }
                kg0 onPaneDrag = (kg0) dragSlot;
                boolean maximizeInvalid = composer.h(activity);
                Object maximizeSlot = composer.O();
                if (maximizeInvalid || maximizeSlot == empty) {
                    maximizeSlot = new MainActivityCallback(activity, 4);
                    composer.l0(maximizeSlot);
                }
                dg0 onPaneMaximize = (dg0) maximizeSlot;
                boolean restoreInvalid = composer.h(activity);
                Object restoreSlot = composer.O();
                if (restoreInvalid || restoreSlot == empty) {
                    restoreSlot = new MainActivityCallback(activity, 5);
                    composer.l0(restoreSlot);
                }
                dg0 onPaneRestore = (dg0) restoreSlot;
                boolean moveInvalid = composer.f(uiState);
                Object moveSlot = composer.O();
                if (moveInvalid || moveSlot == empty) {
                    moveSlot = new StateCallback(uiState, 6);
                    composer.l0(moveSlot);
                }
                dg0 onPaneMove = (dg0) moveSlot;
                boolean renameInvalid = composer.h(controller);
                Object renameSlot = composer.O();
                if (renameInvalid || renameSlot == empty) {
                    renameSlot = new ez0(controller, renameTarget, 0);
                    composer.l0(renameSlot);
                }
                dg0 onPaneRename = (dg0) renameSlot;
                boolean showKeyboardInvalid = composer.h(keyboardController);
                Object showKeyboardSlot = composer.O();
                if (showKeyboardInvalid || showKeyboardSlot == empty) {
                    showKeyboardSlot = new fz0(keyboardController, 0);
                    composer.l0(showKeyboardSlot);
                }
                sf0 onShowKeyboard = (sf0) showKeyboardSlot;
                boolean hideKeyboardInvalid = composer.h(keyboardController);
                Object hideKeyboardSlot = composer.O();
                if (hideKeyboardInvalid || hideKeyboardSlot == empty) {
                    hideKeyboardSlot = new fz0(keyboardController, 1);
                    composer.l0(hideKeyboardSlot);
                }
                sf0 onHideKeyboard = (sf0) hideKeyboardSlot;
                boolean mouseInvalid = composer.h(activity);
                Object mouseSlot = composer.O();
                if (mouseInvalid || mouseSlot == empty) {
                    mouseSlot = new dz0(activity, 1);
                    composer.l0(mouseSlot);
                }
                hg0 onPaneMouse = (hg0) mouseSlot;
                boolean exitInvalid = composer.h(activity);
                Object exitSlot = composer.O();
                if (exitInvalid || exitSlot == empty) {
                    exitSlot = new MainActivityCallback(activity, 7);
                    composer.l0(exitSlot);
                }
                dz.j(panes, panesLayout, focusedPaneId, panesMode, onPaneFocus, onPaneClose, onLayoutChange, theme,
                        typeface, panesFontSize, onPaneZoom, panesInputEnabled, panesCompact, panesCursorVisible,
                        onPaneKey, onPaneText, onPaneCopy, onPanePaste, onPaneScroll, onPaneResize, onPaneSelection,
                        onPaneTap, onPaneLongPress, onAddPane, onOpenDrawer, paneModifier, onPaneSwap, onPaneDetach,
                        onPaneDrag, onPaneMaximize, onPaneRestore, onPaneMove, onPaneRename, panesSelectedIndex,
                        onShowKeyboard, onHideKeyboard, onPaneMouse, (dg0) exitSlot, composer, 16777216);
                boolean extraKeyInvalid = composer.h(activity) | composer.f(keySender);
                Object extraKeySlot = composer.O();
                if (extraKeyInvalid || extraKeySlot == empty) {
                    extraKeySlot = new KeyBarKeyHandler(activity, keySender, keyBarCtrl, ctrlActive, keyBarAlt, altActive, 1);
                    composer.l0(extraKeySlot);
                }
                dg0 onExtraKey = (dg0) extraKeySlot;
                if ((Boolean) showKeyBar.getValue()) {
                    composer.a0(-1747915860);
                    KeyBarAdapter.b(extraKeys, onExtraKey, vn0.I(baseModifier, 8.0F, 0.0F, 2), isKeyBarCtrl(keyBarCtrl),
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
                        toggleSlot = new m9(activity, ctrlActive, altActive, keySender, 5);
                        composer.l0(toggleSlot);
                    }
                    dg0 onToggleModifier = (dg0) toggleSlot;
                    boolean toolbarKeyInvalid = composer.h(activity) | composer.f(keySender);
                    Object toolbarKeySlot = composer.O();
                    if (toolbarKeyInvalid || toolbarKeySlot == empty) {
                        toolbarKeySlot = new h(activity, keySender, 15);
                        composer.l0(toolbarKeySlot);
                    }
                    dg0 onToolbarKey = (dg0) toolbarKeySlot;
                    Object expandSlot = composer.O();
                    if (expandSlot == empty) {
                        expandSlot = new StateCallback(toolbarExpanded, 7);
                        composer.l0(expandSlot);
                    }
                    dg0 onToggleExpanded = (dg0) expandSlot;
                    Object toolbarSelectSlot = composer.O();
                    if (toolbarSelectSlot == empty) {
                        toolbarSelectSlot = new i4(selectedIndex, pendingFocus, 18);
                        composer.l0(toolbarSelectSlot);
                    }
                    sf0 onToolbarSelect = (sf0) toolbarSelectSlot;
                    boolean toolbarMenuInvalid = composer.h(activity);
                    Object toolbarMenuSlot = composer.O();
                    if (toolbarMenuInvalid || toolbarMenuSlot == empty) {
                        toolbarMenuSlot = new zy0(activity, 2);
                        composer.l0(toolbarMenuSlot);
                    }
                    KeyBarAdapter.c(onToggleModifier, onToolbarKey, null, toolbarCtrl, toolbarAlt, onToggleExpanded,
                            onToolbarSelect, null, null, (sf0) toolbarMenuSlot, composer, 1769472);
                } else {
                    composer.a0(-1886502879);
                }
                composer.s();
                composer.r();
                composer.s();
            } else {
                composer.a0(-374830560);
                String splitId = uiStateOf(uiState).j;
                z31 terminalWeight = p32.d(kq.a(splitId != null ? uiStateOf(uiState).l : 1.0F));
                long black = PackedColors.BLACK;
                z31 terminalClip = vo.q(q2.u(terminalWeight, black));
                boolean sizeInvalid = composer.h(scope) | composer.f(cellSize) | composer.f(pendingWidth)
                        | composer.f(pendingHeight) | composer.h(activity);
                Object sizeSlot = composer.O();
                if (sizeInvalid || sizeSlot == empty) {
                    sizeSlot = new gz0(scope, orientationChanged, containerSize, layoutPending, dragAnchor, cellSize,
                            activity, pendingWidth, pendingHeight);
                    composer.l0(sizeSlot);
                }
                z31 sizedTerminal = i5.v(terminalClip, (dg0) sizeSlot);
                boolean tapInvalid = composer.h(terminalState) | composer.h(activity) | composer.f(cellSizeState);
                Object tapSlot = composer.O();
                if (tapInvalid || tapSlot == empty) {
                    tapSlot = new c01(terminalState, activity, cellSizeState, 0);
                    composer.l0(tapSlot);
                }
                z31 withTap = PointerInputModifier.a(sizedTerminal, activeId, (PointerInputEventHandler) tapSlot);
                boolean pressInvalid = composer.h(activity) | composer.f(cellSizeState);
                Object pressSlot = composer.O();
                if (pressInvalid || pressSlot == empty) {
                    pressSlot = new c01(activity, cellSizeState, lastTapPosition);
                    composer.l0(pressSlot);
                }
                z31 withPress = PointerInputModifier.a(withTap, activeId, (PointerInputEventHandler) pressSlot);
                boolean dragInvalid = composer.h(activity) | composer.f(cellSizeState) | composer.h(terminalState);
                Object dragSlot = composer.O();
                if (dragInvalid || dragSlot == empty) {
                    dragSlot = new SelectionDragHandler(activity, cellSizeState, lastTapPosition, terminalState);
                    composer.l0(dragSlot);
                }
                z31 withDrag = PointerInputModifier.a(withPress, activeId, (PointerInputEventHandler) dragSlot);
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
                z31 terminalModifier = withDrag.d(new ea2(activeId, compactKey, null, gestureHandler, 4));
                n21 terminalPolicy = ci.d(topStart, false);
                int terminalKeyHash = Long.hashCode(tm.v(composer));
                xg1 terminalLocals = composer.y();
                z31 terminalMaterialized = on.I(composer, terminalModifier);
                composer.e0();
                if (composer.C()) {
                    composer.k(nodeFactory);
                } else {
                    composer.o0();
                }
                gn1.E(setMeasurePolicy, composer, terminalPolicy);
                gn1.E(setLocals, composer, terminalLocals);
                a62.q(terminalKeyHash, composer, setKeyHash, composer);
                gn1.E(setModifier, composer, terminalMaterialized);
                if (!q82.W((String) backgroundImagePath.getValue())) {
                    composer.a0(-2022521815);
                    Context context = (Context) composer.j(AndroidCompositionLocals_androidKt.b());
                    boolean pathChanged = composer.f((String) backgroundImagePath.getValue());
                    Object bitmapSlot = composer.O();
                    if (pathChanged || bitmapSlot == empty) {
                        bitmapSlot = gn1.A(null);
                        composer.l0(bitmapSlot);
                    }
                    v71 backgroundBitmap = (v71) bitmapSlot;
                    String imagePath = (String) backgroundImagePath.getValue();
                    boolean loadInvalid = composer.f(backgroundBitmap) | composer.h(context)
                            | composer.f(backgroundImagePath);
                    Object loadSlot = composer.O();
                    if (loadInvalid || loadSlot == empty) {
                        MainScreenEffect loader = new MainScreenEffect(context, backgroundImagePath, backgroundBitmap, null, 2);
                        composer.l0(loader);
                        loadSlot = loader;
                    }
                    dz.h((hg0) loadSlot, composer, imagePath);
                    Bitmap bitmap = backgroundBitmapOf(backgroundBitmap);
                    if (bitmap == null) {
                        composer.a0(1727142121);
                        composer.s();
                    } else {
                        composer.a0(1727142122);
                        BackgroundImage.draw(ws2.h(bitmap),
                                vn0.n(p32.c(baseModifier), 1.0F - ((Number) backgroundOpacity.getValue()).floatValue())
                                .d(((Number) backgroundBlur.getValue()).floatValue() > 0.0F
                                ? wn0.q(((Number) backgroundBlur.getValue()).floatValue() * 25.0F) : baseModifier),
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
                            !q82.W((String) backgroundImagePath.getValue())
                            ? ((Number) backgroundOpacity.getValue()).floatValue() : 1.0F,
                            uiStateOf(uiState).e(), terminalState, go.e0(PackedColors.withAlpha(0.25F, colorScheme.b())),
                            go.e0(colorScheme.b()), (Boolean) cursorVisible.getValue(), p32.c(baseModifier), null,
                            zooming, composer, 16777288, 48, 4096);
                } else {
                    composer.a0(1496102408);
                }
                composer.s();
                ci.a(q2.u(p32.c(baseModifier), PackedColors.withAlpha(0.12F, black)), composer, 6);
                List selectionSnapshot = CollectionsKt.toList(terminalState.f);
                boolean snapshotInvalid = composer.h(terminalState) | composer.h(textToolbar) | composer.h(clipboard)
                        | composer.h(activity) | composer.f(activeId) | composer.f(contextMenuShown);
                Object snapshotSlot = composer.O();
                if (snapshotInvalid || snapshotSlot == empty) {
                    wz0 snapshotEffect = new wz0(terminalState, textToolbar, activeId, clipboard, activity,
                            contextMenuShown, null, 1);
                    composer.l0(snapshotEffect);
                    snapshotSlot = snapshotEffect;
                }
                dz.h((hg0) snapshotSlot, composer, selectionSnapshot);
                int anchorRow = terminalState.f();
                boolean anchorFlag = terminalState.e();
                float anchorRowTop = terminalState.f();
                float anchorTop = ((Number) ((CellSizePair) cellSizeState.getValue()).c()).floatValue() * anchorRowTop;
                float anchorRowBottom = terminalState.f() + 1;
                q2.n(textToolbar, anchorRow, anchorFlag, anchorTop,
                        ((Number) ((CellSizePair) cellSizeState.getValue()).c()).floatValue() * anchorRowBottom,
                        ((Number) ((CellSizePair) cellSizeState.getValue()).c()).floatValue(), composer, 0, 0);
                boolean modeChanged = composer.f((String) keyboardMode.getValue());
                Object imeOptionsSlot = composer.O();
                if (modeChanged || imeOptionsSlot == empty) {
                    String mode = (String) keyboardMode.getValue();
                    if (wn0.o(mode, "Strict")) {
                        imeOptionsSlot = new sp0(2, 120);
                    } else if (wn0.o(mode, "Legacy")) {
                        imeOptionsSlot = new sp0(1, 120);
                    } else {
                        imeOptionsSlot = new sp0(1, 121);
                    }
                    composer.l0(imeOptionsSlot);
                }
                sp0 imeOptions = (sp0) imeOptionsSlot;
                TextFieldValueBox textValue = imeTextValueOf(imeTextValue);
                z31 imeModifier = ws2.o(vn0.n(p32.j(baseModifier, 1.0F), 0.0F), focusRequester);
                Object imeFocusSlot = composer.O();
                if (imeFocusSlot == empty) {
                    imeFocusSlot = new m9(imeShown, imeActive, imeComposing, imeTextValue, 6);
                    composer.l0(imeFocusSlot);
                }
                z31 imeField = q2.E(imeModifier, (dg0) imeFocusSlot);
                boolean imeInputInvalid = composer.f(uiState) | composer.h(activity);
                Object imeInputSlot = composer.O();
                if (imeInputInvalid || imeInputSlot == empty) {
                    ImeInputHandler imeInput = new ImeInputHandler(activity, imeComposing, ctrlActive, altActive, keyBarCtrl, keyBarAlt, uiState,
                            imeTextValue, 1);
                    composer.l0(imeInput);
                    imeInputSlot = imeInput;
                }
                ng.a(textValue, (dg0) imeInputSlot, imeField, false, null, imeOptions, null, 0, 0, null, null, null,
                        null, composer, 0);
                composer.r();
                if (activeId != null) {
                    composer.a0(-252071862);
                    boolean menuShown = isContextMenuShown(contextMenuShown);
                    boolean copyInvalid = composer.h(activity) | composer.f(activeId);
                    Object copySlot = composer.O();
                    if (copyInvalid || copySlot == empty) {
                        copySlot = new hz0(activity, activeId, 0);
                        composer.l0(copySlot);
                    }
                    sf0 onCopy = (sf0) copySlot;
                    boolean pasteInvalid = composer.h(activity) | composer.f(activeId);
                    Object pasteSlot = composer.O();
                    if (pasteInvalid || pasteSlot == empty) {
                        pasteSlot = new hz0(activity, activeId, 1);
                        composer.l0(pasteSlot);
                    }
                    sf0 onPaste = (sf0) pasteSlot;
                    Iterator sessionIterator = uiStateOf(uiState).b.iterator();
                    Object activeMatch;
                    do {
                        if (!sessionIterator.hasNext()) {
                            activeMatch = null;
                            break;
                        }
                        activeMatch = sessionIterator.next();
                    } while (!wn0.o(((ir1) activeMatch).a, activeId));
                    ir1 activeInfo = (ir1) activeMatch;
                    boolean activeFlag = activeInfo != null && activeInfo.f;
                    sf0 onDetach;
                    if ((Boolean) detachEnabled.getValue()) {
                        composer.a0(-175914177);
                        boolean detachInvalid = composer.f(uiState) | composer.h(activity) | composer.f(activeId);
                        Object detachSlot = composer.O();
                        if (detachInvalid || detachSlot == empty) {
                            detachSlot = new SplitToggleAction(activity, uiState, activeId);
                            composer.l0(detachSlot);
                        }
                        onDetach = (sf0) detachSlot;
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
                    sf0 onRename = (sf0) renameSlot;
                    h41 menuItems = new h41(onCopy, onPaste, activeFlag, onDetach, splitOpen, onRename);
                    boolean dismissInvalid = composer.f(contextMenuShown) | composer.h(terminalState)
                            | composer.h(textToolbar);
                    Object dismissSlot = composer.O();
                    if (dismissInvalid || dismissSlot == empty) {
                        dismissSlot = new MenuDismissAction(terminalState, textToolbar, contextMenuShown, 0);
                        composer.l0(dismissSlot);
                    }
                    q2.l(menuShown, menuItems, (sf0) dismissSlot, composer, 0);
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
                        dividerSlot = new tp0(activity, uiState, 18);
                        composer.l0(dividerSlot);
                    }
                    hg0 onDividerDrag = (hg0) dividerSlot;
                    Object dragStartSlot = composer.O();
                    if (dragStartSlot == empty) {
                        dragStartSlot = new FlagAction(dividerDragging, 12);
                        composer.l0(dragStartSlot);
                    }
                    sf0 onDividerDragStart = (sf0) dragStartSlot;
                    Object dragEndSlot = composer.O();
                    if (dragEndSlot == empty) {
                        dragEndSlot = new FlagAction(dividerDragging, 13);
                        composer.l0(dragEndSlot);
                    }
                    vn0.i(onDividerDrag, onDividerDragStart, (sf0) dragEndSlot, composer, 432);
                    z31 splitWeight = p32.d(kq.a(1.0F - uiStateOf(uiState).l));
                    fc2 splitScreen = activity.getViewModel().m(splitId);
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
                        splitCopySlot = new hz0(activity, splitId, 2);
                        composer.l0(splitCopySlot);
                    }
                    sf0 onSplitCopy = (sf0) splitCopySlot;
                    boolean splitPasteInvalid = composer.h(activity) | composer.f(splitId);
                    Object splitPasteSlot = composer.O();
                    if (splitPasteInvalid || splitPasteSlot == empty) {
                        splitPasteSlot = new hz0(activity, splitId, 3);
                        composer.l0(splitPasteSlot);
                    }
                    sf0 onSplitPaste = (sf0) splitPasteSlot;
                    Iterator splitIterator = uiStateOf(uiState).b.iterator();
                    Object splitMatch;
                    do {
                        if (!splitIterator.hasNext()) {
                            splitMatch = null;
                            break;
                        }
                        splitMatch = splitIterator.next();
                    } while (!wn0.o(((ir1) splitMatch).a, splitId));
                    ir1 splitInfo = (ir1) splitMatch;
                    boolean splitFlag = splitInfo != null && splitInfo.f;
                    sf0 onSplitDetach;
                    if ((Boolean) detachEnabled.getValue()) {
                        composer.a0(-226284977);
                        boolean splitDetachInvalid = composer.h(activity);
                        Object splitDetachSlot = composer.O();
                        if (splitDetachInvalid || splitDetachSlot == empty) {
                            splitDetachSlot = new zy0(activity, 3);
                            composer.l0(splitDetachSlot);
                        }
                        onSplitDetach = (sf0) splitDetachSlot;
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
                    sf0 onSplitRename = (sf0) splitRenameSlot;
                    h41 splitMenu = new h41(onSplitCopy, onSplitPaste, splitFlag, onSplitDetach, true, onSplitRename);
                    boolean splitDragging = (Boolean) dividerDragging.getValue();
                    boolean splitFocusInvalid = composer.h(activity) | composer.f(uiState);
                    Object splitFocusSlot = composer.O();
                    if (splitFocusInvalid || splitFocusSlot == empty) {
                        splitFocusSlot = new i4(activity, uiState, 19);
                        composer.l0(splitFocusSlot);
                    }
                    sf0 onSplitFocus = (sf0) splitFocusSlot;
                    boolean splitKeyInvalid = composer.h(activity) | composer.f(splitId);
                    Object splitKeySlot = composer.O();
                    if (splitKeyInvalid || splitKeySlot == empty) {
                        KeyBarKeyHandler splitKeyHandler = new KeyBarKeyHandler(activity, splitId, ctrlActive, altActive, keyBarCtrl, keyBarAlt, 2);
                        composer.l0(splitKeyHandler);
                        splitKeySlot = splitKeyHandler;
                    }
                    dg0 onSplitKey = (dg0) splitKeySlot;
                    boolean splitTextInvalid = composer.f(splitId) | composer.h(activity);
                    Object splitTextSlot = composer.O();
                    if (splitTextInvalid || splitTextSlot == empty) {
                        splitTextSlot = new SplitSessionCallback(splitId, activity);
                        composer.l0(splitTextSlot);
                    }
                    dg0 onSplitText = (dg0) splitTextSlot;
                    boolean splitCloseInvalid = composer.h(activity);
                    Object splitCloseSlot = composer.O();
                    if (splitCloseInvalid || splitCloseSlot == empty) {
                        splitCloseSlot = new zy0(activity, 4);
                        composer.l0(splitCloseSlot);
                    }
                    sf0 onSplitClose = (sf0) splitCloseSlot;
                    Object splitImeSlot = composer.O();
                    if (splitImeSlot == empty) {
                        splitImeSlot = new StateCallback(imeActive, 9);
                        composer.l0(splitImeSlot);
                    }
                    dg0 onSplitImeChange = (dg0) splitImeSlot;
                    boolean splitScrollInvalid = composer.h(activity) | composer.f(splitId);
                    Object splitScrollSlot = composer.O();
                    if (splitScrollInvalid || splitScrollSlot == empty) {
                        splitScrollSlot = new hz0(activity, splitId, 4);
                        composer.l0(splitScrollSlot);
                    }
                    sf0 onSplitScroll = (sf0) splitScrollSlot;
                    boolean splitScrollEndInvalid = composer.h(activity) | composer.f(splitId);
                    Object splitScrollEndSlot = composer.O();
                    if (splitScrollEndInvalid || splitScrollEndSlot == empty) {
                        splitScrollEndSlot = new hz0(activity, splitId, 5);
                        composer.l0(splitScrollEndSlot);
                    }
                    sf0 onSplitScrollEnd = (sf0) splitScrollEndSlot;
                    boolean splitSelectionInvalid = composer.h(activity) | composer.f(splitId);
                    Object splitSelectionSlot = composer.O();
                    if (splitSelectionInvalid || splitSelectionSlot == empty) {
                        splitSelectionSlot = new oz0(activity, splitId, 0);
                        composer.l0(splitSelectionSlot);
                    }
                    Fn3 onSplitSelection = (Fn3) splitSelectionSlot;
                    boolean splitSwapInvalid = composer.h(activity);
                    Object splitSwapSlot = composer.O();
                    if (splitSwapInvalid || splitSwapSlot == empty) {
                        splitSwapSlot = new MainActivityCallback(activity, 9);
                        composer.l0(splitSwapSlot);
                    }
                    dg0 onSplitSwap = (dg0) splitSwapSlot;
                    boolean splitMaximizeInvalid = composer.h(activity);
                    Object splitMaximizeSlot = composer.O();
                    if (splitMaximizeInvalid || splitMaximizeSlot == empty) {
                        splitMaximizeSlot = new MainActivityCallback(activity, 10);
                        composer.l0(splitMaximizeSlot);
                    }
                    dg0 onSplitMaximize = (dg0) splitMaximizeSlot;
                    boolean splitShowKeyboardInvalid = composer.h(keyboardController);
                    Object splitShowKeyboardSlot = composer.O();
                    if (splitShowKeyboardInvalid || splitShowKeyboardSlot == empty) {
                        splitShowKeyboardSlot = new fz0(keyboardController, 2);
                        composer.l0(splitShowKeyboardSlot);
                    }
                    sf0 onSplitShowKeyboard = (sf0) splitShowKeyboardSlot;
                    boolean splitHideKeyboardInvalid = composer.h(keyboardController);
                    Object splitHideKeyboardSlot = composer.O();
                    if (splitHideKeyboardInvalid || splitHideKeyboardSlot == empty) {
                        splitHideKeyboardSlot = new fz0(keyboardController, 3);
                        composer.l0(splitHideKeyboardSlot);
                    }
                    sf0 onSplitHideKeyboard = (sf0) splitHideKeyboardSlot;
                    boolean splitTapInvalid = composer.h(activity) | composer.f(splitId);
                    Object splitTapSlot = composer.O();
                    if (splitTapInvalid || splitTapSlot == empty) {
                        splitTapSlot = new SplitSessionCallback(activity, splitId);
                        composer.l0(splitTapSlot);
                    }
                    dg0 onSplitTap = (dg0) splitTapSlot;
                    boolean splitMouseInvalid = composer.h(activity) | composer.f(splitId);
                    Object splitMouseSlot = composer.O();
                    if (splitMouseInvalid || splitMouseSlot == empty) {
                        splitMouseSlot = new oz0(activity, splitId, 1);
                        composer.l0(splitMouseSlot);
                    }
                    vn0.j(splitWeight, splitId, splitScreen, splitMode, theme, typeface, splitFontSize, splitFocused,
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
                dg0 onSplitExtraKey = (dg0) splitExtraKeySlot;
                if ((Boolean) showKeyBar.getValue()
                        && (isImeActive(imeActive) || !isCompact(compact) || isKeyboardRequested(keyboardRequested))) {
                    composer.a0(-216409183);
                    KeyBarAdapter.b(extraKeys, onSplitExtraKey, vn0.I(baseModifier, 8.0F, 0.0F, 2), isKeyBarCtrl(keyBarCtrl),
                            isKeyBarAlt(keyBarAlt), composer, 384, 0);
                } else {
                    composer.a0(-524073550);
                }
                composer.s();
                boolean toolbarVisible = (Boolean) showToolbar.getValue()
                        && (isImeActive(imeActive) || !isCompact(compact) || isKeyboardRequested(keyboardRequested));
                lx easing = m60.a;
                el2 enterSpec = ws2.M(120, 2, easing);
                Object enterOffsetSlot = composer.O();
                if (enterOffsetSlot == empty) {
                    enterOffsetSlot = new ToolbarSlideOffset(18);
                    composer.l0(enterOffsetSlot);
                }
                c90 enterTransition = x80.f(enterSpec, (dg0) enterOffsetSlot).a(x80.c(ws2.M(120, 6, null), 2));
                el2 exitSpec = ws2.M(120, 2, easing);
                Object exitOffsetSlot = composer.O();
                if (exitOffsetSlot == empty) {
                    exitOffsetSlot = new ToolbarSlideOffset(18);
                    composer.l0(exitOffsetSlot);
                }
                i5.b(toolbarVisible, null, enterTransition,
                        x80.g(exitSpec, (dg0) exitOffsetSlot).a(x80.d(ws2.M(120, 6, null), 2)), null,
                        vo.V(1990237676, new ToolbarVisibilityContent(activity, splitId, rootView, keyboardController, ctrlActive, altActive,
                                imeActive, toolbarExpanded, focusRequester, splitIndex, pendingFocus, toolbarOffset),
                                composer),
                        composer, 196608, 18);
                composer.s();
            }
            composer.r();
            if (!uiStateOf(uiState).d) {
                composer.a0(1438527794);
                // Edge strip that opens the drawer with a swipe
                z31 edgeModifier = p32.m(p32.b(boxScope.f(baseModifier, r60.h)), 24.0F);
                boolean edgeInvalid = composer.h(activity);
                Object edgeSlot = composer.O();
                if (edgeInvalid || edgeSlot == empty) {
                    edgeSlot = new EdgeSwipeHandler(1, activity);
                    composer.l0(edgeSlot);
                }
                PointerInputEventHandler edgeHandler = (PointerInputEventHandler) edgeSlot;
                ci.a(PointerInputModifier.a(edgeModifier, kotlin.Unit.INSTANCE, edgeHandler), composer, 0);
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
            dg0 onDrawerSelect = (dg0) drawerSelectSlot;
            boolean drawerCloseInvalid = composer.h(activity);
            Object drawerCloseSlot = composer.O();
            if (drawerCloseInvalid || drawerCloseSlot == empty) {
                drawerCloseSlot = new MainActivityCallback(activity, 12);
                composer.l0(drawerCloseSlot);
            }
            dg0 onDrawerClose = (dg0) drawerCloseSlot;
            boolean drawerCreateInvalid = composer.h(activity);
            Object drawerCreateSlot = composer.O();
            if (drawerCreateInvalid || drawerCreateSlot == empty) {
                drawerCreateSlot = new MainActivityCallback(activity, 13);
                composer.l0(drawerCreateSlot);
            }
            dg0 onDrawerCreate = (dg0) drawerCreateSlot;
            boolean drawerOpenSplitInvalid = composer.h(activity);
            Object drawerOpenSplitSlot = composer.O();
            if (drawerOpenSplitInvalid || drawerOpenSplitSlot == empty) {
                drawerOpenSplitSlot = new MainActivityCallback(activity, 14);
                composer.l0(drawerOpenSplitSlot);
            }
            dg0 onDrawerOpenSplit = (dg0) drawerOpenSplitSlot;
            boolean drawerSettingsInvalid = composer.h(activity);
            Object drawerSettingsSlot = composer.O();
            if (drawerSettingsInvalid || drawerSettingsSlot == empty) {
                drawerSettingsSlot = new MainActivityCallback(activity, 15);
                composer.l0(drawerSettingsSlot);
            }
            dg0 onDrawerSettings = (dg0) drawerSettingsSlot;
            boolean drawerRenameInvalid = composer.h(controller);
            Object drawerRenameSlot = composer.O();
            if (drawerRenameInvalid || drawerRenameSlot == empty) {
                drawerRenameSlot = new ez0(controller, renameTarget, 1);
                composer.l0(drawerRenameSlot);
            }
            dg0 onDrawerRename = (dg0) drawerRenameSlot;
            boolean drawerSplitInvalid = composer.h(activity) | composer.f(uiState);
            Object drawerSplitSlot = composer.O();
            if (drawerSplitInvalid || drawerSplitSlot == empty) {
                drawerSplitSlot = new SessionIdCallback(activity, uiState, 1);
                composer.l0(drawerSplitSlot);
            }
            dg0 onDrawerSplit = (dg0) drawerSplitSlot;
            boolean drawerAddPaneInvalid = composer.f(uiState) | composer.h(activity);
            Object drawerAddPaneSlot = composer.O();
            if (drawerAddPaneInvalid || drawerAddPaneSlot == empty) {
                drawerAddPaneSlot = new SessionIdCallback(activity, uiState, 2);
                composer.l0(drawerAddPaneSlot);
            }
            dg0 onDrawerAddPane = (dg0) drawerAddPaneSlot;
            boolean drawerDismissInvalid = composer.h(activity);
            Object drawerDismissSlot = composer.O();
            if (drawerDismissInvalid || drawerDismissSlot == empty) {
                drawerDismissSlot = new zy0(activity, 5);
                composer.l0(drawerDismissSlot);
            }
            sf0 onDrawerDismiss = (sf0) drawerDismissSlot;
            boolean drawerRuntimeInvalid = composer.h(activity);
            Object drawerRuntimeSlot = composer.O();
            if (drawerRuntimeInvalid || drawerRuntimeSlot == empty) {
                drawerRuntimeSlot = new zy0(activity, 6);
                composer.l0(drawerRuntimeSlot);
            }
            sf0 onDrawerRuntime = (sf0) drawerRuntimeSlot;
            boolean drawerMoveUpInvalid = composer.h(activity);
            Object drawerMoveUpSlot = composer.O();
            if (drawerMoveUpInvalid || drawerMoveUpSlot == empty) {
                drawerMoveUpSlot = new MainActivityCallback(activity, 17);
                composer.l0(drawerMoveUpSlot);
            }
            dg0 onDrawerMoveUp = (dg0) drawerMoveUpSlot;
            boolean drawerMoveDownInvalid = composer.h(activity);
            Object drawerMoveDownSlot = composer.O();
            if (drawerMoveDownInvalid || drawerMoveDownSlot == empty) {
                drawerMoveDownSlot = new MainActivityCallback(activity, 18);
                composer.l0(drawerMoveDownSlot);
            }
            dg0 onDrawerMoveDown = (dg0) drawerMoveDownSlot;
            boolean drawerCloseAllInvalid = composer.h(activity);
            Object drawerCloseAllSlot = composer.O();
            if (drawerCloseAllInvalid || drawerCloseAllSlot == empty) {
                drawerCloseAllSlot = new zy0(activity, 7);
                composer.l0(drawerCloseAllSlot);
            }
            dz.t(drawerOpen, drawerItems, sessions, null, currentId, onDrawerSelect, onDrawerClose, onDrawerCreate,
                    onDrawerOpenSplit, onDrawerSettings, onDrawerRename, drawerHighlight, drawerSplitId, onDrawerSplit,
                    drawerDetach, paneIdSet, onDrawerAddPane, drawerExpand, onDrawerDismiss, onDrawerRuntime,
                    onDrawerMoveUp, onDrawerMoveDown, (sf0) drawerCloseAllSlot, composer, 0);
            if (isSessionDialogShown(showSessionDialog)) {
                composer.a0(1445036554);
                List allSessions = uiStateOf(uiState).b;
                boolean sessionPickedInvalid = composer.h(activity);
                Object sessionPickedSlot = composer.O();
                if (sessionPickedInvalid || sessionPickedSlot == empty) {
                    sessionPickedSlot = new SessionIdCallback(activity, showSessionDialog, 3);
                    composer.l0(sessionPickedSlot);
                }
                dg0 onSessionPicked = (dg0) sessionPickedSlot;
                Object sessionDismissSlot = composer.O();
                if (sessionDismissSlot == empty) {
                    sessionDismissSlot = new FlagAction(showSessionDialog, 14);
                    composer.l0(sessionDismissSlot);
                }
                tm.f(384, (sf0) sessionDismissSlot, onSessionPicked, composer, allSessions);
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
                    ir1 candidateInfo = (ir1) candidate;
                    List currentPanes = uiStateOf(uiState).n;
                    if (currentPanes == null || !currentPanes.isEmpty()) {
                        Iterator paneIterator = currentPanes.iterator();
                        while (paneIterator.hasNext()) {
                            if (wn0.o(((FloatingPaneBase) paneIterator.next()).a, candidateInfo.a)) {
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
                dg0 onPanePicked = (dg0) panePickedSlot;
                Object paneDismissSlot = composer.O();
                if (paneDismissSlot == empty) {
                    paneDismissSlot = new FlagAction(showAddPaneDialog, 15);
                    composer.l0(paneDismissSlot);
                }
                tm.f(384, (sf0) paneDismissSlot, onPanePicked, composer, available);
            } else {
                composer.a0(1113137224);
            }
            composer.s();
            composer.r();
            return;
        }
        composer.U();
    }

    public static final boolean isZoomChanged(v71 state) {
        return (Boolean) state.getValue();
    }

    public static final boolean isContextMenuShown(v71 state) {
        return (Boolean) state.getValue();
    }

    public static final bn0 containerSizeOf(v71 state) {
        return (bn0) state.getValue();
    }

    public static final Bitmap backgroundBitmapOf(v71 state) {
        return (Bitmap) state.getValue();
    }

    public static final o01 uiStateOf(v71 state) {
        return (o01) state.getValue();
    }

    public static final boolean isKeyboardRequested(v71 state) {
        return (Boolean) state.getValue();
    }

    public static final int splitIndexOf(IntStateBox state) {
        return state.getIntValue();
    }

    public static final boolean isImeShown(v71 state) {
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

    public static final boolean QuickStartScreen(v71 state) {
        return (Boolean) state.getValue();
    }

    public final TerminalEmulator getActiveSession() {
        mh1 state = inputState;
        o01 value = (o01) getViewModel().h.source.getValue();
        String sessionId;
        if (state.a) {
            sessionId = value.p;
            if (sessionId == null) {
                sessionId = value.c;
            }
        } else if (state.c) {
            sessionId = state.d;
            if (sessionId == null) {
                sessionId = value.c;
            }
        } else {
            sessionId = value.c;
        }
        if (sessionId != null) {
            uc2 session = (uc2) getViewModel().l.get(sessionId);
            if (session != null) {
                return session.B;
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
                String sequence = wb2.a((char) arrow, applicationCursor);
                inputState.a(getViewModel(), x82.L(sequence, repeat));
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
                ac action = matched.d;
                z01 viewModel = getViewModel();
                mh1 state = inputState;
                an target = MainJumpTarget.c;
                SplitJumpTarget splitTarget = SplitJumpTarget.c;
                boolean panesMode = state.a;
                boolean splitFocused = state.c;
                o01 value = (o01) viewModel.h.source.getValue();
                String paneId = value.p;
                String activeId = value.c;
                if (paneId == null) {
                    paneId = activeId;
                }
                String splitId = value.j;
                switch (action.ordinal()) {
                    case 0:
                        viewModel.s();
                        return true;
                    case 1:
                        viewModel.x();
                        return true;
                    case 2:
                        viewModel.o();
                        return true;
                    case 3:
                        viewModel.r();
                        return true;
                    case 4:
                        if (panesMode) {
                            activeId = paneId;
                        } else if (splitFocused) {
                            activeId = splitId;
                        }
                        if (activeId != null) {
                            viewModel.R(activeId);
                            return true;
                        }
                        break;
                    case 5:
                        viewModel.t();
                        return true;
                    case 6:
                        viewModel.P(null);
                        return true;
                    case 7: {
                        p62 orientation = value.k;
                        p62 horizontal = p62.Horizontal;
                        p62 toggled = orientation == horizontal ? p62.Vertical : horizontal;
                        UpdatableStateFlow stateFlow = viewModel.g;
                        stateFlow.i(null,
                                o01.a((o01) stateFlow.getValue(), null, null, null, false, 0, 0, null, 0, 0, null,
                                toggled, 0.0F, false, null, null, null, 64511));
                        return true;
                    }
                    case 8: {
                        sf0 callback = state.e;
                        if (callback != null) {
                            callback.a();
                            return true;
                        }
                        break;
                    }
                    case 9:
                        viewModel.M(!value.m);
                        return true;
                    case 10:
                        viewModel.Q();
                        return true;
                    case 11:
                        if (paneId != null) {
                            viewModel.p(paneId);
                            return true;
                        }
                        break;
                    case 12:
                        if (paneId != null) {
                            viewModel.E(paneId);
                            return true;
                        }
                        break;
                    case 13:
                        if (paneId != null) {
                            viewModel.l(paneId);
                            return true;
                        }
                        break;
                    case 14:
                        viewModel.v();
                        return true;
                    case 15:
                        viewModel.q(1);
                        return true;
                    case 16:
                        viewModel.q(-1);
                        return true;
                    case 17:
                        viewModel.N(!value.d);
                        return true;
                    case 18:
                        if (splitFocused) {
                            viewModel.k(20.0F);
                            return true;
                        }
                        viewModel.j(20.0F);
                        return true;
                    case 19:
                        if (splitFocused) {
                            viewModel.k(-20.0F);
                            return true;
                        }
                        viewModel.j(-20.0F);
                        return true;
                    case 20:
                        if (splitFocused) {
                            viewModel.k(-1E06F);
                            return true;
                        }
                        viewModel.j(-1E06F);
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
                        viewModel.w(false, target);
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
                        viewModel.w(true, target);
                        return true;
                    case 23: {
                        sf0 callback = state.f;
                        if (callback != null) {
                            callback.a();
                            return true;
                        }
                        break;
                    }
                    case 24: {
                        sf0 callback = state.g;
                        if (callback != null) {
                            callback.a();
                            return true;
                        }
                        break;
                    }
                    case 25: {
                        sf0 callback = state.h;
                        if (callback != null) {
                            callback.a();
                            return true;
                        }
                        break;
                    }
                    default:
                        pq1.a();
                        return false;
                }
            }
        } else {
            sf0 shortcut;
            if (event.isCtrlPressed() && !event.isAltPressed() && !event.isMetaPressed()) {
                mh1 state = inputState;
                int keyCode = event.getKeyCode();
                if (keyCode == 7) {
                    shortcut = state.h;
                } else if (keyCode == 81) {
                    shortcut = state.f;
                } else if (keyCode == 144) {
                    shortcut = state.h;
                } else if (keyCode == 69) {
                    shortcut = state.g;
                } else if (keyCode == 70) {
                    shortcut = state.f;
                } else if (keyCode == 156) {
                    shortcut = state.g;
                } else if (keyCode == 157) {
                    shortcut = state.f;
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
                    if (reportAllKeys != 0 && (sequence = lh1.a(event, keyboardFlags, false)) != null) {
                        break encode;
                    }
                    // Modifier keys alone produce no output
                    if (keyCode == 143 || keyCode >= 57 && keyCode <= 60 || keyCode >= 113 && keyCode <= 118) {
                        sequence = "";
                        break encode;
                    }
                    if (keyboardFlags != 0) {
                        sequence = lh1.a(event, keyboardFlags, false);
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
                            sequence = a62.i("\u001b[27;", modifierParam, ";", controlCode, "~");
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
                        if (wn0.o(backspaceMode, Boolean.TRUE)) {
                            sequence = "\b";
                        } else if (wn0.o(backspaceMode, Boolean.FALSE)) {
                            sequence = "\u007f";
                        } else {
                            if (backspaceMode != null) {
                                pq1.a();
                                return false;
                            }
                            sequence = keyProfile.d;
                        }
                    } else if (keyCode == 92) {
                        sequence = lh1.h(modifierParam, 5, modified);
                    } else if (keyCode == 93) {
                        sequence = lh1.h(modifierParam, 6, modified);
                    } else if (keyCode == 111) {
                        sequence = "\u001b";
                    } else if (keyCode == 112) {
                        sequence = lh1.h(modifierParam, 3, modified);
                    } else {
                        switch (keyCode) {
                            case 19:
                                sequence = lh1.g(modified, modifierParam, 'A', wb2.a('A', applicationCursor));
                                break;
                            case 20:
                                sequence = lh1.g(modified, modifierParam, 'B', wb2.a('B', applicationCursor));
                                break;
                            case 21:
                                sequence = lh1.g(modified, modifierParam, 'D', wb2.a('D', applicationCursor));
                                break;
                            case 22:
                                sequence = lh1.g(modified, modifierParam, 'C', wb2.a('C', applicationCursor));
                                break;
                            case 122:
                                sequence = lh1.g(modified, modifierParam, 'H',
                                        applicationCursor ? keyProfile.f : keyProfile.e);
                                break;
                            case 123:
                                sequence = lh1.g(modified, modifierParam, 'F',
                                        applicationCursor ? keyProfile.h : keyProfile.g);
                                break;
                            case 124:
                                sequence = lh1.h(modifierParam, 2, modified);
                                break;
                            case 131:
                                sequence = lh1.g(modified, modifierParam, 'P', keyProfile.b(1));
                                break;
                            case 132:
                                sequence = lh1.g(modified, modifierParam, 'Q', keyProfile.b(2));
                                break;
                            case 133:
                                sequence = lh1.g(modified, modifierParam, 'R', keyProfile.b(3));
                                break;
                            case 134:
                                sequence = lh1.g(modified, modifierParam, 'S', keyProfile.b(4));
                                break;
                            case 135:
                                sequence = lh1.h(modifierParam, 15, modified);
                                break;
                            case 136:
                                sequence = lh1.h(modifierParam, 17, modified);
                                break;
                            case 137:
                                sequence = lh1.h(modifierParam, 18, modified);
                                break;
                            case 138:
                                sequence = lh1.h(modifierParam, 19, modified);
                                break;
                            case 139:
                                sequence = lh1.h(modifierParam, 20, modified);
                                break;
                            case 140:
                                sequence = lh1.h(modifierParam, 21, modified);
                                break;
                            case 141:
                                sequence = lh1.h(modifierParam, 23, modified);
                                break;
                            case 142:
                                sequence = lh1.h(modifierParam, 24, modified);
                                break;
                            default:
                                sequence = null;
                                break;
                        }
                    }
                    if (sequence != null) {
                        boolean modifierInSequence = modified && lh1.a.contains(Integer.valueOf(keyCode));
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
                                || q82.R("[\\]^_?", (char) character);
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
                            sequence = a62.i("\u001b[27;", modifierParam, ";",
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
                        mh1 state = inputState;
                        if (!state.a) {
                            o01 value = (o01) getViewModel().h.source.getValue();
                            String splitId = state.d;
                            boolean splitFocused = state.c && splitId != null;
                            String targetId = splitFocused ? splitId : value.c;
                            Iterator sessionIterator = value.b.iterator();
                            Object sessionMatch;
                            do {
                                if (!sessionIterator.hasNext()) {
                                    sessionMatch = null;
                                    break;
                                }
                                sessionMatch = sessionIterator.next();
                            } while (!wn0.o(((ir1) sessionMatch).a, targetId));
                            ir1 targetInfo = (ir1) sessionMatch;
                            boolean exited = targetInfo != null && targetInfo.e;
                            boolean enterPressed = event.getKeyCode() == 66 || event.getKeyCode() == 160;
                            // Enter on a finished session closes it
                            if (exited && enterPressed) {
                                this.lastDownTime = event.getDownTime();
                                if (splitFocused) {
                                    getViewModel().y(splitId);
                                    return true;
                                }
                                if (getViewModel().r()) {
                                    finish();
                                    return true;
                                }
                                return true;
                            }
                            if (sequence.equals("\u0004")) {
                                z01 viewModel = getViewModel();
                                if (splitFocused) {
                                    viewModel.z(splitId);
                                    return true;
                                }
                                viewModel.x();
                                return true;
                            }
                        }
                        inputState.a(getViewModel(), sequence);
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
                                    releaseSequence = lh1.a(event, keyboardFlags, true);
                                    break release;
                                }
                                if (reportAllKeys != 0) {
                                    releaseSequence = lh1.a(event, keyboardFlags, true);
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
                                inputState.a(getViewModel(), releaseSequence);
                            }
                        }
                    }
                }
            }
        }
        return true;
    }

    public final z01 getViewModel() {
        return (z01) viewModelLazy.getValue();
    }

    public final void handleIntent(Intent intent) {
        String stringExtra;
        if (intent != null) {
            stringExtra = intent.getStringExtra("com.weldenex.app.extra.RUNTIME_ID");
        } else {
            stringExtra = null;
        }
        if (stringExtra != null && !q82.W(stringExtra)) {
            getViewModel().C(stringExtra);
        }
        if (intent != null && intent.getBooleanExtra("com.weldenex.app.extra.OPEN_DRAWER", false)) {
            getViewModel().N(true);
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
        ns ns1 = new ns(this);
        ns1.setViewCompositionStrategy(gy1.r);
        jz startupTask = new jz(this, null, 6);
        boolean startupFlag = (Boolean) dz.U(EmptyCoroutineContext.INSTANCE, startupTask);
        ActivityContent rootContent = new ActivityContent(1);
        rootContent.f = this;
        rootContent.e = startupFlag;
        VarHandle.storeStoreFence();
        ns1.setContent(new pr(275575774, true, rootContent));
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
        for (uc2 session : (Collection<uc2>) getViewModel().l.values()) {
            TerminalEmulator emulator = session.B;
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
