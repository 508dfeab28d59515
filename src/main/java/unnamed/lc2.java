package unnamed;

/** R8's name for the emulator's mouse tracking modes, compared with TerminalEmulator.cellStore. */
public interface lc2 {
    MouseTrackingMode NONE = MouseTrackingMode.NONE;
}
