package unnamed;

/** materializeModifier under the session menu's name. */
public final class ModifierMaterializer {
    public static UiModifier materialize(UiComposer composer, UiModifier modifier) {
        return ListFactory.materialize(composer, modifier);
    }
}
