/*
 * Writes one fixed value to a settings key chosen by variant. Variants 7 and 8 go through
 * writeAsync and return its awaited result, and every other variant returns Unit.
 */
package unnamed

class SettingWriteTask(
    private val variant: Int,
    private val store: SettingsStore
) {
    suspend fun run(): Any? {
        when (variant) {
            0 -> store.write(SettingKeys.textKey, "")
            1 -> store.write(SettingKeys.modeKey, "OFF")
            2 -> store.write(SettingKeys.modeKey, "PROGRAM")
            3 -> store.write(SettingKeys.modeKey, "ALWAYS")
            4 -> store.write(SettingKeys.profileKey, "Default")
            5 -> store.write(SettingKeys.profileKey, "Strict")
            6 -> store.write(SettingKeys.profileKey, "Legacy")
            7 -> return store.writeAsync(SettingKeys.primaryFlagKey, false).await()
            8 -> return store.writeAsync(SettingKeys.secondaryFlagKey, false).await()
            // Variant 9 turns the switch off, and every unmatched variant, including negatives,
            // falls to else and turns it on.
            9 -> store.write(SettingKeys.switchKey, false)
            else -> store.write(SettingKeys.switchKey, true)
        }
        return Unit
    }
}
