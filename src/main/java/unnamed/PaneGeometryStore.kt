package unnamed

import android.content.Context
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.stringPreferencesKey
import kotlinx.coroutines.flow.first
import org.json.JSONException
import org.json.JSONObject
import kotlin.coroutines.cancellation.CancellationException

object PaneGeometryStore {
    /**
     * All panes share this one preference, a JSON object whose fields are pane keys.
     */
    val PANE_GEOMETRY_KEY = stringPreferencesKey("pane_geometry_json")

    // Two floats packed into one long: first in the high 32 bits, second in the low 32 bits.
    val DEFAULT_POSITION: Long = (24f.toRawBits().toLong() shl 32) or (24f.toRawBits().toLong() and 0xFFFFFFFFL)
    val DEFAULT_SIZE: Long = (360f.toRawBits().toLong() shl 32) or (480f.toRawBits().toLong() and 0xFFFFFFFFL)

    /**
     * Read the stored geometry for the given pane key.
     * Returns default values if no geometry is stored or it cannot be read.
     */
    suspend fun readPaneGeometry(
        context: Context,
        paneKey: String?,
    ): CellSize {
        val defaults = CellSize(
            PackedPoint(DEFAULT_POSITION),
            PackedSize(DEFAULT_SIZE)
        )

        if (paneKey == null) return defaults

        // A missing preference, a missing pane entry or unparsable JSON all give the defaults.
        return try {
            val prefs = context.dataStore.data.first()
            val json = prefs[PANE_GEOMETRY_KEY] ?: return defaults
            val obj = JSONObject(json)
            val entry = obj.optJSONObject(paneKey) ?: return defaults
            // Each field falls back to its own default, so an entry lacking "w" still keeps its
            // stored x, y and h.
            val px = entry.optDouble("x", Float.fromBits((DEFAULT_POSITION shr 32).toInt()).toDouble()).toFloat()
            val py = entry.optDouble("y", Float.fromBits((DEFAULT_POSITION and 0xFFFFFFFFL).toInt()).toDouble()).toFloat()
            val sw = entry.optDouble("w", Float.fromBits((DEFAULT_SIZE shr 32).toInt()).toDouble()).toFloat()
            val sh = entry.optDouble("h", Float.fromBits((DEFAULT_SIZE and 0xFFFFFFFFL).toInt()).toDouble()).toFloat()
            CellSize(
                PackedPoint((px.toRawBits().toLong() shl 32) or (py.toRawBits().toLong() and 0xFFFFFFFFL)),
                PackedSize((sw.toRawBits().toLong() shl 32) or (sh.toRawBits().toLong() and 0xFFFFFFFFL))
            )
        } catch (e: Exception) {
            defaults
        }
    }

    /**
     * Save geometry for the given pane key.
     */
    suspend fun savePaneGeometry(
        context: Context,
        paneKey: String,
        position: Long,
        size: Long,
    ) {
        // Errors other than cancellation are swallowed, and the caller gets no signal that the save
        // failed. Corrupt existing JSON is replaced by an object holding this pane alone.
        try {
            context.dataStore.edit { prefs ->
                val existing = prefs[PANE_GEOMETRY_KEY]
                // The whole object is rewritten inside one edit so other panes' entries survive.
                // Saving a key again replaces its whole entry.
                val obj = try {
                    if (existing != null) JSONObject(existing) else JSONObject()
                } catch (e: JSONException) {
                    JSONObject()
                }
                val entry = JSONObject().apply {
                    put("x", Float.fromBits((position shr 32).toInt()))
                    put("y", Float.fromBits((position and 0xFFFFFFFFL).toInt()))
                    put("w", Float.fromBits((size shr 32).toInt()))
                    put("h", Float.fromBits((size and 0xFFFFFFFFL).toInt()))
                }
                obj.put(paneKey, entry)
                prefs[PANE_GEOMETRY_KEY] = obj.toString()
            }
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            // Failures are ignored
        }
    }

    /** savePaneGeometry under the name ResumeContinuation's frame re-enters it by. */
    suspend fun update(context: Context, paneKey: String, position: Long, size: Long) =
        savePaneGeometry(context, paneKey, position, size)

    /** savePaneGeometry for a position and size given packed or as Offset/Size (TerminatorCallCoroutine). */
    suspend fun save(context: Context, paneKey: String, position: Any?, size: Any?) =
        savePaneGeometry(context, paneKey, packed(position), packed(size))

    private fun packed(value: Any?): Long = when (value) {
        is PackedPoint -> value.packedValue
        is PackedSize -> value.packedValue
        else -> value as Long
    }
}
