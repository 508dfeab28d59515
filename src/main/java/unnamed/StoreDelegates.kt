@file:JvmName("StoreDelegates")

package unnamed

import android.content.Context
import androidx.datastore.preferences.preferencesDataStore
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

// The app's one Preferences DataStore: session profiles, settings and pane geometry live in it.
private val preferencesDelegate = preferencesDataStore("terminator")

@JvmField
val databaseDelegate: ReadOnlyProperty<Context, AppDatabase> =
    ReadOnlyProperty { context, property -> AppDatabase(preferencesDelegate.getValue(context, property)) }

val Context.dataStore: AppDatabase by databaseDelegate

@JvmField
val properties: Array<KProperty<*>> = arrayOf(Context::dataStore)
