package l6

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.compose.ComposeNavigator
import androidx.navigation.compose.ComposeNavigatorDestinationBuilder
import kotlin.reflect.KClass

/**
 * navigation-compose's destination builder under the decompiled names: i_2 = ComposeNavigator;
 * `l6.j_2(navigator, route, content)` = `ComposeNavigatorDestinationBuilder(navigator, route, content)`, with the
 * route a String or a KClass (a typed route, no custom argument types); the decompiled content is the composable
 * lambda's own class (a Function4 of scope, back stack entry, composer and changed flags).
 */
typealias i_2 = ComposeNavigator

@Suppress("UNCHECKED_CAST")
fun j_2(navigator: ComposeNavigator, route: String, content: Any): ComposeNavigatorDestinationBuilder =
    ComposeNavigatorDestinationBuilder(navigator, route, destination(content))

@Suppress("UNCHECKED_CAST")
fun j_2(navigator: ComposeNavigator, route: KClass<*>, content: Any): ComposeNavigatorDestinationBuilder =
    ComposeNavigatorDestinationBuilder(navigator, route, emptyMap(), destination(content))

/**
 * The content as the builder's composable lambda: a plain cast, as Kotlin's checked function-type cast takes a
 * ComposableLambdaImpl for a Function2 (the first arity it implements).
 */
@Suppress("UNCHECKED_CAST")
private fun destination(content: Any): @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = uncheckedCast(content)

@Suppress("UNCHECKED_CAST")
private fun <T> uncheckedCast(value: Any): T = value as T
