package unnamed;

public final class FormatKt {
    public static String surround(int value, String prefix, String suffix) {
        return prefix + value + suffix;
    }

    public static String concatInt(int value, String prefix, String suffix) {
        return surround(value, prefix, suffix);
    }

    public static String wrap(String prefix, String text, String suffix) {
        return prefix + text + suffix;
    }

    public static String concat(String first, String second, String third) {
        return first + second + third;
    }

    // One step of a data-class hash chain: adds the float's hash, then multiplies.
    public static int combineHash(float value, int hash, int multiplier) {
        return (Float.hashCode(value) + hash) * multiplier;
    }

    // The settings pages' labels: "Text size: " + 14 + "sp".
    public static String formatWithUnit(int value, String prefix, String suffix) {
        return prefix + value + suffix;
    }

    // The Layout's key hash update (the Updater's set, inlined there).
    public static void setKeyHash(int keyHash, UiComposer composer, NodeSetter setter, UiComposer sameComposer) {
        NodeUpdater.set(setter, composer, keyHash);
    }
}
