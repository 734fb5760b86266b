/*
 * Supplies built-ins objects through two shared no-argument factories. FROM_SERVICE returns the
 * first BuiltInsLoader that ServiceLoader finds through that interface's class loader, and throws
 * IllegalStateException if none is registered. DEFAULT creates a new DefaultBuiltIns with its own
 * named storage manager and initializes it before returning it. Each call produces a new result;
 * nothing is cached here.
 */
package app.builtins

import java.util.ServiceLoader

internal class BuiltInsFactory(private val kind: Int) : () -> Any {
    override fun invoke(): Any {
        when (kind) {
            0 -> {
                // ServiceLoader reads providers listed under META-INF/services, which is why the
                // error message names that folder.
                val instances = ServiceLoader.load(
                    BuiltInsLoader::class.java,
                    BuiltInsLoader::class.java.classLoader
                )
                return instances.firstOrNull()
                    ?: throw IllegalStateException(
                        "No BuiltInsLoader implementation was found. " +
                                "Please ensure that the META-INF/services/ is not stripped from your application " +
                                "and that the Java virtual machine is not running under a security manager"
                    )
            }

            else -> {
                val lockManager = NamedStorageManager("DefaultBuiltIns")
                val builtIns: BuiltIns = DefaultBuiltIns(lockManager)
                // The instance is initialized here, so callers of DEFAULT receive it already set
                // up.
                builtIns.initialize()
                return builtIns
            }
        }
    }


    companion object {
        val FROM_SERVICE: () -> Any = BuiltInsFactory(0)
        val DEFAULT: () -> Any = BuiltInsFactory(1)
    }

}
