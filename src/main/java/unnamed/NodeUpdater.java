package unnamed;

import java.util.Objects;

/** Updater.set (inline in the library): the setter runs when inserting or when the value changed. */
public final class NodeUpdater {
    public static void set(NodeSetter setter, UiComposer composer, Object value) {
        if (composer.getInserting() || !Objects.equals(composer.rememberedValue(), value)) {
            composer.updateRememberedValue(value);
            composer.apply(value, setter.setter);
        }
    }

    // Compose 1.10's Layout sets the key hash through set like the other properties; nothing is
    // left for this step.
    public static void commitKeyHash(UiComposer composer) {
    }

    public static void commit(UiComposer composer) {
    }
}
