/*
 * Builds a terminal color settings screen in Compose and holds the helpers it uses to turn user
 * text into colors. TerminalSettingsScreen reads each setting as observed state from the settings
 * store, parses the stored palette text into an int array, and passes those states into the
 * scaffold content. PaletteSection edits that array: it shows the text and background fields, a
 * live ls-style preview, one row per ANSI slot with a hex field and a swatch button, and a
 * searchable named-color dialog for whichever slot was picked. Every composable follows the same
 * pattern: it builds a bit mask of changed arguments, then either emits its layout or skips.
 * Afterwards it stores a restart object holding its own arguments. Callback objects are rebuilt
 * only when one of their keys changes, and their fields are fenced before the object is stored or
 * passed on.
 */
package unnamed;

import android.content.Context;
import android.graphics.Color;

import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;
import androidx.datastore.preferences.core.Preferences;

import java.lang.invoke.VarHandle;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

import org.json.JSONObject;

/**
 * Static-only holder; all members are static, and the abstract modifier means the class itself is
 * never instantiated.
 */
public abstract class TerminalColorsKt {

    // ─── Color parsing ────────────────────────────────────────────────────────

    /** Parses a color string, adding a leading '#' when missing; returns null when it is not a valid color. */
    public static final Integer parseColor(String raw) {
        // raw is used unchanged when the check reports it already begins with '#'; otherwise a '#'
        // is put in front, so "112233" and "#112233" reach Color.parseColor in the same form.
        String normalized = StringEdits.N(raw, "#", false) ? raw : "#" + raw;
        try {
            return Integer.valueOf(Color.parseColor(normalized));
        } catch (IllegalArgumentException e) {
            return null;
        }
    }

    /** Accepted names for each of the 16 ANSI palette slots, in slot order. */
    public static final List colorAliases = ListAndModifierCalls.G(new List[]{ListAndModifierCalls.G(new String[]{"black", "color0", "ansi0", "0"}), ListAndModifierCalls.G(new String[]{"red", "color1", "ansi1", "1"}), ListAndModifierCalls.G(new String[]{"green", "color2", "ansi2", "2"}), ListAndModifierCalls.G(new String[]{"yellow", "color3", "ansi3", "3"}), ListAndModifierCalls.G(new String[]{"blue", "color4", "ansi4", "4"}), ListAndModifierCalls.G(new String[]{"magenta", "color5", "ansi5", "5"}), ListAndModifierCalls.G(new String[]{"cyan", "color6", "ansi6", "6"}), ListAndModifierCalls.G(new String[]{"white", "color7", "ansi7", "7"}), ListAndModifierCalls.G(new String[]{"brightblack", "bright_black", "br_black", "color8", "ansi8", "8"}), ListAndModifierCalls.G(new String[]{"brightred", "bright_red", "br_red", "color9", "ansi9", "9"}), ListAndModifierCalls.G(new String[]{"brightgreen", "bright_green", "br_green", "color10", "ansi10", "10"}), ListAndModifierCalls.G(new String[]{"brightyellow", "bright_yellow", "br_yellow", "color11", "ansi11", "11"}), ListAndModifierCalls.G(new String[]{"brightblue", "bright_blue", "br_blue", "color12", "ansi12", "12"}), ListAndModifierCalls.G(new String[]{"brightmagenta", "bright_magenta", "br_magenta", "color13", "ansi13", "13"}), ListAndModifierCalls.G(new String[]{"brightcyan", "bright_cyan", "br_cyan", "color14", "ansi14", "14"}), ListAndModifierCalls.G(new String[]{"brightwhite", "bright_white", "br_white", "color15", "ansi15", "15"})});

    /** Returns the first of the given keys whose value parses as a color. */
    public static final Integer optColor(JSONObject obj, String... keys) {
        // Keys are tried strictly in the order given, so earlier keys win. With no keys, the loop
        // returns null straight away.
        int length = keys.length;
        int i = 0;
        while (true) {
            if (i >= length) {
                return null;
            }
            String key = keys[i];
            // A key that is present but whose value fails parseColor does not end the search. For
            // keys ("fg", "foreground") and an object where fg is "zzz" and foreground is
            // "#112233", fg is skipped and the color from foreground is returned.
            if (obj.has(key)) {
                String optString = obj.optString(key);
                Integer parsed = parseColor(optString);
                if (parsed != null) {
                    return parsed;
                }
            }
            i++;
        }
    }

    /**
     * Emits a row with one clickable chip per ColorEntry in ThemePresets.schemes, in list order.
     * Each chip's click object holds both onSelect and its entry, and each chip's content object
     * holds the entry.
     */
    public static final void ItemChips(OneArgCallback onSelect, ComposerBridge composer, int changed) {
        composer.c0(1968705305);
        // Bit 2 is set when onSelect is unchanged and bit 4 when it changed, on top of whatever
        // the caller put in changed. With changed 0 and an unchanged callback, dirty is 2, so
        // (dirty & 3) != 2 is false.
        int dirty = changed | (composer.h(onSelect) ? 4 : 2);
        if (composer.R(dirty & 1, (dirty & 3) != 2)) {
            ModifierRef scrollModifier = PaddingAndScroll.L(Sizing.a, PaddingAndScroll.K(composer), false);
            RowMeasureFace rowPolicy = RowPolicies.a(ArrangementValues.M(8.0F), NodeSettersAndAlignments.n, composer, 6);
            int keyHash = Long.hashCode(composer.T);
            CompositionLocalsMap locals = composer.l();
            ModifierRef materialized = ListAndModifierCalls.I(composer, scrollModifier);
            ComposeUiNodes.b.getClass();
            composer.e0();
            if (composer.S) {
                composer.k(NodeConstructor.S);
            } else {
                composer.o0();
            }
            SnapshotStates.E(NodeSettersAndAlignments.y, composer, rowPolicy);
            SnapshotStates.E(NodeSettersAndAlignments.x, composer, locals);
            Integer keyHashValue = keyHash;
            SnapshotStates.E(NodeSettersAndAlignments.z, composer, keyHashValue);
            SnapshotStates.C(composer);
            SnapshotStates.E(NodeSettersAndAlignments.w, composer, materialized);
            composer.a0(1384530517);
            // The ThemePresets.schemes list is cast to ColorEntry elements. Any other element type
            // fails with ClassCastException here.
            for (ColorEntry entry : (List<ColorEntry>) ThemePresets.schemes) {
                // The handler is rebuilt when onSelect changed (dirty & 0xe equals 4) or the entry
                // itself reports a change. Otherwise the object read back from the slot is reused,
                // so chip clicks keep the same handler across passes.
                boolean keys = (dirty & 0xe) == 4 | composer.h(entry);
                Object remembered = composer.O();
                if (keys || remembered == SlotMarkers.a) {
                    ChipTapHandler handler = new ChipTapHandler(2);
                    remembered = handler;
                    handler.onSelect = onSelect;
                    handler.entry = entry;
                    // The fence orders the two field stores before the handler reference is
                    // published into the slot, so anything reading the stored handler sees both
                    // fields set.
                    VarHandle.storeStoreFence();
                    composer.l0(remembered);
                }
                NoArgCallback onClick = (NoArgCallback) remembered;
                ChipContent content = new ChipContent(9);
                content.entry = entry;
                VarHandle.storeStoreFence();
                DialogsAndButtons.i(onClick, null, false, null, null, null, null, LambdaAndClip.V(-647430202, content, composer), composer, 805306368, 510);
            }
            composer.p(false);
            composer.p(true);
        } else {
            composer.U();
        }
        // The restart object holds only onSelect, since that is this function's only input besides
        // the composer and changed.
        RecomposeScopeRef scope = composer.t();
        if (scope != null) {
            ItemChipLambda restart = new ItemChipLambda(27);
            restart.onSelect = onSelect;
            VarHandle.storeStoreFence();
            scope.d = restart;
        }
    }

