package unnamed;

/**
 * The composer under the profile editor's name (SessionSettingsContent): UiComposer, whose
 * shouldExecute takes the skip flag first, as its callers pass it.
 */
public class Composer extends UiComposer {
    public Composer(androidx.compose.runtime.Composer composer) {
        super(composer);
    }
}
