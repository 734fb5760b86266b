package r9

import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope
import kotlin.reflect.KClass

/** a(clazz, qualifier, parameters) = Scope.get(clazz, qualifier, parameters): `koinScope.a(X::class, null, null)` cast to X. */
fun Scope.a(clazz: KClass<*>, qualifier: Qualifier?, parameters: (() -> ParametersHolder)?): Any =
    get(clazz, qualifier, parameters)
