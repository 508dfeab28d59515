package unnamed;

import java.util.Objects;

/** String concatenations (i, g) and q, the Layout's key hash update (the Updater's set, inlined there). */
public final class ConcatAndKeyHash {
    // Outlined string concatenations
    public static String i(String first, int second, String third, int fourth, String fifth) {
        return first + second + third + fourth + fifth;
    }

    public static String g(String first, int second) {
        return first + second;
    }

    public static void q(int keyHash, ComposerBridge composer, LayoutNodeSetter setter, ComposerBridge sameComposer) {
        if (composer.c.getInserting() || !Objects.equals(composer.c.rememberedValue(), keyHash)) {
            composer.c.updateRememberedValue(keyHash);
            composer.c.apply(keyHash, setter.setter);
        }
        composer.sync();
    }
}