    /**
     * Draws a sample terminal block on the chosen background: a prompt line in the text color, one
     * ls output line whose words take palette slots, and a strip of 16 swatches.
     */
    public static final void LsColorPreview(int[] palette, String textColor, String backgroundColor, ComposerBridge composer, int changed) {
        composer.c0(-1118205935);
        // Each argument gets its own two-bit pair: palette 4/2, textColor 32/16, backgroundColor
        // 256/128. 0x93 is 1|2|16|128, and 146 is 2|16|128, so the body is skipped only when all
        // three report unchanged and bit 0 is clear.
        int dirty = changed | (composer.h(palette) ? 4 : 2) | (composer.f(textColor) ? 32 : 16) | (composer.f(backgroundColor) ? 256 : 128);
        if (composer.R(dirty & 1, (dirty & 0x93) != 146)) {
            Integer parsedBackground = parseColor(backgroundColor);
            // An unparsable or empty backgroundColor does not break the preview; the fixed ARGB
            // fallback is used instead.
            int background = parsedBackground != null ? parsedBackground.intValue() : -16777216;
            Integer parsedText = parseColor(textColor);
            // The text color falls back the same way. This fallback equals textDefault in
            // TerminalSettingsScreen, so a bad entry previews like the stored default.
            int text = parsedText != null ? parsedText.intValue() : -1644826;
            FillSizeModifier fillWidth = Sizing.a;
            ModifierRef boxModifier = PaddingAndScroll.G(DocumentPickerContract.t(fillWidth, ColorPacking.b(background), RoundedCorners.a(8.0F)), 12.0F);
            ColumnMeasureFace columnPolicy = ColumnPolicies.a(ArrangementValues.g, NodeSettersAndAlignments.p, composer, 0);
            int keyHash = Long.hashCode(composer.T);
            CompositionLocalsMap locals = composer.l();
            ModifierRef materialized = ListAndModifierCalls.I(composer, boxModifier);
            ComposeUiNodes.b.getClass();
            composer.e0();
            boolean inserting = composer.S;
            LayoutNodeFactory nodeFactory = NodeConstructor.S;
            if (inserting) {
                composer.k(nodeFactory);
            } else {
                composer.o0();
            }
            LayoutNodeSetter setMeasurePolicy = NodeSettersAndAlignments.y;
            SnapshotStates.E(setMeasurePolicy, composer, columnPolicy);
            LayoutNodeSetter setLocals = NodeSettersAndAlignments.x;
            SnapshotStates.E(setLocals, composer, locals);
            Integer keyHashValue = keyHash;
            LayoutNodeSetter setCompositeKeyHash = NodeSettersAndAlignments.z;
            SnapshotStates.E(setCompositeKeyHash, composer, keyHashValue);
            SnapshotStates.C(composer);
            LayoutNodeSetter setModifier = NodeSettersAndAlignments.w;
            SnapshotStates.E(setModifier, composer, materialized);
            long textColorValue = ColorPacking.b(text);
            WrappedLocal typography = TypographyLocal.a;
            TextStyleRef style = ((TypographyStyles) composer.j(typography)).l;
            FontFamilyRef monospace = FontFamilies.c;
            // The prompt line uses the monospace family and the typography style read from the
            // composer, so its width matches the ls line below it.
            MaterialText.b("user@terminator:~$ ls --color", null, textColorValue, 0L, null, monospace, 0L, 0L, 0, false, 0, 0, style, composer, 6, 0, 130938);
            AnnotatedTextBuilder builder = new AnnotatedTextBuilder();
            builder.b("docs  ");
            // "docs  " is appended before any style is opened, so it keeps the base text color.
            // The following words use slots 4, 2, 1, 3, 5 and 6 in that order: src/, run.sh,
            // error, warn, img.png and link.
            int srcStyle = builder.d(new ColorSpanStyle(colorAt(palette, 4), 0L, null, null, null, null, null, 0L, null, null, null, 0L, null, null, 65534));
            try {
                builder.b("src/  ");
            } finally {
                builder.c(srcStyle);
            }
            int runStyle = builder.d(new ColorSpanStyle(colorAt(palette, 2), 0L, null, null, null, null, null, 0L, null, null, null, 0L, null, null, 65534));
            try {
                builder.b("run.sh  ");
            } finally {
                builder.c(runStyle);
            }
            int errorStyle = builder.d(new ColorSpanStyle(colorAt(palette, 1), 0L, null, null, null, null, null, 0L, null, null, null, 0L, null, null, 65534));
            try {
                builder.b("error  ");
            } finally {
                builder.c(errorStyle);
            }
            int warnStyle = builder.d(new ColorSpanStyle(colorAt(palette, 3), 0L, null, null, null, null, null, 0L, null, null, null, 0L, null, null, 65534));
            try {
                builder.b("warn  ");
            } finally {
                builder.c(warnStyle);
            }
            int imageStyle = builder.d(new ColorSpanStyle(colorAt(palette, 5), 0L, null, null, null, null, null, 0L, null, null, null, 0L, null, null, 65534));
            try {
                builder.b("img.png  ");
            } finally {
                builder.c(imageStyle);
            }
            int linkStyle = builder.d(new ColorSpanStyle(colorAt(palette, 6), 0L, null, null, null, null, null, 0L, null, null, null, 0L, null, null, 65534));
            try {
                builder.b("link");
            } finally {
                builder.c(linkStyle);
            }
            // The finished annotated string keeps its per-word span colors; the base color and
            // monospace family passed here apply only where no span overrides them, which is "docs
            // ".
            MaterialText.c(builder.e(), null, ColorPacking.b(text), 0L, monospace, 0L, 0L, 0, false, 0, 0, null, null, ((TypographyStyles) composer.j(typography)).l, composer, 0);
            SpacerLayout.a(composer, Sizing.e(ModifierCompanion.a, 8.0F));
            RowMeasureFace rowPolicy = RowPolicies.a(ArrangementValues.e, NodeSettersAndAlignments.n, composer, 0);
            int rowKeyHash = Long.hashCode(composer.T);
            CompositionLocalsMap rowLocals = composer.l();
            ModifierRef rowMaterialized = ListAndModifierCalls.I(composer, fillWidth);
            composer.e0();
            if (composer.S) {
                composer.k(nodeFactory);
            } else {
                composer.o0();
            }
            SnapshotStates.E(setMeasurePolicy, composer, rowPolicy);
            SnapshotStates.E(setLocals, composer, rowLocals);
            ConcatAndKeyHash.q(rowKeyHash, composer, setCompositeKeyHash, composer);
            SnapshotStates.E(setModifier, composer, rowMaterialized);
            composer.a0(-1705118982);
            // One swatch per palette slot
            for (int i = 0; i < 16; i++) {
                // Every swatch gets the same weight of 1, so the 16 boxes share the row width
                // equally. colorAt turns any slot past the palette's end into 0, so a short
                // palette still yields 16 boxes.
                BoxLayouts.a(DocumentPickerContract.t(Sizing.e(new RowWeightModifier(1.0F, true), 16.0F), colorAt(palette, i), TweenAndShape.s), composer, 0);
            }
            composer.p(false);
            composer.p(true);
            composer.p(true);
        } else {
            composer.U();
        }
        RecomposeScopeRef scope = composer.t();
        if (scope != null) {
            PreviewLambda restart = new PreviewLambda(16);
            restart.palette = palette;
            restart.textColor = textColor;
            restart.backgroundColor = backgroundColor;
            VarHandle.storeStoreFence();
            scope.d = restart;
        }
    }

