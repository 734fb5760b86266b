package di

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import org.koin.viewmodel.factory.KoinViewModelFactory
import kotlin.reflect.KClass

/**
 * Koin's view model resolution as `app.ui.common.resolveViewModel` names it:
 * - `DependencyScope` = `org.koin.core.scope.Scope`, `ParameterHolder` = `org.koin.core.parameter.ParametersHolder`
 * - `ScopedViewModelFactory(vmClass, scope, parameters)` = `KoinViewModelFactory(vmClass, scope, qualifier = null, parameters)`
 */
typealias DependencyScope = org.koin.core.scope.Scope

typealias ParameterHolder = org.koin.core.parameter.ParametersHolder

fun <T : ViewModel> ScopedViewModelFactory(
    vmClass: KClass<T>,
    scope: DependencyScope,
    parameters: (() -> ParameterHolder)?,
): ViewModelProvider.Factory = KoinViewModelFactory(vmClass, scope, null, parameters)
