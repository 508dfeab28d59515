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
 * Terminal color helpers: parsing color strings and the Compose UI for editing the terminal's
 * palette, text and background colors.
 */
public abstract class TerminalColorsKt {

    // ─── Color parsing ────────────────────────────────────────────────────────

    /** Parses a color string, adding a leading '#' when missing; returns null when it is not a valid color. */
    public static final Integer parseColor(String raw) {
        String normalized = x82.N(raw, "#", false) ? raw : "#" + raw;
        // Color.parseColor throws IllegalArgumentException for an unknown format. Bad hex digits
        // raise NumberFormatException, which is a subclass, so both cases give null.
        try {
            return Integer.valueOf(Color.parseColor(normalized));
        } catch (IllegalArgumentException e) {
            return null;
        }
    }

    /** Accepted names for each of the 16 ANSI palette slots, in slot order. */
    public static final List colorAliases = on.G(new List[]{on.G(new String[]{"black", "color0", "ansi0", "0"}), on.G(new String[]{"red", "color1", "ansi1", "1"}), on.G(new String[]{"green", "color2", "ansi2", "2"}), on.G(new String[]{"yellow", "color3", "ansi3", "3"}), on.G(new String[]{"blue", "color4", "ansi4", "4"}), on.G(new String[]{"magenta", "color5", "ansi5", "5"}), on.G(new String[]{"cyan", "color6", "ansi6", "6"}), on.G(new String[]{"white", "color7", "ansi7", "7"}), on.G(new String[]{"brightblack", "bright_black", "br_black", "color8", "ansi8", "8"}), on.G(new String[]{"brightred", "bright_red", "br_red", "color9", "ansi9", "9"}), on.G(new String[]{"brightgreen", "bright_green", "br_green", "color10", "ansi10", "10"}), on.G(new String[]{"brightyellow", "bright_yellow", "br_yellow", "color11", "ansi11", "11"}), on.G(new String[]{"brightblue", "bright_blue", "br_blue", "color12", "ansi12", "12"}), on.G(new String[]{"brightmagenta", "bright_magenta", "br_magenta", "color13", "ansi13", "13"}), on.G(new String[]{"brightcyan", "bright_cyan", "br_cyan", "color14", "ansi14", "14"}), on.G(new String[]{"brightwhite", "bright_white", "br_white", "color15", "ansi15", "15"})});

