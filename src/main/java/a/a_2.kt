package a

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.viewmodel.CreationExtras
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import kotlin.reflect.KClass

/**
 * Koin's view model resolution: z(clazz, viewModelStore, extras, scope, parameters) =
 * org.koin.viewmodel.resolveViewModel(clazz, viewModelStore, key = null, extras, qualifier = null, scope, parameters)
 * (`a.a_2.z(OrdersFlowViewModel::class, owner.viewModelStore, extras, scope, null)`).
 */
@OptIn(org.koin.core.annotation.KoinInternalApi::class)
object a_2 {
    @JvmStatic
    fun z(
        clazz: KClass<out ViewModel>, viewModelStore: ViewModelStore, extras: CreationExtras, scope: Scope,
        parameters: (() -> ParametersHolder)?,
    ): ViewModel = org.koin.viewmodel.resolveViewModel(clazz, viewModelStore, null, extras, null, scope, parameters)
}