    /** Packed color of the given palette slot; 0 is used when the slot is out of range. */
    public static final long colorAt(int[] palette, int index) {
        // The bounds check covers negative indexes too, so colorAt(palette, -1) and
        // colorAt(palette, 16) on a 16-entry array both pass 0 to the packing call instead of
        // throwing.
        return ColorPacking.b(index >= 0 && index < palette.length ? palette[index] : 0);
    }

    /**
     * Lays out the full palette editor in one column. selectedIndex is local remembered state:
     * null means no search dialog, and an index means the dialog edits that slot. Changes leave
     * only through the three callbacks; the palette array itself is not written here.
     */
    public static final void PaletteSection(int[] palette, String textColor, String backgroundColor, TwoArgCallback onPaletteChange, OneArgCallback onTextColorChange, OneArgCallback onBackgroundColorChange, ComposerBridge composer, int changed) {
        LayoutNodeSetter setModifier = NodeSettersAndAlignments.w;
        LayoutNodeSetter setCompositeKeyHash = NodeSettersAndAlignments.z;
        LayoutNodeSetter setLocals = NodeSettersAndAlignments.x;
        LayoutNodeSetter setMeasurePolicy = NodeSettersAndAlignments.y;
        VerticalArrangementRef verticalArrangement = ArrangementValues.g;
        HorizontalAlignmentRef horizontalAlignment = NodeSettersAndAlignments.p;
        composer.c0(-2047158133);
        // Six two-bit pairs are packed: palette 4/2, textColor 32/16, backgroundColor 256/128,
        // onPaletteChange 2048/1024, onTextColorChange 16384/8192, onBackgroundColorChange
        // 131072/65536. 74898 is the sum of all the "unchanged" bits (2+16+128+1024+8192+65536),
        // and 74899 adds bit 0.
        int dirty = changed | (composer.h(palette) ? 4 : 2) | (composer.f(textColor) ? 32 : 16) | (composer.f(backgroundColor) ? 256 : 128) | (composer.h(onPaletteChange) ? 2048 : 1024) | (composer.h(onTextColorChange) ? 16384 : 8192) | (composer.h(onBackgroundColorChange) ? 131072 : 65536);
        if (composer.R(dirty & 1, (dirty & 74899) != 74898)) {
            // The selected-slot state is created only on the first pass; after that the same state
            // object is read back, so a picked slot survives recomposition.
            Object remembered = composer.O();
            EmptySlotMarker empty = SlotMarkers.a;
            if (remembered == empty) {
                remembered = SnapshotStates.A(null);
                composer.l0(remembered);
            }
            MutableStateRef selectedIndex = (MutableStateRef) remembered;
            ColumnMeasureFace columnPolicy = ColumnPolicies.a(verticalArrangement, horizontalAlignment, composer, 0);
            int keyHash = Long.hashCode(composer.T);
            CompositionLocalsMap locals = composer.l();
            ModifierCompanion modifierCompanion = ModifierCompanion.a;
            ModifierRef materialized = ListAndModifierCalls.I(composer, modifierCompanion);
            ComposeUiNodes.b.getClass();
            composer.e0();
            boolean inserting = composer.S;
            LayoutNodeFactory nodeFactory = NodeConstructor.S;
            if (inserting) {
                composer.k(nodeFactory);
            } else {
                composer.o0();
            }
            SnapshotStates.E(setMeasurePolicy, composer, columnPolicy);
            SnapshotStates.E(setLocals, composer, locals);
            ConcatAndKeyHash.q(keyHash, composer, setCompositeKeyHash, composer);
            SnapshotStates.E(setModifier, composer, materialized);
            int shifted = dirty >> 6;
            // The parent's bits are moved to the child's positions. dirty >> 3 & 126 moves
            // textColor 32/16 to 4/2 and backgroundColor 256/128 to 32/16. shifted & 896 gives
            // onTextColorChange 256/128, and shifted & 7168 gives onBackgroundColorChange
            // 2048/1024. The child then skips its own checks for those arguments.
            TextBackgroundFields(textColor, backgroundColor, onTextColorChange, onBackgroundColorChange, composer, (dirty >> 3 & 126) | (shifted & 896) | (shifted & 7168));
            SpacerLayout.a(composer, Sizing.e(modifierCompanion, 12.0F));
            // dirty & 1022 keeps bits 1 to 9, which already sit in the positions LsColorPreview
            // uses for palette, textColor and backgroundColor.
            LsColorPreview(palette, textColor, backgroundColor, composer, dirty & 1022);
            SpacerLayout.a(composer, Sizing.e(modifierCompanion, 4.0F));
            MaterialText.b("Black and Bright White also serve as the terminal's default background/text, so the terminal itself uses the Background/Text fields above for those. With \"Separate error/status colors\" on, Red/Yellow are pinned to that setting.", null, 0L, 0L, null, null, 0L, 0L, 0, false, 0, 0, ((TypographyStyles) composer.j(TypographyLocal.a)).l, composer, 0, 0, 131070);
            SpacerLayout.a(composer, Sizing.e(modifierCompanion, 12.0F));
            DocumentPickerContract.h(null, 0.0F, 0L, composer, 0, 7);
            SpacerLayout.a(composer, Sizing.e(modifierCompanion, 8.0F));
            composer.a0(-1425890635);
            Iterator iterator = TerminalPalette.ANSI_COLOR_NAMES.iterator();
            int index = 0;
            while (iterator.hasNext()) {
                Object next = iterator.next();
                int nextIndex = index + 1;
                // index goes negative only after int overflow. That case always ends in a throw,
                // either from ListAndModifierCalls.T() or from throw null.
                if (index < 0) {
                    ListAndModifierCalls.T();
                    throw null;
                }
                String name = (String) next;
                // palette[index] is read here without the range check used a few lines later.
                // palette must therefore have at least as many entries as
                // TerminalPalette.ANSI_COLOR_NAMES, or this line throws
                // ArrayIndexOutOfBoundsException.
                boolean colorChanged = composer.d(palette[index]);
                Object hexRemembered = composer.O();
                // The hex text state is recreated whenever this slot's color changes, so a color
                // set from elsewhere, such as the search dialog, replaces whatever was typed in
                // the field.
                if (colorChanged || hexRemembered == empty) {
                    // Only the low 24 bits are formatted, so alpha is dropped. For 0x80123456 the
                    // field shows "#123456". The one-element array supplies the single format
                    // argument.
                    hexRemembered = SnapshotStates.A(String.format("#%06X", Arrays.copyOf(new Object[]{Integer.valueOf((index >= 0 && index < palette.length ? palette[index] : 0) & 16777215)}, 1)));
                    composer.l0(hexRemembered);
                }
                MutableStateRef hexText = (MutableStateRef) hexRemembered;
                ModifierRef rowModifier = PaddingAndScroll.I(Sizing.a, 0.0F, 4.0F, 1);
                VerticalAlignmentRef centerVertically = NodeSettersAndAlignments.o;
                RowMeasureFace rowPolicy = RowPolicies.a(ArrangementValues.e, centerVertically, composer, 48);
                int rowKeyHash = Long.hashCode(composer.T);
                CompositionLocalsMap rowLocals = composer.l();
                ModifierRef rowMaterialized = ListAndModifierCalls.I(composer, rowModifier);
                ComposeUiNodes.b.getClass();
                composer.e0();
                if (composer.S) {
                    composer.k(nodeFactory);
                } else {
                    composer.o0();
                }
                SnapshotStates.E(setMeasurePolicy, composer, rowPolicy);
                SnapshotStates.E(setLocals, composer, rowLocals);
                ConcatAndKeyHash.q(rowKeyHash, composer, setCompositeKeyHash, composer);
                SnapshotStates.E(setModifier, composer, rowMaterialized);
                BoxLayouts.a(DocumentPickerContract.t(Sizing.j(modifierCompanion, 24.0F), ColorPacking.b(index >= 0 && index < palette.length ? palette[index] : 0), RoundedCorners.a(4.0F)), composer, 0);
                SpacerLayout.a(composer, Sizing.m(modifierCompanion, 12.0F));
                ModifierRef labelModifier = Sizing.m(modifierCompanion, 110.0F);
                ColumnMeasureFace labelPolicy = ColumnPolicies.a(verticalArrangement, horizontalAlignment, composer, 0);
                int labelKeyHash = Long.hashCode(composer.T);
                CompositionLocalsMap labelLocals = composer.l();
                ModifierRef labelMaterialized = ListAndModifierCalls.I(composer, labelModifier);
                composer.e0();
                if (composer.S) {
                    composer.k(nodeFactory);
                } else {
                    composer.o0();
                }
                SnapshotStates.E(setMeasurePolicy, composer, labelPolicy);
                SnapshotStates.E(setLocals, composer, labelLocals);
                ConcatAndKeyHash.q(labelKeyHash, composer, setCompositeKeyHash, composer);
                SnapshotStates.E(setModifier, composer, labelMaterialized);
                MaterialText.b(name, null, 0L, 0L, null, null, 0L, 0L, 0, false, 0, 0, ((TypographyStyles) composer.j(TypographyLocal.a)).k, composer, 0, 0, 131070);
                // The named-color lookup also compares only the low 24 bits, so two colors
                // differing only in alpha match the same name.
                int maskedColor = (index >= 0 && index < palette.length ? palette[index] : 0) & 16777215;
                Iterator namedIterator = NamedColors.list.iterator();
                Object match;
                do {
                    if (!namedIterator.hasNext()) {
                        match = null;
                        break;
                    }
                    match = namedIterator.next();
                } while ((((NamedColor) match).color & 16777215) != maskedColor);
                NamedColor named = (NamedColor) match;
                // The first NamedColor in list order whose RGB equals the slot's wins. When none
                // matches, the caption reads "Custom".
                String colorName = named != null ? named.name : "Custom";
                TextStyleRef captionStyle = ((TypographyStyles) composer.j(TypographyLocal.a)).l;
                MaterialText.b(colorName, null, ((ColorSchemeColors) composer.j(ColorSchemeLocal.a)).s, 0L, null, null, 0L, 0L, 0, false, 0, 0, captionStyle, composer, 0, 0, 131066);
                composer.p(true);
                String hexValue = (String) hexText.getValue();
                RowWeightModifier weight = new RowWeightModifier(1.0F, true);
                // The field's change handler is rebuilt when its text state, onPaletteChange
                // ((dirty & 7168) equals 2048) or the row index changes. Each row thus keeps a
                // handler bound to its own slot.
                boolean changeKeys = composer.f(hexText) | (dirty & 7168) == 2048 | composer.d(index);
                Object changeRemembered = composer.O();
                if (changeKeys || changeRemembered == empty) {
                    ColorChangeHandler handler = new ColorChangeHandler(0);
                    changeRemembered = handler;
                    handler.state = hexText;
                    handler.onChange = onPaletteChange;
                    handler.index = index;
                    VarHandle.storeStoreFence();
                    composer.l0(changeRemembered);
                }
                OutlinedTextFields.b(hexValue, (OneArgCallback) changeRemembered, weight, false, null, null, null, null, null, null, true, 0, 0, null, null, composer, 0, 12582912, 8257528);
                SpacerLayout.a(composer, Sizing.m(modifierCompanion, 4.0F));
                boolean indexChanged = composer.d(index);
                Object clickRemembered = composer.O();
                // The swatch button's handler holds this row's index and the shared selectedIndex
                // state. It is rebuilt only when the index changes, since the state object never
                // changes after the first pass.
                if (indexChanged || clickRemembered == empty) {
                    SwatchClickHandler clickHandler = new SwatchClickHandler(1);
                    clickRemembered = clickHandler;
                    clickHandler.index = index;
                    clickHandler.selectedIndex = selectedIndex;
                    VarHandle.storeStoreFence();
                    composer.l0(clickRemembered);
                }
                NoArgCallback onPick = (NoArgCallback) clickRemembered;
                SwatchLabelContent labelContent = new SwatchLabelContent(4);
                labelContent.label = name;
                VarHandle.storeStoreFence();
                DocumentPickerContract.i(onPick, null, false, null, null, LambdaAndClip.V(2124786285, labelContent, composer), composer, 1572864, 62);
                composer.p(true);
                index = nextIndex;
            }
            composer.p(false);
            composer.p(true);
            // The dialog is emitted only while a slot is selected. The null branch emits nothing
            // beyond its group.
            Integer selected = (Integer) selectedIndex.getValue();
            if (selected == null) {
                composer.a0(1651364522);
            } else {
                composer.a0(1651364523);
                int selectedValue = selected.intValue();
                // The selected value gets the same bounds check as colorAt, so a stale index
                // larger than the palette gives currentColor 0 instead of throwing.
                int currentColor = selectedValue >= 0 && selectedValue < palette.length ? palette[selectedValue] : 0;
                Object dismissRemembered = composer.O();
                if (dismissRemembered == empty) {
                    ValueClickHandler dismissHandler = new ValueClickHandler(23);
                    dismissRemembered = dismissHandler;
                    dismissHandler.selectedIndex = selectedIndex;
                    VarHandle.storeStoreFence();
                    composer.l0(dismissRemembered);
                }
                NoArgCallback onDismiss = (NoArgCallback) dismissRemembered;
                // The select handler is rebuilt when the selected slot or onPaletteChange changes.
                // It holds onPaletteChange, the slot index and selectedIndex, while the dismiss
                // handler above is built once and holds only selectedIndex.
                boolean callbackChanged = (dirty & 7168) == 2048;
                boolean selectKeys = composer.d(selectedValue) | callbackChanged;
                Object selectRemembered = composer.O();
                if (selectKeys || selectRemembered == empty) {
                    ColorChangeHandler selectHandler = new ColorChangeHandler(1);
                    selectRemembered = selectHandler;
                    selectHandler.onChange = onPaletteChange;
                    selectHandler.index = selectedValue;
                    selectHandler.state = selectedIndex;
                    VarHandle.storeStoreFence();
                    composer.l0(selectRemembered);
                }
                // The 48 sets bits 16 and 32, the pair ColorSearchResults would use for onDismiss;
                // it never checks onDismiss itself, so that pair comes only from this value.
                ColorSearchResults(currentColor, onDismiss, (OneArgCallback) selectRemembered, composer, 48);
            }
            composer.p(false);
        } else {
            composer.U();
        }
        // The restart object holds all six arguments, so a later run gets the same palette,
        // strings and callbacks.
        RecomposeScopeRef scope = composer.t();
        if (scope != null) {
            PaletteSectionRestart restart = new PaletteSectionRestart(3);
            restart.palette = palette;
            restart.textColor = textColor;
            restart.backgroundColor = backgroundColor;
            restart.onPaletteChange = onPaletteChange;
            restart.onTextColorChange = onTextColorChange;
            restart.onBackgroundColorChange = onBackgroundColorChange;
            VarHandle.storeStoreFence();
            scope.d = restart;
        }
    }

