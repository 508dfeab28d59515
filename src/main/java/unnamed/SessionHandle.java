package unnamed;

/**
 * What the main screen hands its key bar for the session's input: the hidden input field's focus
 * requester (FocusRequesterHandle is one).
 */
public interface SessionHandle {
}
