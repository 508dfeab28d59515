package unnamed

/** The state's setter under its JVM name (Kotlin code that was Java calls setValue). */
fun MutableStateRef.setValue(value: Any?) {
    this.value = value
}
