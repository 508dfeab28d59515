package unnamed;

/**
 * Mutable holder for one HeldSettings reference, null until assigned.
 */
public final class SettingsHolder {
   public HeldSettings settings;
}
