package di

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import org.koin.viewmodel.factory.KoinViewModelFactory
import kotlin.reflect.KClass

/**
 * Koin's view model resolution as `app.ui.common.resolveViewModel` names it:
 * - `ScopedViewModelFactory(vmClass, scope, parameters)` = `KoinViewModelFactory(vmClass, scope, qualifier = null, parameters)`
 */
fun <T : ViewModel> ScopedViewModelFactory(
    vmClass: KClass<T>,
    scope: Scope,
    parameters: (() -> ParametersHolder)?,
): ViewModelProvider.Factory = KoinViewModelFactory(vmClass, scope, null, parameters)
