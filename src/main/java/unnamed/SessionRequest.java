package unnamed;

/**
 * Asks the view model to stop one session.
 */
public final class SessionRequest {
    public String runtimeId;
}
