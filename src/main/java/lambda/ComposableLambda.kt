package lambda

/**
 * The runtime's composable lambda under the package the decompiled callers name (`app.ui.compose2.CardStateContent`):
 * ComposableLambda = androidx.compose.runtime.internal.ComposableLambda; its `invoke(.., composer, changed)` are the
 * real FunctionN members.
 */
typealias ComposableLambda = androidx.compose.runtime.internal.ComposableLambda
