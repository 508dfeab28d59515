package unnamed;

/**
 * Asks the view model to toggle the wake lock flag of one session.
 */
public final class WakeupRequest {
    public String runtimeId;
}
