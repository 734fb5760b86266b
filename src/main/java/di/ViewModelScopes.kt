package di

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import org.koin.core.scope.Scope
import org.koin.viewmodel.factory.KoinViewModelFactory
import kotlin.reflect.KClass

/**
 * Koin's view model resolution as `app.ui.common.resolveViewModel` names it:
 * - `ParameterHolder` = `org.koin.core.parameter.ParametersHolder`
 * - `ScopedViewModelFactory(vmClass, scope, parameters)` = `KoinViewModelFactory(vmClass, scope, qualifier = null, parameters)`
 */
typealias ParameterHolder = org.koin.core.parameter.ParametersHolder

fun <T : ViewModel> ScopedViewModelFactory(
    vmClass: KClass<T>,
    scope: Scope,
    parameters: (() -> ParameterHolder)?,
): ViewModelProvider.Factory = KoinViewModelFactory(vmClass, scope, null, parameters)
