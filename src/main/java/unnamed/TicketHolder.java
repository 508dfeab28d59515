package unnamed;

/**
 * An empty job-state marker, active or not, as kotlinx's internal Empty.
 */
public final class TicketHolder {
    public final boolean active;

    public TicketHolder(boolean active) {
        this.active = active;
    }
}
