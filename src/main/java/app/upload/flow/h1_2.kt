package app.upload.flow

import kotlinx.coroutines.flow.SharingStarted

/**
 * kotlinx.coroutines.flow.SharingStarted.Companion as the decompiled view models call it.
 *
 * | name | real member | caller evidence |
 * |---|---|---|
 * | a(mask) | SharingStarted.WhileSubscribed(5000) | `stateIn(viewModelScope, h1_2.a(2), initial)` in every view model; the view models written in Kotlin pass `SharingStarted.WhileSubscribed(5000)` in that place. a is WhileSubscribed$default: mask 2 leaves replayExpirationMillis at its default |
 */
object h1_2 {
    @JvmStatic
    fun a(mask: Int): SharingStarted = SharingStarted.WhileSubscribed(5000)
}
