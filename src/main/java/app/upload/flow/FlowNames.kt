package app.upload.flow

/** kotlinx-coroutines' Flow and FlowCollector under this package's readable names (Java callers import the real ones). */
typealias Flow<T> = kotlinx.coroutines.flow.Flow<T>

typealias FlowCollector<T> = kotlinx.coroutines.flow.FlowCollector<T>
