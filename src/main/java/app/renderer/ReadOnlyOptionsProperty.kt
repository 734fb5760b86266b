/*
 * A delegated property that accepts every change until its options are locked, and throws
 * IllegalStateException on any write after that.
 */
package app.renderer

import kotlin.properties.ObservableProperty
import kotlin.reflect.KProperty
import kotlin.reflect.jvm.internal.impl.renderer.DescriptorRendererOptionsImpl

class ReadOnlyOptionsProperty(initialValue: Any?, val options: DescriptorRendererOptionsImpl) : ObservableProperty<Any?>(initialValue) {
    override fun beforeChange(property: KProperty<*>, oldValue: Any?, newValue: Any?): Boolean {
        // error() throws, so the old value stays in place.
        return if (options.isLocked) error("Cannot modify readonly DescriptorRendererOptions")
        else true
    }
}
