package unnamed;

import java.util.HashMap;

import kotlin.jvm.functions.Function0;

/**
 * Builds the emulator's diacritic table on first use (tag 8): the kitty placeholder's row and
 * column diacritics (emulator.combiningChars), each mapped to the number it stands for.
 */
public final class EmulatorFactory implements Function0 {
    public final int tag;
    public TerminalEmulator emulator;

    public EmulatorFactory(int tag) {
        this.tag = tag;
    }

    @Override
    public final Object invoke() {
        int[] marks = emulator.combiningChars;
        HashMap table = new HashMap(marks.length * 2);
        for (int i = 0; i < marks.length; i++) {
            table.put(marks[i], i);
        }
        return table;
    }
}
