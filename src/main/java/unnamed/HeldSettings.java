package unnamed;

/**
 * The settings value a SettingsHolder keeps; its only user reads no members.
 */
public interface HeldSettings {}
