package u1

/**
 * MutableState's value setter under the name decompiled Kotlin callers call it by (`headerShown.setValue(true)` in
 * app.pointer.RevealAnimationCoroutine): `value = newValue`. Callers add `import u1.setValue`.
 */
fun <T> androidx.compose.runtime.MutableState<T>.setValue(newValue: T) {
    value = newValue
}
