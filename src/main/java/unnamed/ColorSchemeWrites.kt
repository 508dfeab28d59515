/*
 * Suspending writers that store a colour preset, a bare palette or an imported theme's colours
 * into a ThemeStore under ThemeKeys, encoding palettes with IntArrayCodec.
 */
package unnamed

// The colour page's writers (moved from MultiTaskSuspendLambda.kt, whose other parts wait on the emulator and main screen).

suspend fun writeColorScheme(scheme: ColorScheme, target: ThemeStore) {
    target.put(ThemeKeys.PALETTE, IntArrayCodec.encode(scheme.palette))
    target.put(ThemeKeys.FOREGROUND, scheme.foreground)
    target.put(ThemeKeys.BACKGROUND, scheme.background)
}

suspend fun writePalette(target: ThemeStore, colors: IntArray) {
    target.put(ThemeKeys.PALETTE, IntArrayCodec.encode(colors))
}

suspend fun writeImportLabels(themeImport: ThemeImport, target: ThemeStore) {
    val status = themeImport.background
    val name = themeImport.foreground
    target.put(ThemeKeys.IMPORTED_FOREGROUND, name)
    target.put(ThemeKeys.IMPORTED_BACKGROUND, status)
    val palette = themeImport.palette
    // Without a palette the imported palette is stored empty and the custom foreground and
    // background keep their old values; with one, the imported colours also become the custom
    // ones.
    if (palette == null) {
        target.put(ThemeKeys.IMPORTED_PALETTE, "")
        target.put(ThemeKeys.THEME_NAME, "Import theme file")
    } else {
        target.put(ThemeKeys.IMPORTED_PALETTE, IntArrayCodec.encode(palette))
        target.put(ThemeKeys.CUSTOM_FOREGROUND, name)
        target.put(ThemeKeys.CUSTOM_BACKGROUND, status)
        target.put(ThemeKeys.THEME_NAME, "Import theme file")
    }
}
