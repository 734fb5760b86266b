/*
 * Collects the parts of a Loader, then build() assembles them into LoaderOptions and wraps those
 * in a Loader. The parts are an application context, request defaults, three Lazy values, an event
 * factory, components and an extras builder. Each field is typed Any? because the four
 * constructors store different kinds of value in it, as the field comments list. A builder can
 * start from a context with default request options, or from existing LoaderOptions. build() gives
 * every part left null a default.
 */
package app.result

import android.content.Context
import androidx.work.impl.WorkDatabase
import app.collections.Copies
import app.core.WorkTaskExecutor
import app.extras.ExtrasHolder
import app.foreground.ForegroundProcessor
import app.info.InfoSource
import app.lambda.BuilderLambda
import app.loader.Components
import app.loader.DefaultLazyInit
import app.loader.EventFactory
import app.loader.Extras
import app.loader.ExtrasBuilder
import app.loader.Loader
import app.loader.LoaderOptions
import app.model.WorkSpecEntry
import app.request.RequestDefaults
import app.work.Configuration
import java.util.ArrayList

class ConfigBuilder {
    val appContext: Any?         // application Context, or a String
    var config: Any?             // RequestDefaults, Configuration or String
    val connector: Any?          // Lazy, WorkTaskExecutor or String
    var logger: Any?             // Lazy, ForegroundProcessor or String
    var builder:
    Any?        // ExtrasBuilder, ExtrasHolder or InfoSource
    val factory: Any?            // Lazy, WorkDatabase or String
    val settings: Any?           // EventFactory, WorkSpecEntry or String
    val extras: Any?             // Components or ArrayList

    constructor(
        config: String?,
        connector: String?,
        extras: ArrayList<*>?,
        logger: String?,
        factory: String?,
        settings: String?,
        appContext: String?,
        builder: InfoSource?
    ) {
        this.config = config
        this.connector = connector
        this.extras = extras
        this.logger = logger
        this.factory = factory
        this.settings = settings
        this.appContext = appContext
        this.builder = builder
    }

    constructor(
        context: android.content.Context,
        configuration: Configuration?,
        taskExecutor: WorkTaskExecutor?,
        foregroundProcessor: ForegroundProcessor,
        workDatabase: WorkDatabase?,
        workSpec: WorkSpecEntry?,
        tags: ArrayList<*>?
    ) {
        this.config = configuration
        this.connector = taskExecutor
        this.logger = foregroundProcessor
        this.factory = workDatabase
        this.settings = workSpec
        this.extras = tags
        // Keeping the application context means neither the builder nor its Loader holds a
        // shorter-lived context such as an Activity.
        this.appContext = context.applicationContext
        this.builder = ExtrasHolder(4)
    }

    // starts from the default request options
    constructor(context: android.content.Context) {
        this.appContext = context.applicationContext
        this.config = RequestDefaults.DEFAULT
        // Only appContext, config and builder get values here, so every other part takes its
        // default in build().
        this.connector = null
        this.logger = null
        this.factory = null
        this.settings = null
        this.extras = null
        this.builder = ExtrasBuilder()
    }

    // copies existing options
    constructor(inputWorker: LoaderOptions) {
        this.appContext = inputWorker.context
        this.config = inputWorker.defaults
        this.connector = inputWorker.connector
        this.logger = inputWorker.logger
        this.factory = inputWorker.factory
        this.settings = inputWorker.settings
        this.extras = inputWorker.extras
        this.builder = ExtrasBuilder(inputWorker.defaults.extras)
    }

    // missing parts fall back to their defaults
    fun build(): Loader {
        // Defaults are made with Kotlin's lazy, so DefaultLazyInit and BuilderLambda run on first
        // access of the value, not during build(). The logger default is given this builder.
        val appLogger = (connector as Lazy<*>?) ?: lazy(DefaultLazyInit(0))
        val errorLogger = (logger as Lazy<*>?) ?: lazy(BuilderLambda(this, 28))
        val profiler = (factory as Lazy<*>?) ?: lazy(DefaultLazyInit(1))
        val networkObserver = (settings as EventFactory?) ?: EventFactory.NONE
        val components: Components = extras as Components?
            ?: Components(
                emptyList(), emptyList(),
                emptyList(), emptyList(), emptyList()
            )

        // build() needs connector, logger and factory to be Lazy or null, settings an EventFactory
        // or null, extras a Components or null, builder an ExtrasBuilder, appContext a Context and
        // config a RequestDefaults. Any other value fails its cast with a ClassCastException.
        val extrasBuilder = this.builder as ExtrasBuilder
        val imageLoader: LoaderOptions = LoaderOptions(
            appContext as android.content.Context,
            RequestDefaults.copyWith(
                config as RequestDefaults,
                Extras(Copies.immutableCopy(extrasBuilder.entries)), 8191
            ),
            appLogger,
            errorLogger,
            profiler,
            networkObserver,
            components
        )
        return Loader(imageLoader)
    }
}
