// Names that the decompiled code gives the Koin module DSL's definitions (koin-core 4.1).
package d30

/**
 * org.koin.core.definition.BeanDefinition. The decompiled calls pass (scopeQualifier, primaryType, definition, kind,
 * secondaryTypes) positionally: Kotlin callers name `definition =` (the real third parameter is the qualifier).
 */
typealias a_2<T> = org.koin.core.definition.BeanDefinition<T>

/** org.koin.core.definition.Kind (Singleton, Factory, Scoped). */
typealias c_2 = org.koin.core.definition.Kind
