/*
 * Shows a basic text field by handing the value, change callback, unwrapped modifier and keyboard
 * options to TextFieldView.
 */
package unnamed;

/**
 * BasicTextField for a TextFieldValue, with the given keyboard options.
 */
public final class TextFields {
    public static void basicTextField(InputValue value, Fn1 onValueChange, UiModifier modifier, boolean readOnly,
            Object textStyle, InputOptions options, Object actions, int maxLines, int minLines, Object transformation,
            Object onLayout, Object source, Object brush, UiComposer composer, int changed) {
        // Arguments not passed here, such as readOnly, style and line counts, have no effect, and
        // changed is sent as 0.
        TerminalUtilsUi.TextFieldView(value.value, onValueChange, UiModifier.unwrap(modifier), options.options, composer, 0);
    }
}