    /**
     * Shows two full-width text fields, each backed by local text state seeded from firstValue or
     * secondValue. Edits go through TextFieldChangeHandler objects holding the matching callback
     * and state.
     */
    public static final void ThemeFieldPair(String firstValue, String secondValue, OneArgCallback onFirstChange, OneArgCallback onSecondChange, ComposerBridge composer, int changed) {
        composer.c0(-678007736);
        int dirty = changed | (composer.f(firstValue) ? 4 : 2) | (composer.f(secondValue) ? 32 : 16) | (composer.h(onFirstChange) ? 256 : 128) | (composer.h(onSecondChange) ? 2048 : 1024);
        if (composer.R(dirty & 1, (dirty & 1171) != 1170)) {
            // (dirty & 0xe) equals 4 only when firstValue was reported changed. A new value from
            // the caller therefore replaces the local state and discards text typed but not yet
            // reflected back.
            boolean firstChanged = (dirty & 0xe) == 4;
            Object firstRemembered = composer.O();
            EmptySlotMarker empty = SlotMarkers.a;
            if (firstChanged || firstRemembered == empty) {
                firstRemembered = SnapshotStates.A(firstValue);
                composer.l0(firstRemembered);
            }
            MutableStateRef firstState = (MutableStateRef) firstRemembered;
            boolean secondChanged = (dirty & 0x70) == 32;
            Object secondRemembered = composer.O();
            if (secondChanged || secondRemembered == empty) {
                secondRemembered = SnapshotStates.A(secondValue);
                composer.l0(secondRemembered);
            }
            MutableStateRef secondState = (MutableStateRef) secondRemembered;
            ColumnMeasureFace columnPolicy = ColumnPolicies.a(ArrangementValues.g, NodeSettersAndAlignments.p, composer, 0);
            int keyHash = Long.hashCode(composer.T);
            CompositionLocalsMap locals = composer.l();
            ModifierCompanion modifierCompanion = ModifierCompanion.a;
            ModifierRef materialized = ListAndModifierCalls.I(composer, modifierCompanion);
            ComposeUiNodes.b.getClass();
            composer.e0();
            if (composer.S) {
                composer.k(NodeConstructor.S);
            } else {
                composer.o0();
            }
            SnapshotStates.E(NodeSettersAndAlignments.y, composer, columnPolicy);
            SnapshotStates.E(NodeSettersAndAlignments.x, composer, locals);
            Integer keyHashValue = keyHash;
            SnapshotStates.E(NodeSettersAndAlignments.z, composer, keyHashValue);
            SnapshotStates.C(composer);
            SnapshotStates.E(NodeSettersAndAlignments.w, composer, materialized);
            String firstText = (String) firstState.getValue();
            FillSizeModifier fillWidth = Sizing.a;
            // (dirty & 896) equals 256 when onFirstChange changed. Together with a change of the
            // state object, that forces a new handler. The second field uses (dirty & 7168) equal
            // to 2048 for onSecondChange the same way.
            boolean firstKeys = (dirty & 896) == 256 | composer.f(firstState);
            Object firstHandlerRemembered = composer.O();
            if (firstKeys || firstHandlerRemembered == empty) {
                TextFieldChangeHandler handler = new TextFieldChangeHandler(2);
                firstHandlerRemembered = handler;
                handler.onChange = onFirstChange;
                handler.state = firstState;
                VarHandle.storeStoreFence();
                composer.l0(firstHandlerRemembered);
            }
            OutlinedTextFields.b(firstText, (OneArgCallback) firstHandlerRemembered, fillWidth, false, null, PaddingAndScroll.B, null, null, null, null, true, 0, 0, null, null, composer, 1573248, 12582912, 8257464);
            SpacerLayout.a(composer, Sizing.e(modifierCompanion, 8.0F));
            String secondText = (String) secondState.getValue();
            boolean secondKeys = composer.f(secondState) | (dirty & 7168) == 2048;
            Object secondHandlerRemembered = composer.O();
            if (secondKeys || secondHandlerRemembered == empty) {
                TextFieldChangeHandler handler = new TextFieldChangeHandler(3);
                secondHandlerRemembered = handler;
                handler.onChange = onSecondChange;
                handler.state = secondState;
                VarHandle.storeStoreFence();
                composer.l0(secondHandlerRemembered);
            }
            OutlinedTextFields.b(secondText, (OneArgCallback) secondHandlerRemembered, fillWidth, false, null, PaddingAndScroll.C, null, null, null, null, true, 0, 0, null, null, composer, 1573248, 12582912, 8257464);
            composer.p(true);
        } else {
            composer.U();
        }
        RecomposeScopeRef scope = composer.t();
        if (scope != null) {
            FieldsLambda restart = new FieldsLambda(4);
            restart.firstValue = firstValue;
            restart.secondValue = secondValue;
            restart.onFirstChange = onFirstChange;
            restart.onSecondChange = onSecondChange;
            VarHandle.storeStoreFence();
            scope.d = restart;
        }
    }

