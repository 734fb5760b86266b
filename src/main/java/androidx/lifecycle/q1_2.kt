package androidx.lifecycle

// ViewModel under the name the decompiled callers give it; a class rather than a typealias, so that
// the Java view models can extend it.
abstract class q1_2 : ViewModel()
