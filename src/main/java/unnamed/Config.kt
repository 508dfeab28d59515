package unnamed

import org.json.JSONArray
import org.json.JSONObject

/**
 * A session profile. Stored as a JSON list under "sessions_json" (Repository). kind COMMAND runs
 * shell (default /system/bin/sh), SCRIPT runs scriptDir/scriptName; isDefault marks the profile new
 * sessions and the start of the app use; allowMultiple lets it run more than once.
 */
data class Config(
    @JvmField val id: String,
    @JvmField val name: String,
    @JvmField val kind: SessionKind = SessionKind.COMMAND,
    @JvmField val workingDir: String? = null,
    @JvmField val shell: String? = null,
    @JvmField val scriptDir: String? = null,
    @JvmField val scriptName: String? = null,
    @JvmField val runAsRoot: Boolean = false,
    @JvmField val isDefault: Boolean = false,
    @JvmField val allowMultiple: Boolean = false,
    @JvmField val enabled: Boolean = true,
    // The drawer row's icon image (a file path); none when null or blank.
    @JvmField val iconPath: String? = null,
) {
    // PreferenceKeyWriter's names for id and !enabled.
    val key: String get() = id
    val disabled: Boolean get() = !enabled

    fun toJson(): JSONObject = JSONObject()
        .put("id", id)
        .put("name", name)
        .put("kind", kind.name)
        .put("workingDir", workingDir ?: JSONObject.NULL)
        .put("shell", shell ?: JSONObject.NULL)
        .put("scriptDir", scriptDir ?: JSONObject.NULL)
        .put("scriptName", scriptName ?: JSONObject.NULL)
        .put("runAsRoot", runAsRoot)
        .put("isDefault", isDefault)
        .put("allowMultiple", allowMultiple)
        .put("enabled", enabled)
        .put("iconPath", iconPath ?: JSONObject.NULL)

    companion object {
        private fun JSONObject.optText(name: String): String? = if (isNull(name)) null else optString(name)

        @JvmStatic
        fun fromJson(json: JSONObject): Config = Config(
            id = json.getString("id"),
            name = json.optString("name", json.getString("id")),
            kind = runCatching { SessionKind.valueOf(json.optString("kind")) }.getOrDefault(SessionKind.COMMAND),
            workingDir = json.optText("workingDir"),
            shell = json.optText("shell"),
            scriptDir = json.optText("scriptDir"),
            scriptName = json.optText("scriptName"),
            runAsRoot = json.optBoolean("runAsRoot"),
            isDefault = json.optBoolean("isDefault"),
            allowMultiple = json.optBoolean("allowMultiple"),
            enabled = json.optBoolean("enabled", true),
            iconPath = json.optText("iconPath"),
        )

        /** The stored list; a missing or unreadable value is no profiles. */
        @JvmStatic
        fun listFromJson(text: String?): List<Config> {
            if (text.isNullOrBlank()) return emptyList()
            return try {
                val array = JSONArray(text)
                List(array.length()) { fromJson(array.getJSONObject(it)) }
            } catch (e: org.json.JSONException) {
                emptyList()
            }
        }

        @JvmStatic
        fun listToJson(configs: List<Config>): String = JSONArray().apply { configs.forEach { put(it.toJson()) } }.toString()
    }
}
