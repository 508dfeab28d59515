/*
 * Material3 widgets for the settings pages, behind plain parameters. Callbacks are typed (Any?) ->
 * Any? or () -> Any?, so each wrapper boxes the widget's value into them and drops their result.
 * The modifier helpers take dp as a Float. SettingButton and the two label values carry button
 * content as ComposableLambda objects, which are invoked with the current composer.
 */
package unnamed

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Slider
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.runtime.Composer
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.height
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

// The settings pages' widgets as material3 composables; the Java holders (Sliders,
// Switches, RadioButtons, OptionRows, SettingToggles, UiUtils) call these with their composer.

@Composable
fun SettingSlider(value: Float, onValueChange: (Any?) -> Any?, range: ClosedFloatingPointRange<Float>) {
    // The slider's Float is boxed into the untyped callback, and the callback's return value is
    // ignored.
    Slider(value = value, onValueChange = { onValueChange(it) }, valueRange = range)
}

@Composable
fun SettingSwitch(checked: Boolean, onCheckedChange: (Any?) -> Any?) {
    Switch(checked = checked, onCheckedChange = { onCheckedChange(it) })
}

@Composable
fun SettingRadio(selected: Boolean, onClick: () -> Any?) {
    RadioButton(selected = selected, onClick = { onClick() })
}

// A label taking the row's width, then the switch.
@Composable
fun SettingToggleRow(label: String, checked: Boolean, onCheckedChange: (Any?) -> Any?) {
    // weight(1f) gives the label all the width the switch leaves, pushing the switch to the row's
    // end.
    Row(Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
        Text(label, Modifier.weight(1f), style = MaterialTheme.typography.bodyLarge)
        Switch(checked = checked, onCheckedChange = { onCheckedChange(it) })
    }
}

// A selectable row: the radio button, the title and a smaller description under it.
@Composable
fun SettingOptionRow(title: String, description: String, selected: Boolean, onClick: () -> Any?) {
    // A click on the whole row and a click on the radio button both call onClick, so either one
    // selects the option.
    Row(Modifier.fillMaxWidth().clickable { onClick() }.padding(vertical = 4.dp),
        verticalAlignment = Alignment.CenterVertically) {
        RadioButton(selected = selected, onClick = { onClick() })
        Column(Modifier.padding(start = 8.dp)) {
            Text(title, style = MaterialTheme.typography.bodyLarge)
            Text(description, style = MaterialTheme.typography.bodySmall)
        }
    }
}

@Composable
fun SettingButton(onClick: () -> Any?, modifier: Modifier, secondary: Boolean, content: ComposableLambda) {
    // secondary picks the outlined button. Both branches call content with the button's RowScope,
    // the current composer and 0 as changed flags.
    if (secondary) {
        OutlinedButton(onClick = { onClick() }, modifier = modifier) { content.invoke(this, androidx.compose.runtime.currentComposer, 0) }
    } else {
        Button(onClick = { onClick() }, modifier = modifier) { content.invoke(this, androidx.compose.runtime.currentComposer, 0) }
    }
}

// The pages' modifiers, in dp.
fun paddingAllOf(modifier: Modifier, all: Float): Modifier = modifier.padding(all.dp)

/**
 * The PaddingValues are applied as given, side by side.
 */
fun paddingValuesOf(modifier: Modifier, padding: androidx.compose.foundation.layout.PaddingValues): Modifier =
    modifier.padding(padding)

fun heightOfDp(modifier: Modifier, height: Float): Modifier = modifier.height(height.dp)

/**
 * With enabled false the scroll state is kept, but user scrolling is ignored.
 */
fun verticalScrollOf(modifier: Modifier, state: ScrollState, enabled: Boolean): Modifier =
    modifier.verticalScroll(state, enabled)

// The clear button's label; the second input dialog's button label is not in the code, so it stays empty.
@JvmField
val clearLabel: ComposableLambda = composableLambdaInstance(-1, false) { _: RowScope, composer: Composer, _: Int ->
    emit(ComposerBridge.of(composer)) { Text("Clear") }
}

/**
 * A label lambda that emits nothing. Its key is -2, which keeps it apart from clearLabel's -1.
 */
@JvmField
val emptyLabel: ComposableLambda = composableLambdaInstance(-2, false) { _: RowScope, _: Composer, _: Int -> }
