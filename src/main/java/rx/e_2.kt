package rx

/**
 * kotlin.Function, the marker interface of every function type. Callers declare lambda parameters as rx.e_2 and then
 * cast them to the arity they call (ComposeContent: "hy.a_2 for 0, hy.m_2 and Function1 for 3"; CommonUtils:
 * `onProductSelected as rx.e_2?`). Java files name kotlin.Function itself.
 */
typealias e_2 = Function<*>
