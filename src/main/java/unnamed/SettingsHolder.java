package unnamed;

/**
 * Mutable holder for one Settings2 reference, null until assigned.
 */
public final class SettingsHolder {
   public Settings2 settings;
}
