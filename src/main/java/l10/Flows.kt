// Names that the decompiled code gives kotlinx.coroutines.flow classes (kotlinx-coroutines-core 1.9.0).
package l10

/** kotlinx.coroutines.flow.FlowCollector. */
typealias i_2<T> = kotlinx.coroutines.flow.FlowCollector<T>

/** kotlinx.coroutines.flow.MutableStateFlow. */
typealias p1_2<T> = kotlinx.coroutines.flow.MutableStateFlow<T>
