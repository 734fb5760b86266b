/*
 * A single function object whose kind, fixed at construction, picks one branch: either calls on
 * the given renderer options, or a cast of a type, parameter or string to a result. Several
 * presets build on one another by repeating calls, and the companion holds one shared instance for
 * each kind from 0 to 15.
 */
package app.renderer

import app.descriptors.ParameterDescriptor
import app.types.TypeRef
import kotlin.reflect.jvm.internal.impl.renderer.DescriptorRendererOptions

/**
 * Option presets and simple value mappers, chosen by [kind].
 */
class RendererOptionsConfigurator(val kind: Int) : Function1<Any?, Any?> {

    /**
     * kind selects the action. Kinds 0 to 10 configure a DescriptorRendererOptions and return Unit. Kinds 11
     * to 14 check a type and return a value. Any other kind, including 15, expects a String.
     */
    override fun invoke(value: Any?): Any? = when (kind) {
        // Kind 0 only calls withDefinedIn with an empty set; kinds 3 to 6 make this same call
        // along with others.
        0 -> {
            // Every builder preset throws ClassCastException when it is given anything but a
            // DescriptorRendererOptions.
            with(value as DescriptorRendererOptions) {
                withDefinedIn(emptySet())
            }
            Unit
        }
        // Kind 1 calls textFormat and then does what kind 8 does, withDefinedIn ALL.
        1 -> {
            with(value as DescriptorRendererOptions) {
                textFormat()
                withDefinedIn(InvalidationTracker.ALL)
            }
            Unit
        }
        2 -> {
            with(value as DescriptorRendererOptions) {
                verbose()
            }
            Unit
        }
        // Kind 3 is kind 2 plus an empty defined-in set; kind 4 then adds mentionInnerClasses.
        3 -> {
            with(value as DescriptorRendererOptions) {
                verbose()
                withDefinedIn(emptySet())
            }
            Unit
        }
        4 -> {
            with(value as DescriptorRendererOptions) {
                verbose()
                withDefinedIn(emptySet())
                mentionInnerClasses()
            }
            Unit
        }
        // Kind 5 makes kind 9's receiver and modifier calls, plus kind 0's empty defined-in set.
        5 -> {
            with(value as DescriptorRendererOptions) {
                withDefinedIn(emptySet())
                receiver(NameStyle.QUALIFIED)
                includeAdditionalModifiers(SynthesizedMode.ONLY_NON_SYNTHESIZED)
            }
            Unit
        }
        // Kind 6 has every call of kind 4, plus a QUALIFIED receiver and
        // includeAdditionalModifiers with NONE rather than the ONLY_NON_SYNTHESIZED of kinds 5 and
        // 9.
        6 -> {
            with(value as DescriptorRendererOptions) {
                verbose()
                withDefinedIn(emptySet())
                receiver(NameStyle.QUALIFIED)
                renderCompanionObjectName()
                includeAdditionalModifiers(SynthesizedMode.NONE)
                prettyPrint()
                parameterNamesInFunctionalTypes()
                mentionInnerClasses()
                includeAdditionalParameterName()
            }
            Unit
        }
        // Kinds 7 and 8 differ only in the tracker passed to withDefinedIn: PARTIAL here, ALL in
        // kind 8.
        7 -> {
            with(value as DescriptorRendererOptions) {
                withDefinedIn(InvalidationTracker.PARTIAL)
            }
            Unit
        }
        8 -> {
            with(value as DescriptorRendererOptions) {
                withDefinedIn(InvalidationTracker.ALL)
            }
            Unit
        }
        9 -> {
            with(value as DescriptorRendererOptions) {
                receiver(NameStyle.QUALIFIED)
                includeAdditionalModifiers(SynthesizedMode.ONLY_NON_SYNTHESIZED)
            }
            Unit
        }
        // Kind 10 is the only preset with a SHORT receiver, and it sets defined-in to ALL like
        // kinds 1 and 8.
        10 -> {
            with(value as DescriptorRendererOptions) {
                uninferredTypeParameterAsName()
                receiver(NameStyle.SHORT)
                withDefinedIn(InvalidationTracker.ALL)
            }
            Unit
        }
        // Kinds 11 and 13 behave the same: a TypeRef comes back unchanged, while null or any other
        // value makes the cast throw.
        11 -> value as TypeRef
        // Kind 12 accepts null or a ParameterDescriptor and maps either to an empty string; kind
        // 14 rejects null and yields "...".
        12 -> {
            value as ParameterDescriptor?
            ""
        }
        13 -> value as TypeRef
        14 -> {
            value as ParameterDescriptor
            "..."
        }
        else -> value as String
    }

    /**
     * PRESET_n wraps kind n; PRESET_15 falls to the default branch, so it passes a String through
     * unchanged and throws for anything else.
     */
    companion object {
        @JvmField val PRESET_0 = RendererOptionsConfigurator(0)
        @JvmField val PRESET_1 = RendererOptionsConfigurator(1)
        @JvmField val PRESET_2 = RendererOptionsConfigurator(2)
        @JvmField val PRESET_3 = RendererOptionsConfigurator(3)
        @JvmField val PRESET_4 = RendererOptionsConfigurator(4)
        @JvmField val PRESET_5 = RendererOptionsConfigurator(5)
        @JvmField val PRESET_6 = RendererOptionsConfigurator(6)
        @JvmField val PRESET_7 = RendererOptionsConfigurator(7)
        @JvmField val PRESET_8 = RendererOptionsConfigurator(8)
        @JvmField val PRESET_9 = RendererOptionsConfigurator(9)
        @JvmField val PRESET_10 = RendererOptionsConfigurator(10)
        @JvmField val PRESET_11 = RendererOptionsConfigurator(11)
        @JvmField val PRESET_12 = RendererOptionsConfigurator(12)
        @JvmField val PRESET_13 = RendererOptionsConfigurator(13)
        @JvmField val PRESET_14 = RendererOptionsConfigurator(14)
        @JvmField val PRESET_15 = RendererOptionsConfigurator(15)
    }
}
