package j30

import org.koin.core.parameter.ParametersHolder

/**
 * a_2 = Koin's ParametersHolder: the view models' parameters (`parameters as () -> j30.a_2`), built as
 * `j30.a_2(2, values)` (parametersOf: the values, the defaults mask 2 leaving useIndexedValues unset).
 */
typealias a_2 = ParametersHolder

fun a_2(mask: Int, values: List<Any?>): ParametersHolder = ParametersHolder(values.toMutableList())
