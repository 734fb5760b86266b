package plugin

/** A plugin as ScreensKt's configurationOf builds it: its name, the configuration factory and the install body. */
class PluginDefinition(val name: String?, val createConfiguration: Function0<*>, val body: Function1<*, *>?)
