package unnamed;

/** R8's face of a running session: TerminalSession extends it; B is its emulator (set with it). */
public abstract class uc2 {
    public TerminalEmulator B;
}
