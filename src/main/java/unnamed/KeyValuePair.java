package unnamed;

/**
 * One key=value argument of an OSC 1337 File= sequence.
 */
public final class KeyValuePair {
    public final String key;
    public final String value;

    public KeyValuePair(String key, String value) {
        this.key = key;
        this.value = value;
    }
}