    /** Returns the first of the given keys whose value parses as a color. */
    public static final Integer optColor(JSONObject obj, String... keys) {
        int length = keys.length;
        int i = 0;
        while (true) {
            if (i >= length) {
                return null;
            }
            String key = keys[i];
            // Keys are tried in the given order. A key that is present but holds an unparsable
            // value does not stop the search. An empty key list, or no usable key, gives null.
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
     * One chip per ThemePresets.schemes entry. Each chip's click handler holds onSelect and its
     * own entry.
     */
    public static final void ItemChips(dg0 onSelect, zg0 composer, int changed) {
        composer.c0(1968705305);
        int dirty = changed | (composer.h(onSelect) ? 4 : 2);
        // False only when bit 0 is clear and bit 1 is set.
        if (composer.R(dirty & 1, (dirty & 3) != 2)) {
            z31 scrollModifier = vn0.L(p32.a, vn0.K(composer), false);
            cr1 rowPolicy = br1.a(g21.M(8.0F), r60.n, composer, 6);
            int keyHash = Long.hashCode(composer.T);
            xg1 locals = composer.l();
            z31 materialized = on.I(composer, scrollModifier);
            ms.b.getClass();
            composer.e0();
            if (composer.S) {
                composer.k(ur0.S);
            } else {
                composer.o0();
            }
            gn1.E(r60.y, composer, rowPolicy);
            gn1.E(r60.x, composer, locals);
            Integer keyHashValue = keyHash;
            gn1.E(r60.z, composer, keyHashValue);
            gn1.C(composer);
            gn1.E(r60.w, composer, materialized);
            composer.a0(1384530517);
            for (ColorEntry entry : (List<ColorEntry>) ThemePresets.schemes) {
                // (dirty & 0xe) == 4 is onSelect's changed bit. Together with the entry check, the
                // chip's handler is rebuilt when either one differs.
                boolean keys = (dirty & 0xe) == 4 | composer.h(entry);
                Object remembered = composer.O();
                if (keys || remembered == ss.a) {
                    ChipTapHandler handler = new ChipTapHandler(2);
                    remembered = handler;
                    handler.onSelect = onSelect;
                    handler.entry = entry;
                    // Orders the field stores above before any later store, so the handler's
                    // fields are written before the handler is stored for reuse.
                    VarHandle.storeStoreFence();
                    composer.l0(remembered);
                }
                sf0 onClick = (sf0) remembered;
                ChipContent content = new ChipContent(9);
                content.entry = entry;
                VarHandle.storeStoreFence();
                wn0.i(onClick, null, false, null, null, null, null, vo.V(-647430202, content, composer), composer, 805306368, 510);
            }
            composer.p(false);
            composer.p(true);
        } else {
            composer.U();
        }
        rm1 scope = composer.t();
        if (scope != null) {
            ItemChipLambda restart = new ItemChipLambda(27);
            restart.onSelect = onSelect;
            VarHandle.storeStoreFence();
            scope.d = restart;
        }
    }

    /**
     * Mock "ls --color" listing drawn on the configured background, followed by a row of 16
     * palette swatches.
     */
    public static final void LsColorPreview(int[] palette, String textColor, String backgroundColor, zg0 composer, int changed) {
        composer.c0(-1118205935);
        int dirty = changed | (composer.h(palette) ? 4 : 2) | (composer.f(textColor) ? 32 : 16) | (composer.f(backgroundColor) ? 256 : 128);
        // 0x93 is 1 + 2 + 16 + 128. The second argument is false only when bit 0 is clear and the
        // 2, 16 and 128 bits are all set.
        if (composer.R(dirty & 1, (dirty & 0x93) != 146)) {
            Integer parsedBackground = parseColor(backgroundColor);
            // Falls back to 0xFF000000, opaque black, when the background string does not parse.
            int background = parsedBackground != null ? parsedBackground.intValue() : -16777216;
            Integer parsedText = parseColor(textColor);
            // Falls back to 0xFFE6E6E6 when the text string does not parse. This is the same value
            // as the screen's text default.
            int text = parsedText != null ? parsedText.intValue() : -1644826;
            qa0 fillWidth = p32.a;
            z31 boxModifier = vn0.G(q2.t(fillWidth, go.b(background), xq1.a(8.0F)), 12.0F);
            jq columnPolicy = hq.a(g21.g, r60.p, composer, 0);
            int keyHash = Long.hashCode(composer.T);
            xg1 locals = composer.l();
            z31 materialized = on.I(composer, boxModifier);
            ms.b.getClass();
            composer.e0();
            boolean inserting = composer.S;
            ft nodeFactory = ur0.S;
            if (inserting) {
                composer.k(nodeFactory);
            } else {
                composer.o0();
            }
            as setMeasurePolicy = r60.y;
            gn1.E(setMeasurePolicy, composer, columnPolicy);
            as setLocals = r60.x;
            gn1.E(setLocals, composer, locals);
            Integer keyHashValue = keyHash;
            as setCompositeKeyHash = r60.z;
            gn1.E(setCompositeKeyHash, composer, keyHashValue);
            gn1.C(composer);
            as setModifier = r60.w;
            gn1.E(setModifier, composer, materialized);
            long textColorValue = go.b(text);
            j82 typography = pl2.a;
            mh2 style = ((nl2) composer.j(typography)).l;
            nh0 monospace = qa2.c;
            rg2.b("user@terminator:~$ ls --color", null, textColorValue, 0L, null, monospace, 0L, 0L, 0, false, 0, 0, style, composer, 6, 0, 130938);
            kb builder = new kb();
            // "docs" keeps the plain text color. Each later name gets a palette slot.
            builder.b("docs  ");
            // Slot numbers follow colorAliases: 4 is blue for "src/", then 2 green, 1 red, 3
            // yellow, 5 magenta and 6 cyan.
            int srcStyle = builder.d(new j62(colorAt(palette, 4), 0L, null, null, null, null, null, 0L, null, null, null, 0L, null, null, 65534));
            // The int from d is handed to c in finally, so each pair stays matched even if the
            // append throws. The five runs below follow the same pattern.
            try {
                builder.b("src/  ");
            } finally {
                builder.c(srcStyle);
            }
            int runStyle = builder.d(new j62(colorAt(palette, 2), 0L, null, null, null, null, null, 0L, null, null, null, 0L, null, null, 65534));
            try {
                builder.b("run.sh  ");
            } finally {
                builder.c(runStyle);
            }
            int errorStyle = builder.d(new j62(colorAt(palette, 1), 0L, null, null, null, null, null, 0L, null, null, null, 0L, null, null, 65534));
            try {
                builder.b("error  ");
            } finally {
                builder.c(errorStyle);
            }
            int warnStyle = builder.d(new j62(colorAt(palette, 3), 0L, null, null, null, null, null, 0L, null, null, null, 0L, null, null, 65534));
            try {
                builder.b("warn  ");
            } finally {
                builder.c(warnStyle);
            }
            int imageStyle = builder.d(new j62(colorAt(palette, 5), 0L, null, null, null, null, null, 0L, null, null, null, 0L, null, null, 65534));
            try {
                builder.b("img.png  ");
            } finally {
                builder.c(imageStyle);
            }
            int linkStyle = builder.d(new j62(colorAt(palette, 6), 0L, null, null, null, null, null, 0L, null, null, null, 0L, null, null, 65534));
            try {
                builder.b("link");
            } finally {
                builder.c(linkStyle);
            }
            rg2.c(builder.e(), null, go.b(text), 0L, monospace, 0L, 0L, 0, false, 0, 0, null, null, ((nl2) composer.j(typography)).l, composer, 0);
            hq1.a(composer, p32.e(w31.a, 8.0F));
            cr1 rowPolicy = br1.a(g21.e, r60.n, composer, 0);
            int rowKeyHash = Long.hashCode(composer.T);
            xg1 rowLocals = composer.l();
            z31 rowMaterialized = on.I(composer, fillWidth);
            composer.e0();
            if (composer.S) {
                composer.k(nodeFactory);
            } else {
                composer.o0();
            }
            gn1.E(setMeasurePolicy, composer, rowPolicy);
            gn1.E(setLocals, composer, rowLocals);
            a62.q(rowKeyHash, composer, setCompositeKeyHash, composer);
            gn1.E(setModifier, composer, rowMaterialized);
            composer.a0(-1705118982);
            // One swatch per palette slot
            for (int i = 0; i < 16; i++) {
                // Always draws 16 swatches. colorAt reads a missing slot as 0, so a shorter
                // palette still fills the row.
                ci.a(q2.t(p32.e(new ks0(1.0F, true), 16.0F), colorAt(palette, i), ws2.s), composer, 0);
            }
            composer.p(false);
            composer.p(true);
            composer.p(true);
        } else {
            composer.U();
        }
        rm1 scope = composer.t();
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
        return go.b(index >= 0 && index < palette.length ? palette[index] : 0);
    }

    /**
     * Palette editor: text and background fields, the preview, a note, then one row per ANSI color
     * name with a swatch, label, matching named color, hex field and a picker control. When a row
     * is selected, ColorSearchResults is shown for that slot.
     */
    public static final void PaletteSection(int[] palette, String textColor, String backgroundColor, hg0 onPaletteChange, dg0 onTextColorChange, dg0 onBackgroundColorChange, zg0 composer, int changed) {
        as setModifier = r60.w;
        as setCompositeKeyHash = r60.z;
        as setLocals = r60.x;
        as setMeasurePolicy = r60.y;
        ce verticalArrangement = g21.g;
        yg horizontalAlignment = r60.p;
        composer.c0(-2047158133);
        int dirty = changed | (composer.h(palette) ? 4 : 2) | (composer.f(textColor) ? 32 : 16) | (composer.f(backgroundColor) ? 256 : 128) | (composer.h(onPaletteChange) ? 2048 : 1024) | (composer.h(onTextColorChange) ? 16384 : 8192) | (composer.h(onBackgroundColorChange) ? 131072 : 65536);
        // 74898 is 2 + 16 + 128 + 1024 + 8192 + 65536, the low bit of each of the six parameter
        // slots. The test is false only when bit 0 is clear and all six of those bits are set; the
        // 4, 32, 256, 2048, 16384 and 131072 bits are not examined.
        if (composer.R(dirty & 1, (dirty & 74899) != 74898)) {
            // Index of the row whose picker is open. It starts as null, meaning none.
            Object remembered = composer.O();
            gy1 empty = ss.a;
            if (remembered == empty) {
                remembered = gn1.A(null);
                composer.l0(remembered);
            }
            v71 selectedIndex = (v71) remembered;
            jq columnPolicy = hq.a(verticalArrangement, horizontalAlignment, composer, 0);
            int keyHash = Long.hashCode(composer.T);
            xg1 locals = composer.l();
            w31 modifierCompanion = w31.a;
            z31 materialized = on.I(composer, modifierCompanion);
            ms.b.getClass();
            composer.e0();
            boolean inserting = composer.S;
            ft nodeFactory = ur0.S;
            if (inserting) {
                composer.k(nodeFactory);
            } else {
                composer.o0();
            }
            gn1.E(setMeasurePolicy, composer, columnPolicy);
            gn1.E(setLocals, composer, locals);
            a62.q(keyHash, composer, setCompositeKeyHash, composer);
            gn1.E(setModifier, composer, materialized);
            int shifted = dirty >> 6;
            // Re-packs this call's change bits into the child's four slots. dirty >> 3 moves
            // textColor (16/32) down to 2/4 and backgroundColor (128/256) down to 16/32, and & 126
            // drops bit 0. dirty >> 6 moves onTextColorChange (8192/16384) to 128/256 and
            // onBackgroundColorChange (65536/131072) to 1024/2048. Reordering the parameters of
            // either method breaks this mapping.
            TextBackgroundFields(textColor, backgroundColor, onTextColorChange, onBackgroundColorChange, composer, (dirty >> 3 & 126) | (shifted & 896) | (shifted & 7168));
            hq1.a(composer, p32.e(modifierCompanion, 12.0F));
            // 1022 keeps bits 1 to 9, the change bits of palette, textColor and backgroundColor,
            // which sit in the same slots in LsColorPreview. It drops bit 0.
            LsColorPreview(palette, textColor, backgroundColor, composer, dirty & 1022);
            hq1.a(composer, p32.e(modifierCompanion, 4.0F));
            rg2.b("Black and Bright White also serve as the terminal's default background/text, so the terminal itself uses the Background/Text fields above for those. With \"Separate error/status colors\" on, Red/Yellow are pinned to that setting.", null, 0L, 0L, null, null, 0L, 0L, 0, false, 0, 0, ((nl2) composer.j(pl2.a)).l, composer, 0, 0, 131070);
            hq1.a(composer, p32.e(modifierCompanion, 12.0F));
            q2.h(null, 0.0F, 0L, composer, 0, 7);
            hq1.a(composer, p32.e(modifierCompanion, 8.0F));
            composer.a0(-1425890635);
            Iterator iterator = TerminalPalette.ANSI_COLOR_NAMES.iterator();
            int index = 0;
            while (iterator.hasNext()) {
                Object next = iterator.next();
                int nextIndex = index + 1;
                // index goes negative only after int overflow. That case always ends in a throw,
                // either from on.T() or from throw null.
                if (index < 0) {
                    on.T();
                    throw null;
                }
                String name = (String) next;
                // Reads palette[index] with no bounds guard, so palette must have at least as many
                // entries as ANSI_COLOR_NAMES. A shorter array throws
                // ArrayIndexOutOfBoundsException here, even though the reads below fall back to 0.
                boolean colorChanged = composer.d(palette[index]);
                Object hexRemembered = composer.O();
                if (colorChanged || hexRemembered == empty) {
                    // Rebuilt only when this slot's color changes, so text typed in the field
                    // stays until the palette itself changes. The mask drops alpha: 0xFFE6E6E6
                    // becomes "#E6E6E6".
                    hexRemembered = gn1.A(String.format("#%06X", Arrays.copyOf(new Object[]{Integer.valueOf((index >= 0 && index < palette.length ? palette[index] : 0) & 16777215)}, 1)));
                    composer.l0(hexRemembered);
                }
                v71 hexText = (v71) hexRemembered;
                z31 rowModifier = vn0.I(p32.a, 0.0F, 4.0F, 1);
                zg centerVertically = r60.o;
                cr1 rowPolicy = br1.a(g21.e, centerVertically, composer, 48);
                int rowKeyHash = Long.hashCode(composer.T);
                xg1 rowLocals = composer.l();
                z31 rowMaterialized = on.I(composer, rowModifier);
                ms.b.getClass();
                composer.e0();
                if (composer.S) {
                    composer.k(nodeFactory);
                } else {
                    composer.o0();
                }
                gn1.E(setMeasurePolicy, composer, rowPolicy);
                gn1.E(setLocals, composer, rowLocals);
                a62.q(rowKeyHash, composer, setCompositeKeyHash, composer);
                gn1.E(setModifier, composer, rowMaterialized);
                ci.a(q2.t(p32.j(modifierCompanion, 24.0F), go.b(index >= 0 && index < palette.length ? palette[index] : 0), xq1.a(4.0F)), composer, 0);
                hq1.a(composer, p32.m(modifierCompanion, 12.0F));
                z31 labelModifier = p32.m(modifierCompanion, 110.0F);
                jq labelPolicy = hq.a(verticalArrangement, horizontalAlignment, composer, 0);
                int labelKeyHash = Long.hashCode(composer.T);
                xg1 labelLocals = composer.l();
                z31 labelMaterialized = on.I(composer, labelModifier);
                composer.e0();
                if (composer.S) {
                    composer.k(nodeFactory);
                } else {
                    composer.o0();
                }
                gn1.E(setMeasurePolicy, composer, labelPolicy);
                gn1.E(setLocals, composer, labelLocals);
                a62.q(labelKeyHash, composer, setCompositeKeyHash, composer);
                gn1.E(setModifier, composer, labelMaterialized);
                rg2.b(name, null, 0L, 0L, null, null, 0L, 0L, 0, false, 0, 0, ((nl2) composer.j(pl2.a)).k, composer, 0, 0, 131070);
                // The named-color lookup compares the low 24 bits only, so alpha never affects the
                // match. The first entry in NamedColors.list with the same RGB wins, and no match
                // shows "Custom".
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
                String colorName = named != null ? named.name : "Custom";
                mh2 captionStyle = ((nl2) composer.j(pl2.a)).l;
                rg2.b(colorName, null, ((xp) composer.j(zp.a)).s, 0L, null, null, 0L, 0L, 0, false, 0, 0, captionStyle, composer, 0, 0, 131066);
                composer.p(true);
                String hexValue = (String) hexText.getValue();
                ks0 weight = new ks0(1.0F, true);
                // (dirty & 7168) == 2048 is onPaletteChange's changed bit. The handler is rebuilt
                // when the text state, that callback or the row index changes, so it always holds
                // the current ones.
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
                tm.b(hexValue, (dg0) changeRemembered, weight, false, null, null, null, null, null, null, true, 0, 0, null, null, composer, 0, 12582912, 8257528);
                hq1.a(composer, p32.m(modifierCompanion, 4.0F));
                boolean indexChanged = composer.d(index);
                Object clickRemembered = composer.O();
                if (indexChanged || clickRemembered == empty) {
                    SwatchClickHandler clickHandler = new SwatchClickHandler(1);
                    clickRemembered = clickHandler;
                    clickHandler.index = index;
                    clickHandler.selectedIndex = selectedIndex;
                    VarHandle.storeStoreFence();
                    composer.l0(clickRemembered);
                }
                sf0 onPick = (sf0) clickRemembered;
                SwatchLabelContent labelContent = new SwatchLabelContent(4);
                labelContent.label = name;
                VarHandle.storeStoreFence();
                q2.i(onPick, null, false, null, null, vo.V(2124786285, labelContent, composer), composer, 1572864, 62);
                composer.p(true);
                index = nextIndex;
            }
            composer.p(false);
            composer.p(true);
            Integer selected = (Integer) selectedIndex.getValue();
            // selectedIndex stays null until a row's handler sets it. Only a non-null value leads
            // to ColorSearchResults.
            if (selected == null) {
                composer.a0(1651364522);
            } else {
                composer.a0(1651364523);
                int selectedValue = selected.intValue();
                // A selected index outside the palette reads as 0 instead of throwing.
                int currentColor = selectedValue >= 0 && selectedValue < palette.length ? palette[selectedValue] : 0;
                Object dismissRemembered = composer.O();
                // Created once with no keys, because it captures only selectedIndex, which is
                // itself a remembered value.
                if (dismissRemembered == empty) {
                    ValueClickHandler dismissHandler = new ValueClickHandler(23);
                    dismissRemembered = dismissHandler;
                    dismissHandler.selectedIndex = selectedIndex;
                    VarHandle.storeStoreFence();
                    composer.l0(dismissRemembered);
                }
                sf0 onDismiss = (sf0) dismissRemembered;
                // Same callback bit as in the rows. The select handler is rebuilt when the chosen
                // slot or onPaletteChange changes.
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
                ColorSearchResults(currentColor, onDismiss, (dg0) selectRemembered, composer, 48);
            }
            composer.p(false);
        } else {
            composer.U();
        }
        rm1 scope = composer.t();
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
     * Two text fields that keep their own editable state and report edits through the two
     * callbacks.
     */
    public static final void ThemeFieldPair(String firstValue, String secondValue, dg0 onFirstChange, dg0 onSecondChange, zg0 composer, int changed) {
        composer.c0(-678007736);
        int dirty = changed | (composer.f(firstValue) ? 4 : 2) | (composer.f(secondValue) ? 32 : 16) | (composer.h(onFirstChange) ? 256 : 128) | (composer.h(onSecondChange) ? 2048 : 1024);
        // 1170 is 2 + 16 + 128 + 1024, the low bit of each of the four slots. Bit 0 is added by
        // the mask.
        if (composer.R(dirty & 1, (dirty & 1171) != 1170)) {
            // Each field's state is reset from its argument when that argument is reported
            // changed. This replaces any text typed since.
            boolean firstChanged = (dirty & 0xe) == 4;
            Object firstRemembered = composer.O();
            gy1 empty = ss.a;
            if (firstChanged || firstRemembered == empty) {
                firstRemembered = gn1.A(firstValue);
                composer.l0(firstRemembered);
            }
            v71 firstState = (v71) firstRemembered;
            boolean secondChanged = (dirty & 0x70) == 32;
            Object secondRemembered = composer.O();
            if (secondChanged || secondRemembered == empty) {
                secondRemembered = gn1.A(secondValue);
                composer.l0(secondRemembered);
            }
            v71 secondState = (v71) secondRemembered;
            jq columnPolicy = hq.a(g21.g, r60.p, composer, 0);
            int keyHash = Long.hashCode(composer.T);
            xg1 locals = composer.l();
            w31 modifierCompanion = w31.a;
            z31 materialized = on.I(composer, modifierCompanion);
            ms.b.getClass();
            composer.e0();
            if (composer.S) {
                composer.k(ur0.S);
            } else {
                composer.o0();
            }
            gn1.E(r60.y, composer, columnPolicy);
            gn1.E(r60.x, composer, locals);
            Integer keyHashValue = keyHash;
            gn1.E(r60.z, composer, keyHashValue);
            gn1.C(composer);
            gn1.E(r60.w, composer, materialized);
            String firstText = (String) firstState.getValue();
            qa0 fillWidth = p32.a;
            // (dirty & 896) == 256 is onFirstChange's changed bit, and (dirty & 7168) == 2048
            // below is onSecondChange's. Each handler is also rebuilt when its state object
            // changes.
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
            tm.b(firstText, (dg0) firstHandlerRemembered, fillWidth, false, null, vn0.B, null, null, null, null, true, 0, 0, null, null, composer, 1573248, 12582912, 8257464);
            hq1.a(composer, p32.e(modifierCompanion, 8.0F));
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
            tm.b(secondText, (dg0) secondHandlerRemembered, fillWidth, false, null, vn0.C, null, null, null, null, true, 0, 0, null, null, composer, 1573248, 12582912, 8257464);
            composer.p(true);
        } else {
            composer.U();
        }
        rm1 scope = composer.t();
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
     * Reads each color setting from the store with a fallback, parses the palette, and hands the
     * states and a result launcher to the scaffold content.
     */
    public static final void TerminalSettingsScreen(sf0 onBack, zg0 composer, int changed) {
        // Packed ARGB fallbacks: -932849 is 0xFFF1C40F, -43691 is 0xFFFF5555, -16777216 is
        // 0xFF000000 and -1644826 is 0xFFE6E6E6.
        Integer statusColorDefault = -932849;
        Integer errorColorDefault = -43691;
        Integer backgroundDefault = -16777216;
        Integer textDefault = -1644826;
        // Throws NullPointerException at once when onBack is null.
        onBack.getClass();
        composer.c0(1791301844);
        if (composer.R(changed & 1, (changed & 3) != 2)) {
            Context context = (Context) composer.j(AndroidCompositionLocals_androidKt.getLocalContext());
            SettingsStore store = tp1.q(composer);
            Object remembered = composer.O();
            gy1 empty = ss.a;
            if (remembered == empty) {
                remembered = dz.G(composer);
                composer.l0(remembered);
            }
            ax scope = (ax) remembered;
            Preferences.Key useThemeColorsKey = Settings.useThemeColors;
            Boolean off = Boolean.FALSE;
            v71 useThemeColors = gn1.i(store.observe(useThemeColorsKey, off), off, null, composer, 48, 2);
            v71 themeName = gn1.i(store.observe(Settings.themeName, "Material"), "Material", null, composer, 48, 2);
            v71 textColor = gn1.i(store.observe(Settings.textColor, textDefault), textDefault, null, composer, 48, 2);
            v71 backgroundColor = gn1.i(store.observe(Settings.backgroundColor, backgroundDefault), backgroundDefault, null, composer, 48, 2);
            Object resultRemembered = composer.O();
            if (resultRemembered == empty) {
                resultRemembered = gn1.A(null);
                composer.l0(resultRemembered);
            }
            v71 resultState = (v71) resultRemembered;
            Object detailRemembered = composer.O();
            if (detailRemembered == empty) {
                detailRemembered = gn1.A(null);
                composer.l0(detailRemembered);
            }
            v71 detailState = (v71) detailRemembered;
            z72 paletteText = gn1.i(store.observe(Settings.palette, ""), "", null, composer, 48, 2);
            Preferences.Key schemePrimaryKey = Settings.schemePrimary;
            ColorEntry defaultScheme = ThemePresets.defaultScheme;
            int primaryDefault = defaultScheme.primaryValue;
            int secondaryDefault = defaultScheme.secondaryValue;
            v71 schemePrimary = gn1.i(store.observe(schemePrimaryKey, primaryDefault), defaultScheme.primaryValue, null, composer, 0, 2);
            v71 schemeSecondary = gn1.i(store.observe(Settings.schemeSecondary, secondaryDefault), secondaryDefault, null, composer, 0, 2);
            // The palette setting is a string, "" by default. It is parsed again only when that
            // string changes; otherwise the remembered int[] is reused.
            boolean paletteChanged = composer.f((String) paletteText.getValue());
            Object paletteRemembered = composer.O();
            if (paletteChanged || paletteRemembered == empty) {
                paletteRemembered = TerminalPalette.parsePalette((String) paletteText.getValue());
                composer.l0(paletteRemembered);
            }
            int[] palette = (int[]) paletteRemembered;
            v71 separateErrorColors = gn1.i(store.observe(Settings.separateErrorColors, off), off, null, composer, 48, 2);
            v71 separateStatusColors = gn1.i(store.observe(Settings.separateStatusColors, off), off, null, composer, 48, 2);
            v71 errorColor = gn1.i(store.observe(Settings.errorColor, errorColorDefault), errorColorDefault, null, composer, 48, 2);
            v71 statusColor = gn1.i(store.observe(Settings.statusColor, statusColorDefault), statusColorDefault, null, composer, 48, 2);
            q2 contract = new q2(1);
            // The result handler is rebuilt when the context, scope or store changes, so it never
            // holds stale ones.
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
            b11 launcher = i5.w(contract, (dg0) launcherRemembered, composer, 0);
            ToolbarLambda topBar = new ToolbarLambda(1);
            topBar.action = onBack;
            VarHandle.storeStoreFence();
            pr topBarContent = vo.V(407600024, topBar, composer);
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
            so1.a(null, topBarContent, null, null, null, 0, 0L, 0L, null, vo.V(-1306269469, content, composer), composer, 805306416, 509);
        } else {
            composer.U();
        }
        rm1 restartScope = composer.t();
        if (restartScope != null) {
            ToolbarLambda restart = new ToolbarLambda(3);
            restart.action = onBack;
            VarHandle.storeStoreFence();
            restartScope.d = restart;
        }
    }

    /**
     * Dialog of named colors filtered by a query. The query, the results, currentColor and
     * onSelect go to the content.
     */
    public static final void ColorSearchResults(int currentColor, sf0 onDismiss, dg0 onSelect, zg0 composer, int changed) {
        composer.c0(1928734281);
        // onDismiss gets no change bits here. Only currentColor (4/2) and onSelect (256/128) are
        // compared.
        int dirty = changed | (composer.d(currentColor) ? 4 : 2) | (composer.h(onSelect) ? 256 : 128);
        // Same test as in LsColorPreview. Here the 16 bit comes only from changed, since onDismiss
        // gets no bit of its own.
        if (composer.R(dirty & 1, (dirty & 0x93) != 146)) {
            Object remembered = composer.O();
            gy1 empty = ss.a;
            if (remembered == empty) {
                remembered = gn1.A("");
                composer.l0(remembered);
            }
            z72 query = (v71) remembered;
            // Results are recomputed only when the query text changes.
            boolean queryChanged = composer.f((String) query.getValue());
            Object resultsRemembered = composer.O();
            if (queryChanged || resultsRemembered == empty) {
                String value = (String) query.getValue();
                Iterable allColors = NamedColors.list;
                if (q82.W(value)) {
                    resultsRemembered = allColors;
                } else {
                    // Locale.ROOT keeps lowercasing independent of the device locale, so a Turkish
                    // locale, for example, does not turn 'I' into a dotless i.
                    String lowerCase = q82.e0(value).toString().toLowerCase(Locale.ROOT);
                    // Matching ignores case and spaces
                    String normalized = x82.M(lowerCase, " ", "");
                    ArrayList arrayList = new ArrayList();
                    for (Object next : allColors) {
                        NamedColor namedColor = (NamedColor) next;
                        // Each color is tested against its searchKey first and then against its
                        // lowercased name with spaces removed. A color matching both is added
                        // once, and the list keeps the order of NamedColors.list.
                        if (q82.Q(namedColor.searchKey, normalized, false)) {
                            arrayList.add(next);
                        } else {
                            String lowerName = namedColor.name.toLowerCase(Locale.ROOT);
                            if (q82.Q(x82.M(lowerName, " ", ""), normalized, false)) {
                                arrayList.add(next);
                            }
                        }
                    }
                    resultsRemembered = arrayList;
                }
                composer.l0(resultsRemembered);
            }
            List results = (List) resultsRemembered;
            ToolbarLambda dismissLambda = new ToolbarLambda(2);
            dismissLambda.action = onDismiss;
            VarHandle.storeStoreFence();
            pr dismissButton = vo.V(1054670481, dismissLambda, composer);
            pr title = vn0.G;
            ResultsContent content = new ResultsContent(0);
            content.query = query;
            content.results = results;
            content.onSelect = onSelect;
            content.currentColor = currentColor;
            VarHandle.storeStoreFence();
            wn0.a(onDismiss, dismissButton, null, null, title, vo.V(-1890396458, content, composer), null, 0L, 0L, 0L, 0L, null, composer, 1769526, 16284);
        } else {
            composer.U();
        }
        rm1 scope = composer.t();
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
     * Text and background color fields with local editable state, reporting edits through the two
     * callbacks.
     */
    public static final void TextBackgroundFields(String textColor, String backgroundColor, dg0 onTextColorChange, dg0 onBackgroundColorChange, zg0 composer, int changed) {
        composer.c0(-2043328173);
        int dirty;
        // Each slot is compared only when the caller left its bits at 0. When PaletteSection
        // passes its re-packed bits, the caller's result for that slot is used as it is.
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
            // As in ThemeFieldPair, a changed textColor or backgroundColor argument replaces the
            // text typed in that field.
            boolean textChanged = (dirty & 0xe) == 4;
            Object textRemembered = composer.O();
            gy1 empty = ss.a;
            if (textChanged || textRemembered == empty) {
                textRemembered = gn1.A(textColor);
                composer.l0(textRemembered);
            }
            v71 textState = (v71) textRemembered;
            boolean backgroundChanged = (dirty & 0x70) == 32;
            Object backgroundRemembered = composer.O();
            if (backgroundChanged || backgroundRemembered == empty) {
                backgroundRemembered = gn1.A(backgroundColor);
                composer.l0(backgroundRemembered);
            }
            v71 backgroundState = (v71) backgroundRemembered;
            jq columnPolicy = hq.a(g21.g, r60.p, composer, 0);
            int keyHash = Long.hashCode(composer.T);
            xg1 locals = composer.l();
            w31 modifierCompanion = w31.a;
            z31 materialized = on.I(composer, modifierCompanion);
            ms.b.getClass();
            composer.e0();
            if (composer.S) {
                composer.k(ur0.S);
            } else {
                composer.o0();
            }
            gn1.E(r60.y, composer, columnPolicy);
            gn1.E(r60.x, composer, locals);
            Integer keyHashValue = keyHash;
            gn1.E(r60.z, composer, keyHashValue);
            gn1.C(composer);
            gn1.E(r60.w, composer, materialized);
            String textValue = (String) textState.getValue();
            qa0 fillWidth = p32.a;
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
            tm.b(textValue, (dg0) textHandlerRemembered, fillWidth, false, null, vn0.D, null, null, null, null, true, 0, 0, null, null, composer, 1573248, 12582912, 8257464);
            hq1.a(composer, p32.e(modifierCompanion, 8.0F));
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
            tm.b(backgroundValue, (dg0) backgroundHandlerRemembered, fillWidth, false, null, vn0.E, null, null, null, null, true, 0, 0, null, null, composer, 1573248, 12582912, 8257464);
            composer.p(true);
        } else {
            composer.U();
        }
        rm1 scope = composer.t();
        if (scope != null) {
            FieldEditLambda restart = new FieldEditLambda(4);
            restart.firstText = textColor;
            restart.secondText = backgroundColor;
            restart.onFirstChange = onTextColorChange;
            restart.onSecondChange = onBackgroundColorChange;
            // Keeps the caller's changed rather than dirty, so slots the caller left at 0 are
            // compared again when this runs anew.
            restart.changed = changed;
            VarHandle.storeStoreFence();
            scope.d = restart;
        }
    }
}