    /**
     * Top-level settings screen. It gathers each terminal color setting as observed state and
     * hands all of them, with the parsed palette, the document launcher and a coroutine scope, to
     * the scaffold body. Its only argument besides the composer is the back action placed in the
     * top bar.
     */
    public static final void TerminalSettingsScreen(NoArgCallback onBack, ComposerBridge composer, int changed) {
        Integer statusColorDefault = -932849;
        Integer errorColorDefault = -43691;
        Integer backgroundDefault = -16777216;
        Integer textDefault = -1644826;
        // Calling getClass on a null onBack throws NullPointerException at once, before any
        // composition work starts.
        onBack.getClass();
        composer.c0(1791301844);
        if (composer.R(changed & 1, (changed & 3) != 2)) {
            Context context = (Context) composer.j(AndroidCompositionLocals_androidKt.getLocalContext());
            SettingsStore store = ResultHelpers.q(composer);
            // The coroutine scope is created on the first pass only; later passes reuse the same
            // object, so anything launched in it shares one scope.
            Object remembered = composer.O();
            EmptySlotMarker empty = SlotMarkers.a;
            if (remembered == empty) {
                remembered = TerminalUtilsCalls.G(composer);
                composer.l0(remembered);
            }
            CoroutineScopeRef scope = (CoroutineScopeRef) remembered;
            Preferences.Key useThemeColorsKey = Settings.useThemeColors;
            Boolean off = Boolean.FALSE;
            // The same default is given both to observe and as the second argument, so the first
            // frame shows that default until the store emits. useThemeColors starts off, themeName
            // starts as "Material" and the colors start at the defaults above.
            MutableStateRef useThemeColors = SnapshotStates.i(store.observe(useThemeColorsKey, off), off, null, composer, 48, 2);
            MutableStateRef themeName = SnapshotStates.i(store.observe(Settings.themeName, "Material"), "Material", null, composer, 48, 2);
            MutableStateRef textColor = SnapshotStates.i(store.observe(Settings.textColor, textDefault), textDefault, null, composer, 48, 2);
            MutableStateRef backgroundColor = SnapshotStates.i(store.observe(Settings.backgroundColor, backgroundDefault), backgroundDefault, null, composer, 48, 2);
            Object resultRemembered = composer.O();
            if (resultRemembered == empty) {
                resultRemembered = SnapshotStates.A(null);
                composer.l0(resultRemembered);
            }
            MutableStateRef resultState = (MutableStateRef) resultRemembered;
            Object detailRemembered = composer.O();
            if (detailRemembered == empty) {
                detailRemembered = SnapshotStates.A(null);
                composer.l0(detailRemembered);
            }
            MutableStateRef detailState = (MutableStateRef) detailRemembered;
            ReadableStateRef paletteText = SnapshotStates.i(store.observe(Settings.palette, ""), "", null, composer, 48, 2);
            Preferences.Key schemePrimaryKey = Settings.schemePrimary;
            ColorEntry defaultScheme = ThemePresets.defaultScheme;
            int primaryDefault = defaultScheme.primaryValue;
            int secondaryDefault = defaultScheme.secondaryValue;
            // The scheme colors default to ThemePresets.defaultScheme's primaryValue and
            // secondaryValue, and pass 0 rather than 48 in the last-but-one argument, unlike the
            // other observed settings.
            MutableStateRef schemePrimary = SnapshotStates.i(store.observe(schemePrimaryKey, primaryDefault), defaultScheme.primaryValue, null, composer, 0, 2);
            MutableStateRef schemeSecondary = SnapshotStates.i(store.observe(Settings.schemeSecondary, secondaryDefault), secondaryDefault, null, composer, 0, 2);
            // The palette text is parsed again only when the stored string changes; otherwise the
            // previously parsed int array is reused. An empty string, the observe default, is also
            // passed through TerminalPalette.parsePalette.
            boolean paletteChanged = composer.f((String) paletteText.getValue());
            Object paletteRemembered = composer.O();
            if (paletteChanged || paletteRemembered == empty) {
                paletteRemembered = TerminalPalette.parsePalette((String) paletteText.getValue());
                composer.l0(paletteRemembered);
            }
            int[] palette = (int[]) paletteRemembered;
            MutableStateRef separateErrorColors = SnapshotStates.i(store.observe(Settings.separateErrorColors, off), off, null, composer, 48, 2);
            MutableStateRef separateStatusColors = SnapshotStates.i(store.observe(Settings.separateStatusColors, off), off, null, composer, 48, 2);
            MutableStateRef errorColor = SnapshotStates.i(store.observe(Settings.errorColor, errorColorDefault), errorColorDefault, null, composer, 48, 2);
            MutableStateRef statusColor = SnapshotStates.i(store.observe(Settings.statusColor, statusColorDefault), statusColorDefault, null, composer, 48, 2);
            DocumentPickerContract contract = new DocumentPickerContract(1);
            // The result handler is rebuilt when the context, scope or store changes. It holds the
            // scope, context, store and both the result and detail states, so the launcher's
            // outcome is written into states that the scaffold body also reads.
            boolean launcherKeys = composer.h(context) | composer.h(scope) | composer.h(store);
            Object launcherRemembered = composer.O();
            if (launcherKeys || launcherRemembered == empty) {
                ThemeAndInputLambda onResult = new ThemeAndInputLambda(5);
                launcherRemembered = onResult;
                onResult.scope = scope;
                onResult.context = context;
                onResult.resultState = resultState;
                onResult.store = store;
                onResult.detailState = detailState;
                VarHandle.storeStoreFence();
                composer.l0(launcherRemembered);
            }
            // The launcher is built from a DocumentPickerContract created with argument 1 and the
            // remembered result handler.
            SaveDocumentLauncher launcher = VisibilityAndLauncher.w(contract, (OneArgCallback) launcherRemembered, composer, 0);
            ToolbarLambda topBar = new ToolbarLambda(1);
            topBar.action = onBack;
            VarHandle.storeStoreFence();
            ComposableSlot topBarContent = LambdaAndClip.V(407600024, topBar, composer);
            // The scaffold body receives every observed state plus the palette, launcher, scope
            // and store. This one object carries all the data the screen's content needs.
            ToolbarContent content = new ToolbarContent();
            content.scope = scope;
            content.store = store;
            content.palette = palette;
            content.launcher = launcher;
            content.useThemeColors = useThemeColors;
            content.themeName = themeName;
            content.textColor = textColor;
            content.backgroundColor = backgroundColor;
            content.schemePrimary = schemePrimary;
            content.schemeSecondary = schemeSecondary;
            content.detailState = detailState;
            content.resultState = resultState;
            content.separateErrorColors = separateErrorColors;
            content.separateStatusColors = separateStatusColors;
            content.errorColor = errorColor;
            content.statusColor = statusColor;
            VarHandle.storeStoreFence();
            ScaffoldLayout.a(null, topBarContent, null, null, null, 0, 0L, 0L, null, LambdaAndClip.V(-1306269469, content, composer), composer, 805306416, 509);
        } else {
            composer.U();
        }
        RecomposeScopeRef restartScope = composer.t();
        if (restartScope != null) {
            ToolbarLambda restart = new ToolbarLambda(3);
            restart.action = onBack;
            VarHandle.storeStoreFence();
            restartScope.d = restart;
        }
    }

