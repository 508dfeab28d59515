package unnamed;

/**
 * An entry a ViewModelCore load works on; OwnerContinuation keeps it across a suspension.
 */
public interface StoreEntry {}
