/*
 * Gives the built-ins of the Kotlin reflection model that a declaration descriptor belongs to,
 * through DescriptorUtilsKt.getBuiltIns.
 */
package i00

import kotlin.reflect.jvm.internal.impl.builtins.KotlinBuiltIns
import kotlin.reflect.jvm.internal.impl.descriptors.DeclarationDescriptor
import kotlin.reflect.jvm.internal.impl.resolve.descriptorUtil.DescriptorUtilsKt

/** d_2 = DescriptorUtilsKt: e(descriptor) = builtIns. */
object d_2 {
    @JvmStatic fun e(descriptor: DeclarationDescriptor): KotlinBuiltIns = DescriptorUtilsKt.getBuiltIns(descriptor)
}
