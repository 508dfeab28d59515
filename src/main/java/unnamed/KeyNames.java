package unnamed;

/** Key-bar names that are no VirtualKey: a one-character name stands for that character. */
public final class KeyNames {
    private KeyNames() {
    }

    public static Character lookupChar(String name) {
        return name.length() == 1 ? name.charAt(0) : null;
    }
}
