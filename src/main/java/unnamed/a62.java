package unnamed;

import java.util.Objects;

/** R8's outlined helpers: q is the Layout's key hash update (the Updater's set, inlined there). */
public final class a62 {
    // Outlined string concatenations
    public static String i(String first, int second, String third, int fourth, String fifth) {
        return first + second + third + fourth + fifth;
    }

    public static String g(String first, int second) {
        return first + second;
    }

    public static void q(int keyHash, zg0 composer, as setter, zg0 sameComposer) {
        if (composer.c.getInserting() || !Objects.equals(composer.c.rememberedValue(), keyHash)) {
            composer.c.updateRememberedValue(keyHash);
            composer.c.apply(keyHash, setter.setter);
        }
        composer.sync();
    }
}
