package unnamed;

/**
 * HostContext's name for the deques it gives the emulator and the screen.
 */
public class IntStack extends BoundedDeque {
}
