package unnamed;

/** The emulator's mouse tracking modes, compared with TerminalEmulator.cellStore. */
public interface lc2 {
    MouseTrackingMode NONE = MouseTrackingMode.NONE;
}