    /**
     * Shows a dialog listing named colors filtered by a local search query. currentColor and
     * onSelect are passed to the dialog body, and onDismiss serves both as the dialog's dismiss
     * action and as the action of its dismiss button.
     */
    public static final void ColorSearchResults(int currentColor, NoArgCallback onDismiss, OneArgCallback onSelect, ComposerBridge composer, int changed) {
        composer.c0(1928734281);
        // Bits 4/2 track currentColor and 256/128 track onSelect. onDismiss is not compared here,
        // so its pair (32/16) comes only from changed; with changed 48 and nothing else changed,
        // dirty is 178 and 178 & 0x93 equals 146, so the body may be skipped.
        int dirty = changed | (composer.d(currentColor) ? 4 : 2) | (composer.h(onSelect) ? 256 : 128);
        if (composer.R(dirty & 1, (dirty & 0x93) != 146)) {
            Object remembered = composer.O();
            EmptySlotMarker empty = SlotMarkers.a;
            // The query starts empty on the first pass and then persists, so reopening within the
            // same composition keeps the text.
            if (remembered == empty) {
                remembered = SnapshotStates.A("");
                composer.l0(remembered);
            }
            ReadableStateRef query = (MutableStateRef) remembered;
            // The filtered list is recomputed only when the query string changes; otherwise the
            // previous list is reused.
            boolean queryChanged = composer.f((String) query.getValue());
            Object resultsRemembered = composer.O();
            if (queryChanged || resultsRemembered == empty) {
                String value = (String) query.getValue();
                Iterable allColors = NamedColors.list;
                // When this check holds, the full NamedColors.list is shown unfiltered and in its
                // own order.
                if (StringChecks.W(value)) {
                    resultsRemembered = allColors;
                } else {
                    // Lowercasing uses Locale.ROOT, so the result does not depend on the device
                    // language.
                    String lowerCase = StringChecks.e0(value).toString().toLowerCase(Locale.ROOT);
                    // Matching ignores case and spaces
                    String normalized = StringEdits.M(lowerCase, " ", "");
                    ArrayList arrayList = new ArrayList();
                    for (Object next : allColors) {
                        NamedColor namedColor = (NamedColor) next;
                        // A color is added at most once: the name test runs only when the
                        // searchKey test fails. Results keep the order of NamedColors.list.
                        if (StringChecks.Q(namedColor.searchKey, normalized, false)) {
                            arrayList.add(next);
                        } else {
                            String lowerName = namedColor.name.toLowerCase(Locale.ROOT);
                            if (StringChecks.Q(StringEdits.M(lowerName, " ", ""), normalized, false)) {
                                arrayList.add(next);
                            }
                        }
                    }
                    resultsRemembered = arrayList;
                }
                composer.l0(resultsRemembered);
            }
            // results is either the shared NamedColors.list itself or a fresh ArrayList.
            List results = (List) resultsRemembered;
            ToolbarLambda dismissLambda = new ToolbarLambda(2);
            dismissLambda.action = onDismiss;
            VarHandle.storeStoreFence();
            ComposableSlot dismissButton = LambdaAndClip.V(1054670481, dismissLambda, composer);
            ComposableSlot title = PaddingAndScroll.G;
            ResultsContent content = new ResultsContent(0);
            content.query = query;
            content.results = results;
            content.onSelect = onSelect;
            content.currentColor = currentColor;
            VarHandle.storeStoreFence();
            DialogsAndButtons.a(onDismiss, dismissButton, null, null, title, LambdaAndClip.V(-1890396458, content, composer), null, 0L, 0L, 0L, 0L, null, composer, 1769526, 16284);
        } else {
            composer.U();
        }
        RecomposeScopeRef scope = composer.t();
        if (scope != null) {
            ResultsHandler restart = new ResultsHandler(4);
            restart.currentColor = currentColor;
            restart.onDismiss = onDismiss;
            restart.onSelect = onSelect;
            VarHandle.storeStoreFence();
            scope.d = restart;
        }
    }

