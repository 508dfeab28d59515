package unnamed;

import android.view.KeyCharacterMap;
import android.view.KeyEvent;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

/**
 * Key encodings beside the legacy ones in MainActivity.dispatchKeyEvent: the kitty keyboard
 * protocol (CSI u, flags pushed by the program) and xterm's modified cursor/function keys.
 * Kitty flags: 1 disambiguate, 2 report event types, 4 report alternate keys, 8 report all keys
 * as escape codes, 16 report associated text.
 */
public final class ModifiedKeyEncoder {
    // Keys whose xterm sequence carries the modifiers itself, so Alt adds no ESC prefix
    public static final Set<Integer> OWN_MODIFIER_KEYS = new HashSet<>(Arrays.asList(19, 20, 21, 22, 92, 93, 112, 122, 123, 124,
            131, 132, 133, 134, 135, 136, 137, 138, 139, 140, 141, 142));

    // ESC[1;{mod}{final} when modified, else the plain sequence
    public static String modifiedCursorSequence(boolean modified, int modifierParam, char finalChar, String plain) {
        if (modified) {
            return "\u001b[1;" + modifierParam + finalChar;
        }
        return plain;
    }

    // ESC[{code};{mod}~ when modified, else ESC[{code}~
    public static String tildeSequence(int modifierParam, int code, boolean modified) {
        if (modified) {
            return "\u001b[" + code + ";" + modifierParam + "~";
        }
        return "\u001b[" + code + "~";
    }

    /**
     * The kitty encoding of a key event, or null where the legacy encoding applies (and for
     * releases the program did not ask for).
     */
    public static String kittySequence(KeyEvent event, int flags, boolean release) {
        boolean reportAll = (flags & 8) != 0;
        if (release && (flags & 2) == 0) {
            return null;
        }
        int keyCode = event.getKeyCode();
        int modifiers = (event.isShiftPressed() ? 1 : 0) + (event.isAltPressed() ? 2 : 0)
                + (event.isCtrlPressed() ? 4 : 0) + (event.isMetaPressed() ? 8 : 0);
        // Lock states only count where every key is reported, so text keys stay legacy otherwise
        if (reportAll) {
            modifiers += (event.isCapsLockOn() ? 64 : 0) + (event.isNumLockOn() ? 128 : 0);
        }
        int eventType = release ? 3 : event.getRepeatCount() > 0 ? 2 : 1;
        String suffix = null;
        int number = 0;
        switch (keyCode) {
            case 19: suffix = "A"; number = 1; break;
            case 20: suffix = "B"; number = 1; break;
            case 22: suffix = "C"; number = 1; break;
            case 21: suffix = "D"; number = 1; break;
            case 122: suffix = "H"; number = 1; break;
            case 123: suffix = "F"; number = 1; break;
            case 131: suffix = "P"; number = 1; break;
            case 132: suffix = "Q"; number = 1; break;
            case 133: suffix = "~"; number = 13; break;
            case 134: suffix = "S"; number = 1; break;
            case 124: suffix = "~"; number = 2; break;
            case 112: suffix = "~"; number = 3; break;
            case 92: suffix = "~"; number = 5; break;
            case 93: suffix = "~"; number = 6; break;
            case 135: suffix = "~"; number = 15; break;
            case 136: suffix = "~"; number = 17; break;
            case 137: suffix = "~"; number = 18; break;
            case 138: suffix = "~"; number = 19; break;
            case 139: suffix = "~"; number = 20; break;
            case 140: suffix = "~"; number = 21; break;
            case 141: suffix = "~"; number = 23; break;
            case 142: suffix = "~"; number = 24; break;
            default: break;
        }
        if (suffix != null) {
            // Unmodified presses keep the legacy form, which honours application cursor mode
            if (!reportAll && modifiers == 0 && eventType == 1) {
                return null;
            }
            return "\u001b[" + (modifiers == 0 && eventType == 1 && number == 1 ? "" : number + "")
                    + parameters(modifiers, eventType, null) + suffix;
        }
        int code = functionalCode(keyCode);
        boolean modifierKey = code >= 57441 && code <= 57452 || code >= 57358 && code <= 57360;
        if (modifierKey && !reportAll) {
            return null;
        }
        int base = 0;
        if (code == 0) {
            base = event.getUnicodeChar(0);
            if (base == 0 || (base & KeyCharacterMap.COMBINING_ACCENT) != 0) {
                return null;
            }
            code = Character.toLowerCase(base);
        }
        if (!reportAll) {
            // Text stays legacy (and unreleased) unless a modifier other than Shift is held; Enter,
            // Tab and Backspace stay legacy unmodified and are never released
            boolean text = base != 0;
            if (text && (modifiers & ~1) == 0) {
                return null;
            }
            if ((code == 13 || code == 9 || code == 127) && modifiers == 0) {
                return null;
            }
            if (release && (code == 13 || code == 9 || code == 127)) {
                return null;
            }
        }
        StringBuilder out = new StringBuilder("\u001b[").append(code);
        if ((flags & 4) != 0 && base != 0 && (modifiers & 1) != 0) {
            int shifted = event.getUnicodeChar(KeyEvent.META_SHIFT_ON);
            if (shifted != 0 && shifted != code) {
                out.append(':').append(shifted);
            }
        }
        String text = null;
        if (reportAll && (flags & 16) != 0 && !release) {
            int produced = event.getUnicodeChar();
            if (produced >= 32 && produced != 127) {
                text = String.valueOf(produced);
            }
        }
        return out.append(parameters(modifiers, eventType, text)).append('u').toString();
    }

    // ";mods[:event][;text]", empty when nothing needs saying
    private static String parameters(int modifiers, int eventType, String text) {
        StringBuilder out = new StringBuilder();
        if (modifiers != 0 || eventType != 1 || text != null) {
            out.append(';').append(modifiers + 1);
            if (eventType != 1) {
                out.append(':').append(eventType);
            }
        }
        if (text != null) {
            out.append(';').append(text);
        }
        return out.toString();
    }

    // The protocol's numbers for keys that produce no text (0 = a text key)
    private static int functionalCode(int keyCode) {
        switch (keyCode) {
            case 111: return 27;
            case 66: return 13;
            case 61: return 9;
            case 67: return 127;
            case 115: return 57358;
            case 116: return 57359;
            case 143: return 57360;
            case 160: return 57414;
            case 154: return 57410;
            case 155: return 57411;
            case 156: return 57412;
            case 157: return 57413;
            case 158: return 57409;
            case 159: return 57416;
            case 161: return 57415;
            case 59: return 57441;
            case 113: return 57442;
            case 57: return 57443;
            case 117: return 57444;
            case 60: return 57447;
            case 114: return 57448;
            case 58: return 57449;
            case 118: return 57450;
            default:
                if (keyCode >= 144 && keyCode <= 153) {
                    return 57399 + keyCode - 144;
                }
                return 0;
        }
    }
}
