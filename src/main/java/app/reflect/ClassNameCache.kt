/*
 * Keeps each class reference's JVM class name in a concurrent map.
 */
package app.reflect

import app.jvmclass.KClassReflect
import app.support.KClassRef
import java.util.concurrent.ConcurrentHashMap

object ClassNameCache {
    private val nameCache = ConcurrentHashMap<KClassRef, String>()

    @JvmStatic
    fun KClassRef.cachedNameOf(): String {
        var name = nameCache[this]
        // On a miss, the name is computed through KClassReflect and stored for later lookups.
        if (name == null) {
            name = KClassReflect.javaClassOf(this).name
            nameCache[this] = name
        }
        return name
    }
}
