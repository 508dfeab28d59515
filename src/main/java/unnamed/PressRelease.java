package unnamed;

/**
 * The release (or cancel) of a press interaction.
 */
public final class PressRelease {
    public final PressStart press;

    public PressRelease(PressStart press) {
        this.press = press;
    }
}