    /**
     * Two text fields for the terminal text and background colors, each backed by local state that
     * is reset when the caller's string changes. Edits go to the matching callback through a
     * TextFieldChangeHandler that also holds the field's state.
     */
    public static final void TextBackgroundFields(String textColor, String backgroundColor, OneArgCallback onTextColorChange, OneArgCallback onBackgroundColorChange, ComposerBridge composer, int changed) {
        composer.c0(-2043328173);
        int dirty;
        // An argument is checked only when the caller left its pair at 0 in changed.
        // PaletteSection fills all four pairs, so when called from there none of these checks run
        // and the parent's results are used.
        if ((changed & 6) == 0) {
            dirty = (composer.f(textColor) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 48) == 0) {
            dirty |= composer.f(backgroundColor) ? 32 : 16;
        }
        if ((changed & 384) == 0) {
            dirty |= composer.h(onTextColorChange) ? 256 : 128;
        }
        if ((changed & 3072) == 0) {
            dirty |= composer.h(onBackgroundColorChange) ? 2048 : 1024;
        }
        if (composer.R(dirty & 1, (dirty & 1171) != 1170)) {
            // (dirty & 0xe) equals 4 only when textColor changed. The local text state is then
            // rebuilt from the new string, and the background field uses (dirty & 0x70) equal to
            // 32 the same way.
            boolean textChanged = (dirty & 0xe) == 4;
            Object textRemembered = composer.O();
            EmptySlotMarker empty = SlotMarkers.a;
            if (textChanged || textRemembered == empty) {
                textRemembered = SnapshotStates.A(textColor);
                composer.l0(textRemembered);
            }
            MutableStateRef textState = (MutableStateRef) textRemembered;
            boolean backgroundChanged = (dirty & 0x70) == 32;
            Object backgroundRemembered = composer.O();
            if (backgroundChanged || backgroundRemembered == empty) {
                backgroundRemembered = SnapshotStates.A(backgroundColor);
                composer.l0(backgroundRemembered);
            }
            MutableStateRef backgroundState = (MutableStateRef) backgroundRemembered;
            ColumnMeasureFace columnPolicy = ColumnPolicies.a(ArrangementValues.g, NodeSettersAndAlignments.p, composer, 0);
            int keyHash = Long.hashCode(composer.T);
            CompositionLocalsMap locals = composer.l();
            ModifierCompanion modifierCompanion = ModifierCompanion.a;
            ModifierRef materialized = ListAndModifierCalls.I(composer, modifierCompanion);
            ComposeUiNodes.b.getClass();
            composer.e0();
            if (composer.S) {
                composer.k(NodeConstructor.S);
            } else {
                composer.o0();
            }
            SnapshotStates.E(NodeSettersAndAlignments.y, composer, columnPolicy);
            SnapshotStates.E(NodeSettersAndAlignments.x, composer, locals);
            Integer keyHashValue = keyHash;
            SnapshotStates.E(NodeSettersAndAlignments.z, composer, keyHashValue);
            SnapshotStates.C(composer);
            SnapshotStates.E(NodeSettersAndAlignments.w, composer, materialized);
            String textValue = (String) textState.getValue();
            FillSizeModifier fillWidth = Sizing.a;
            // A new text handler is made when the text state changed or onTextColorChange changed
            // ((dirty & 896) equals 256). The background handler uses (dirty & 7168) equal to 2048
            // for onBackgroundColorChange.
            boolean textKeys = composer.f(textState) | (dirty & 896) == 256;
            Object textHandlerRemembered = composer.O();
            if (textKeys || textHandlerRemembered == empty) {
                TextFieldChangeHandler handler = new TextFieldChangeHandler(0);
                textHandlerRemembered = handler;
                handler.onChange = onTextColorChange;
                handler.state = textState;
                VarHandle.storeStoreFence();
                composer.l0(textHandlerRemembered);
            }
            OutlinedTextFields.b(textValue, (OneArgCallback) textHandlerRemembered, fillWidth, false, null, PaddingAndScroll.D, null, null, null, null, true, 0, 0, null, null, composer, 1573248, 12582912, 8257464);
            SpacerLayout.a(composer, Sizing.e(modifierCompanion, 8.0F));
            String backgroundValue = (String) backgroundState.getValue();
            boolean backgroundKeys = composer.f(backgroundState) | (dirty & 7168) == 2048;
            Object backgroundHandlerRemembered = composer.O();
            if (backgroundKeys || backgroundHandlerRemembered == empty) {
                TextFieldChangeHandler handler = new TextFieldChangeHandler(1);
                backgroundHandlerRemembered = handler;
                handler.onChange = onBackgroundColorChange;
                handler.state = backgroundState;
                VarHandle.storeStoreFence();
                composer.l0(backgroundHandlerRemembered);
            }
            OutlinedTextFields.b(backgroundValue, (OneArgCallback) backgroundHandlerRemembered, fillWidth, false, null, PaddingAndScroll.E, null, null, null, null, true, 0, 0, null, null, composer, 1573248, 12582912, 8257464);
            composer.p(true);
        } else {
            composer.U();
        }
        RecomposeScopeRef scope = composer.t();
        if (scope != null) {
            FieldEditLambda restart = new FieldEditLambda(4);
            restart.firstText = textColor;
            restart.secondText = backgroundColor;
            restart.onFirstChange = onTextColorChange;
            restart.onSecondChange = onBackgroundColorChange;
            // Unlike the other restart objects in this class, this one also keeps changed, so a
            // later run sees the same caller-supplied bits.
            restart.changed = changed;
            VarHandle.storeStoreFence();
            scope.d = restart;
        }
    }
}
