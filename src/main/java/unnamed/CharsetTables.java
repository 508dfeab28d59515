/*
 * Holds two lookup maps that the static block fills once when the class loads. Both are public
 * static HashMaps, so every caller shares them and any caller can also change them.
 */
package unnamed;

import java.util.HashMap;
import java.util.Map;

/**
 * Translation tables of the character sets. nationalReplacements gives, per national set, the
 * characters that replace "#@[\]^_`{|}~" in that order; decSupplemental maps the DEC Supplemental
 * code points that differ from Latin-1.
 */
public final class CharsetTables {
    /**
     * Keys are CharsetMode constants and values are 12-character strings. ASCII, GRAPHICS,
     * DEC_SUPP and LATIN1_SUPP get no entry, so get returns null for them. A character that
     * matches the base order stays unchanged at its position, as '#' does at index 0 for GERMAN.
     */
    public static final Map nationalReplacements = new HashMap();
    /**
     * The int literals box to Integer keys and the char literals box to Character values. A lookup
     * must therefore pass an Integer, because a Character key never equals an Integer key.
     */
    public static final Map decSupplemental = new HashMap();

    static {
        // UK's string differs from the base order only at index 0, the position of '#'.
        nationalReplacements.put(CharsetMode.UK, "\u00a3@[\\]^_`{|}~");
        nationalReplacements.put(CharsetMode.DUTCH, "\u00a3\u00be\u0133\u00bd|^_`\u00a8\u0192\u00bc\u00b4");
        nationalReplacements.put(CharsetMode.FINNISH, "#@\u00c4\u00d6\u00c5\u00dc_\u00e9\u00e4\u00f6\u00e5\u00fc");
        nationalReplacements.put(CharsetMode.FRENCH, "\u00a3\u00e0\u00b0\u00e7\u00a7^_`\u00e9\u00f9\u00e8\u00a8");
        nationalReplacements.put(CharsetMode.FRENCH_CANADIAN, "#\u00e0\u00e2\u00e7\u00ea\u00ee_\u00f4\u00e9\u00f9\u00e8\u00fb");
        nationalReplacements.put(CharsetMode.GERMAN, "#\u00a7\u00c4\u00d6\u00dc^_`\u00e4\u00f6\u00fc\u00df");
        nationalReplacements.put(CharsetMode.ITALIAN, "\u00a3\u00a7\u00b0\u00e7\u00e9^_\u00f9\u00e0\u00f2\u00e8\u00ec");
        nationalReplacements.put(CharsetMode.NORWEGIAN_DANISH, "#\u00c4\u00c6\u00d8\u00c5\u00dc_\u00e4\u00e6\u00f8\u00e5\u00fc");
        nationalReplacements.put(CharsetMode.PORTUGUESE, "#@\u00c3\u00c7\u00d5^_`\u00e3\u00e7\u00f5~");
        nationalReplacements.put(CharsetMode.SPANISH, "\u00a3\u00a7\u00a1\u00d1\u00bf^_`\u00b0\u00f1\u00e7~");
        nationalReplacements.put(CharsetMode.SWEDISH, "#\u00c9\u00c4\u00d6\u00c5\u00dc_\u00e9\u00e4\u00f6\u00e5\u00fc");
        nationalReplacements.put(CharsetMode.SWISS, "\u00f9\u00e0\u00e9\u00e7\u00ea\u00ee\u00e8\u00f4\u00e4\u00f6\u00fc\u00fb");
        // Only these five code points get an entry.
        decSupplemental.put(0xa8, '\u00a4');
        decSupplemental.put(0xd7, '\u0152');
        decSupplemental.put(0xdd, '\u0178');
        decSupplemental.put(0xf7, '\u0153');
        decSupplemental.put(0xfd, '\u00ff');
    }
}
