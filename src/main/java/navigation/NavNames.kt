package navigation

/**
 * androidx.navigation under ScreensKt's names: ArgumentSpec = NavArgument (`nullable` = isNullable, `defaulted` =
 * isDefaultValuePresent); Navigator = Navigator<*> (rememberNavController's navigators).
 */
typealias ArgumentSpec = androidx.navigation.NavArgument
typealias Navigator = androidx.navigation.Navigator<*>

val androidx.navigation.NavArgument.nullable: Boolean get() = isNullable
val androidx.navigation.NavArgument.defaulted: Boolean get() = isDefaultValuePresent
