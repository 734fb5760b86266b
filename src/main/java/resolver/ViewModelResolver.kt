/*
 * Resolves a Koin-built ViewModel of the given class from a store, creation extras and scope, with
 * optional parameters, by calling Koin's internal resolveViewModel, which the file-level opt-in
 * permits.
 */
@file:OptIn(org.koin.core.annotation.KoinInternalApi::class)

package resolver

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.viewmodel.CreationExtras
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import kotlin.reflect.KClass

/** Koin's view model lookup: resolve(class, store, extras, scope, parameters) = org.koin.viewmodel.resolveViewModel. */
object ViewModelResolver {
    /**
     * Unchecked casts narrow the untyped class and parameter lambda, and null goes in for both key
     * and qualifier.
     */
    @Suppress("UNCHECKED_CAST")
    fun resolve(vmClass: KClass<*>, store: ViewModelStore, extras: CreationExtras, scope: Scope, parameters: Function0<*>?): ViewModel =
        org.koin.viewmodel.resolveViewModel(
            vmClass as KClass<ViewModel>, store, null, extras, null, scope, parameters as (() -> ParametersHolder)?,
        )
}
