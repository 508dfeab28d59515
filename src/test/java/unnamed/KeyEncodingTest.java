/*
 * Builds hardware KeyEvents and checks the escape strings the encoders return under kitty keyboard
 * flags and xterm-style modifiers. A null result means the key is left to the legacy path. The
 * cases cover both plain and modified keys, releases with and without event types, tilde and
 * cursor forms, and the per-terminal-type key profiles.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.view.KeyEvent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

// The hardware keyboard's kitty (CSI u) and xterm encodings beside the legacy ones.
@RunWith(RobolectricTestRunner.class)
public class KeyEncodingTest {
    /**
     * Times and repeat count are zero, so only the action, key code and meta state vary.
     */
    private static KeyEvent key(int action, int code, int meta) {
        return new KeyEvent(0L, 0L, action, code, 0, meta);
    }

    @Test
    public void kittyDisambiguateLeavesPlainKeysLegacy() {
        // Escape is reported by its code 27 even without modifiers.
        assertEquals("\u001b[27u", ModifiedKeyEncoder.kittySequence(key(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ESCAPE, 0), 1, false));
        // Code 97 is "a"; the modifier value 5 is 1 plus Ctrl's 4.
        assertEquals("\u001b[97;5u", ModifiedKeyEncoder.kittySequence(key(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_A,
                KeyEvent.META_CTRL_ON | KeyEvent.META_CTRL_LEFT_ON), 1, false));
        // Unmodified a, Enter and Up return null under flag 1 and stay legacy.
        assertNull(ModifiedKeyEncoder.kittySequence(key(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_A, 0), 1, false));
        assertNull(ModifiedKeyEncoder.kittySequence(key(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER, 0), 1, false));
        assertNull(ModifiedKeyEncoder.kittySequence(key(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_UP, 0), 1, false));
        // Shift gives modifier 2, and arrows keep the CSI 1;m letter form.
        assertEquals("\u001b[1;2A", ModifiedKeyEncoder.kittySequence(key(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_UP,
                KeyEvent.META_SHIFT_ON | KeyEvent.META_SHIFT_LEFT_ON), 1, false));
    }

    @Test
    public void releasesOnlyWhenEventTypesAreAskedFor() {
        KeyEvent up = key(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_A, KeyEvent.META_CTRL_ON | KeyEvent.META_CTRL_LEFT_ON);
        // Under flags 1 a release yields nothing; with flags 3 it carries event type 3.
        assertNull(ModifiedKeyEncoder.kittySequence(up, 1, true));
        assertEquals("\u001b[97;5:3u", ModifiedKeyEncoder.kittySequence(up, 3, true));
        // With flags 8, even an unmodified a is encoded as CSI 97 u.
        assertEquals("\u001b[97u", ModifiedKeyEncoder.kittySequence(key(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_A, 0), 8, false));
    }

    @Test
    public void xtermModifiedAndCursorKeys() {
        assertEquals("\u001b[3;5~", ModifiedKeyEncoder.tildeSequence(5, 3, true));
        // With the flag false the modifier parameter is left out.
        assertEquals("\u001b[5~", ModifiedKeyEncoder.tildeSequence(5, 5, false));
        assertEquals("\u001b[1;3H", ModifiedKeyEncoder.modifiedCursorSequence(true, 3, 'H', "\u001b[H"));
        // True gives the SS3 form, and false the CSI form.
        assertEquals("\u001bOA", CursorKeySequences.arrowSequence('A', true));
        assertEquals("\u001b[D", CursorKeySequences.arrowSequence('D', false));
    }

    // The key profile picked from TERM: F1-F4 forms, and modifier parameters only on xterm-like types.
    @Test
    public void profileKeysFollowTheTerminalType() {
        assertEquals("\u001bOS", TerminalProfile.XTERM.b(4));
        assertEquals("\u001b[M", TerminalProfile.ANSI.b(1));
        // The same End request carries the modifier under GENERIC but becomes the plain tilde form
        // under VT220.
        assertEquals("\u001b[1;5F", ModifiedKeyEncoder.modifiedCursorSequence(TerminalProfile.GENERIC.j, 5, 'F', TerminalProfile.GENERIC.h));
        assertEquals("\u001b[4~", ModifiedKeyEncoder.modifiedCursorSequence(TerminalProfile.VT220.j, 5, 'F', TerminalProfile.VT220.h));
        assertEquals("\b", TerminalProfile.ANSI.d);
    }
}
